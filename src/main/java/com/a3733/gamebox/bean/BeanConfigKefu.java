/*
 * Gson-mapped holder of qq, qqUrl and four group strings, qqQun, btQun, vipQun and gmQun, with
 * plain getters and setters.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class BeanConfigKefu {

    /**
     * Fields whose key is absent from the JSON stay null; no defaults are set.
     */
    @SerializedName("qq_url")
    public String qqUrl;
    @SerializedName("qq")
    public String qq;

    @SerializedName("qq_qun")
    public String qqQun;
    @SerializedName("bt_qun")
    public String btQun;
    @SerializedName("vip_qun")
    public String vipQun;
    @SerializedName("gm_qun")
    public String gmQun;


    public BeanConfigKefu() {
    }

    /**
     * Parameters come as qq then qqUrl, the reverse of the field order; every parameter is a
     * String, so mixing them up compiles without warning.
     */
    public BeanConfigKefu(String qq, String qqUrl, String qqQun, String btQun, String vipQun, String gmQun) {
        this.qq = qq;
        this.qqUrl = qqUrl;

        this.qqQun = qqQun;
        this.btQun = btQun;
        this.vipQun = vipQun;
        this.gmQun = gmQun;
    }

    public String getBtQun() {
        return btQun;
    }

    public String getGmQun() {
        return gmQun;
    }

    public String getQq() {
        return qq;
    }

    public String getQqQun() {
        return qqQun;
    }

    public String getQqUrl() {
        return qqUrl;
    }

    public String getVipQun() {
        return vipQun;
    }

    public void setBtQun(String btQun) {
        this.btQun = btQun;
    }

    public void setGmQun(String gmQun) {
        this.gmQun = gmQun;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQqQun(String qqQun) {
        this.qqQun = qqQun;
    }

    public void setQqUrl(String qqUrl) {
        this.qqUrl = qqUrl;
    }

    public void setVipQun(String vipQun) {
        this.vipQun = vipQun;
    }
}
