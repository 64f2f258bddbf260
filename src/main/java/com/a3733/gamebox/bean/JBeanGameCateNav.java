/*
 * Holds the category navigation response: tab actions; several id-and-title lists for game
 * categories, sizes, classes, themes and sort orders; and GameCateBean groups. Each group pairs a
 * category id and a navigation title with a total count and a batch of games. Gson fills the
 * fields from the JSON keys. Every getter hands back the stored list directly except
 * getGameOrder(), which substitutes an empty list when none was sent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏分类列表-导航
 */
public class JBeanGameCateNav extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("tab_action")
        public List<BeanAction> tabAction;
        /**
         * The "game_cate" key fills gameCate with BeanIdTitle items. The similarly named
         * gameCateList below comes from "nav_cate_list" and holds GameCateBean objects instead.
         */
        @SerializedName("game_cate")
        public List<BeanIdTitle> gameCate;
        @SerializedName("size_cate")
        public List<BeanIdTitle> sizeCate;
        @SerializedName("class_list")
        public List<BeanIdTitle> classList;
        @SerializedName("theme_list")
        public List<BeanIdTitle> themeList;
        @SerializedName("nav_cate_list")
        public List<GameCateBean> gameCateList;

        @SerializedName("game_order")
        public List<BeanIdTitle> gameOrder;

        public List<BeanIdTitle> getClassList() {
            return classList;
        }

        public List<BeanIdTitle> getGameCate() {
            return gameCate;
        }

        public List<GameCateBean> getGameCateList() {
            return gameCateList;
        }

        /**
         * A missing "game_order" yields a new empty ArrayList on each call. That list is not
         * stored, so anything added to it is lost and the next call returns another empty list.
         * The other getters here return null for missing keys.
         */
        public List<BeanIdTitle> getGameOrder() {
            if (gameOrder == null) {
                return new ArrayList<>();
            }
            return gameOrder;
        }

        public List<BeanIdTitle> getSizeCate() {
            return sizeCate;
        }

        public List<BeanAction> getTabAction() {
            return tabAction;
        }

        public List<BeanIdTitle> getThemeList() {
            return themeList;
        }

        public void setClassList(List<BeanIdTitle> classList) {
            this.classList = classList;
        }

        public void setGameCate(List<BeanIdTitle> gameCate) {
            this.gameCate = gameCate;
        }

        public void setGameCateList(List<GameCateBean> gameCateList) {
            this.gameCateList = gameCateList;
        }

        public void setGameOrder(List<BeanIdTitle> gameOrder) {
            this.gameOrder = gameOrder;
        }

        public void setSizeCate(List<BeanIdTitle> sizeCate) {
            this.sizeCate = sizeCate;
        }

        public void setTabAction(List<BeanAction> tabAction) {
            this.tabAction = tabAction;
        }

        public void setThemeList(List<BeanIdTitle> themeList) {
            this.themeList = themeList;
        }
    }

    /**
     * totalCount is read from its own key and is not derived from gameList, so the two can differ;
     * for example, a total of 120 may arrive with 10 games in the list.
     */
    public static class GameCateBean {

        @SerializedName("cate_id")
        public int cateId;
        @SerializedName("nav_title")
        public String navTitle;
        @SerializedName("total_count")
        public int totalCount;
        @SerializedName("game_list")
        public List<BeanGame> gameList;

        public int getCateId() {
            return cateId;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public String getNavTitle() {
            return navTitle;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }

        public void setNavTitle(String navTitle) {
            this.navTitle = navTitle;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
