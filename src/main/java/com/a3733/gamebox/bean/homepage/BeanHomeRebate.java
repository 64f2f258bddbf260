/*
 * Gson-mapped entry pairing a user and a game with an amount, plus a display title and a nickname,
 * all taken straight from the response. It is Serializable and has no logic beyond getters and
 * setters.
 */
package com.a3733.gamebox.bean.homepage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanHomeRebate implements Serializable {

    @SerializedName("id")
    public String id;
    /**
     * Ids here are strings as sent, even where they look numeric.
     */
    @SerializedName("user_id")
    public String userId;
    @SerializedName("game_id")
    public String gameId;
    /**
     * Held as a double, so fractional values are rounded to binary floating point; 0.0 also stands
     * in when the amount key is absent.
     */
    @SerializedName("amount")
    public double amount;
    @SerializedName("game_title")
    public String gameTitle;
    @SerializedName("user_nick")
    public String userNick;

    public double getAmount() {
        return amount;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

}
