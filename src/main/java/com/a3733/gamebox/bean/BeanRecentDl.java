/*
 * Holds one "recent download" entry that Gson fills from JSON: the user's account, nickname,
 * avatar and city, the game's id, title and icon, a gold count, an action phrase and a period.
 * Each public field is mapped through its @SerializedName key, and the getters and setters only
 * read or replace that same field. Because the class has an implicit no-arg constructor, the field
 * initializers run before Gson fills the fields, so a JSON object with no "action" or "period" key
 * keeps the defaults below.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 最近下载信息
 */
public class BeanRecentDl {

    @SerializedName("username")
    public String username; // 用户账号
    @SerializedName("user_nickname")
    public String userNickname; // 用户昵称
    @SerializedName("user_avatar")
    public String userAvatar; // 用户头像
    @SerializedName("user_city")
    public String userCity; // 城市
    @SerializedName("game_id")
    public String gameId; // 游戏id
    @SerializedName("game_title")
    public String gameTitle; // 游戏名称
    @SerializedName("game_icon")
    public String gameIcon; // 游戏图标
    @SerializedName("gold_num")
    public int goldNum; // 金币数量
    @SerializedName("action")
    public String action = "刚刚下载了";
    @SerializedName("period")
    public long period = 5 * 1000;

    public String getAction() {
        return action;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public long getPeriod() {
        return period;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserCity() {
        return userCity;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUsername() {
        return username;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
