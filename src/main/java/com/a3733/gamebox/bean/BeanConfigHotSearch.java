/*
 * Entry of keyword, game id and text color, read by Gson from keyword, game_id and text_color; the
 * three-argument constructor takes them in that order, which BeanConfigHotSearchDao.readEntity
 * relies on when it rebuilds rows from columns 0 to 2.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class BeanConfigHotSearch {

    @SerializedName("keyword")
    public String keyword;
    @SerializedName("game_id")
    public String gameId;
    @SerializedName("text_color")
    public String textColor;

    public BeanConfigHotSearch() {
    }

    public BeanConfigHotSearch(String keyword, String gameId, String textColor) {
        this.keyword = keyword;
        this.gameId = gameId;
        this.textColor = textColor;
    }

    public String getGameId() {
        return gameId;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
