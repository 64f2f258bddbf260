/*
 * Gson-mapped single answer: its text, creation time, game id, answer id, status, reward and the
 * answering user. Values are stored as received, with no conversion or validation.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.BeanUserInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable reaches userInfo too, so Java serialization of an answer succeeds only
 * if BeanUserInfo is itself serializable.
 */
public class BeanAnswerDetail implements Serializable {

    @SerializedName("content")
    public String content;
    /**
     * create_time is kept as a raw long and no unit conversion happens here, so formatting it is
     * up to the caller.
     */
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("game_id")
    public int gameId;
    @SerializedName("id")
    public int id;
    @SerializedName("status")
    public int status;
    @SerializedName("reward")
    public int reward;
    /**
     * The JSON key is "user" but the field is userInfo; the field can be renamed only while the
     * annotation keeps "user".
     */
    @SerializedName("user")
    public BeanUserInfo userInfo;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGameId() {
        return gameId;
    }

    public int getId() {
        return id;
    }

    public int getReward() {
        return reward;
    }

    public int getStatus() {
        return status;
    }

    public BeanUserInfo getUserInfo() {
        return userInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserInfo(BeanUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
