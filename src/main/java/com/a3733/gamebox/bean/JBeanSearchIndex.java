/*
 * Gson-mapped search-index response whose "data" object carries three parts side by side: a card
 * list, a game list and one game category. Callers reach each part through getData(), which is
 * null when the JSON has no "data" key.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanSearchIndex extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field stays null when its key is missing, and an empty JSON array gives an empty list
     * rather than null, so callers need both checks.
     */
    public static class DataBean {

        @SerializedName("card_list")
        public List<BeanCard> cardList;

        @SerializedName("game_list")
        public List<BeanGame> gameList;

        @SerializedName("game_cate")
        public BeanGameCate gameCate;

        public List<BeanCard> getCardList() {
            return cardList;
        }

        public BeanGameCate getGameCate() {
            return gameCate;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public void setCardList(List<BeanCard> cardList) {
            this.cardList = cardList;
        }

        public void setGameCate(BeanGameCate gameCate) {
            this.gameCate = gameCate;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }
    }
}
