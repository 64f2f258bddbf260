/*
 * Entity for a locally stored login, with a numeric key, account name, password, avatar value and
 * login time. The companion DAO maps it onto a database table, and its Gson annotations let the
 * same object be read from or written as JSON. The full constructor's argument order matches the
 * column order the DAO uses when it rebuilds a row.
 */
package com.a3733.gamebox.bean.local;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 本地保存的登录用户信息
 */
public class BeanUserLogin implements Serializable {

    /**
     * Boxed so it can stay null until the row is inserted and the DAO sets the assigned id.
     */
    public Long id;
    @SerializedName("username")
    public String username;  // 账号
    @SerializedName("password")
    public String password; // 密码
    @SerializedName("ivAvatar")
    public String ivAvatar; // 头像
    @SerializedName("loginMillis")
    public long loginMillis; // 登录时间

    public BeanUserLogin() {
    }

    public BeanUserLogin(Long id, String username, String password, String ivAvatar, long loginMillis) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.ivAvatar = ivAvatar;
        this.loginMillis = loginMillis;
    }

    public Long getId() {
        return id;
    }

    public String getIvAvatar() {
        return ivAvatar;
    }

    public long getLoginMillis() {
        return loginMillis;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIvAvatar(String ivAvatar) {
        this.ivAvatar = ivAvatar;
    }

    public void setLoginMillis(long loginMillis) {
        this.loginMillis = loginMillis;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
