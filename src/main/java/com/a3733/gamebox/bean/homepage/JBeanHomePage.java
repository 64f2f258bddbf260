/*
 * Gson response for a home page screen: the inherited base fields plus a data block. The data
 * block gathers a collection, rebate entries, tab actions, footer groups, a category group,
 * banners and a game list. Each part is parsed into its own bean type, several of them defined in
 * this package. The outer wrapper and the data block are both Serializable, so the whole tree can
 * be serialized as one. Any part whose key is missing is left null rather than empty.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanHomePage extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The collection and the category group are single objects while the other parts are
         * lists, so the JSON must match that shape for each key.
         */
        @SerializedName("collect")
        public BeanHomeCollect collect;
        @SerializedName("rebate")
        public List<BeanHomeRebate> rebate;
        @SerializedName("tab_action")
        public List<BeanAction> tabAction;
        @SerializedName("foot_list")
        public List<BeanHomeFoot> footList;
        @SerializedName("game_cate")
        public BeanHomeGameCate gameCate;
        /**
         * Banner items reuse the nested banner type of another response bean rather than a type of
         * their own.
         */
        @SerializedName("banner")
        public List<JBeanIndexIndex.BannerBean> banner;
        @SerializedName("game_list")
        public List<BeanCommon> gameList;

        public List<JBeanIndexIndex.BannerBean> getBanner() {
            return banner;
        }

        public BeanHomeCollect getCollect() {
            return collect;
        }

        public List<BeanHomeFoot> getFootList() {
            return footList;
        }

        public BeanHomeGameCate getGameCate() {
            return gameCate;
        }

        public List<BeanCommon> getGameList() {
            return gameList;
        }

        public List<BeanHomeRebate> getRebate() {
            return rebate;
        }

        public List<BeanAction> getTabAction() {
            return tabAction;
        }

        public void setBanner(List<JBeanIndexIndex.BannerBean> banner) {
            this.banner = banner;
        }

        public void setCollect(BeanHomeCollect collect) {
            this.collect = collect;
        }

        public void setFootList(List<BeanHomeFoot> footList) {
            this.footList = footList;
        }

        public void setGameCate(BeanHomeGameCate gameCate) {
            this.gameCate = gameCate;
        }

        public void setGameList(List<BeanCommon> gameList) {
            this.gameList = gameList;
        }

        public void setRebate(List<BeanHomeRebate> rebate) {
            this.rebate = rebate;
        }

        public void setTabAction(List<BeanAction> tabAction) {
            this.tabAction = tabAction;
        }
    }

}
