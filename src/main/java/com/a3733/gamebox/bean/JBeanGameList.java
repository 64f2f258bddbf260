/*
 * Holds a game list response that can carry several lists at once: a main list, pinned games,
 * today's and yesterday's releases, a subscription list, recent downloads and new games. It also
 * carries a count, notice text, and background images and colors for the list and its pinned
 * section. Gson fills whichever keys the server sends and leaves every omitted list null, so
 * callers pick and null-check the lists their screen uses.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏列表
 */
public class JBeanGameList extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count is kept as a String, so a caller that needs a number must parse it and handle null
         * or non-numeric text.
         */
        @SerializedName("count")
        public String count;
        @SerializedName("notice")
        public String notice;

        @SerializedName("bg_img")
        public String bgImg; // 榜单背景
        @SerializedName("bg_color")
        public String bgColor; //  榜单背景-颜色

        /**
         * topMode is false when "is_top_mode" is missing, and its getter is isTopMode(). Nothing
         * here checks topMode before topList or the top background fields are read.
         */
        @SerializedName("is_top_mode")
        public boolean topMode; // 是否开启置顶模式
        @SerializedName("top_bg_img")
        public String topBgImg; // 置顶背景
        @SerializedName("top_bg_color")
        public String topBgColor; //  置顶背景-颜色

        @SerializedName("top_list")
        public List<BeanGame> topList; // 置顶列表
        @SerializedName("list")
        public List<BeanGame> list;
        @SerializedName("today_list")
        public List<BeanGame> todayList; // 当日发布
        @SerializedName("yesterday_list")
        public List<BeanGame> yesterdayList; // 昨天发布
        @SerializedName("subscribe_list")
        public List<BeanGame> subscribeList; // 预约
        /**
         * recentDl is the only list in this class typed as BeanRecentDl rather than BeanGame.
         */
        @SerializedName("recent_dl")
        public List<BeanRecentDl> recentDl;
        /**
         * The key "new_list" fills newGameList, read and written through getNewGameList() and
         * setNewGameList().
         */
        @SerializedName("new_list")
        public List<BeanGame> newGameList;

        public String getBgColor() {
            return bgColor;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getCount() {
            return count;
        }

        public List<BeanGame> getList() {
            return list;
        }

        public List<BeanGame> getNewGameList() {
            return newGameList;
        }

        public String getNotice() {
            return notice;
        }

        public List<BeanRecentDl> getRecentDl() {
            return recentDl;
        }

        public List<BeanGame> getSubscribeList() {
            return subscribeList;
        }

        public List<BeanGame> getTodayList() {
            return todayList;
        }

        public String getTopBgColor() {
            return topBgColor;
        }

        public String getTopBgImg() {
            return topBgImg;
        }

        public List<BeanGame> getTopList() {
            return topList;
        }

        public List<BeanGame> getYesterdayList() {
            return yesterdayList;
        }

        public boolean isTopMode() {
            return topMode;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }

        public void setNewGameList(List<BeanGame> newGameList) {
            this.newGameList = newGameList;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setRecentDl(List<BeanRecentDl> recentDl) {
            this.recentDl = recentDl;
        }

        public void setSubscribeList(List<BeanGame> subscribeList) {
            this.subscribeList = subscribeList;
        }

        public void setTodayList(List<BeanGame> todayList) {
            this.todayList = todayList;
        }

        public void setTopBgColor(String topBgColor) {
            this.topBgColor = topBgColor;
        }

        public void setTopBgImg(String topBgImg) {
            this.topBgImg = topBgImg;
        }

        public void setTopList(List<BeanGame> topList) {
            this.topList = topList;
        }

        public void setTopMode(boolean topMode) {
            this.topMode = topMode;
        }

        public void setYesterdayList(List<BeanGame> yesterdayList) {
            this.yesterdayList = yesterdayList;
        }
    }
}
