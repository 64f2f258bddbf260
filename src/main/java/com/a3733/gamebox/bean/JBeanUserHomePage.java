/*
 * Gson-mapped home-page response whose "data" object holds two counters, a "followed" int, one
 * BeanUserInfo for "user" and a list whose element type is
 * JBeandDynamic.DataBean.Dynamic2SquareBean. Because that nested type is shared, any change to its
 * field mapping also changes how "list" is parsed here.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanUserHomePage extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("followed_count")
        public int followedCount;

        @SerializedName("fans_count")
        public int fansCount;

        /**
         * An int like the two counters. A missing key reads as 0.
         */
        @SerializedName("followed")
        public int followed;

        @SerializedName("user")
        public BeanUserInfo user;

        /**
         * Each element is parsed with the field mapping of
         * JBeandDynamic.DataBean.Dynamic2SquareBean. The list is null when the key is absent.
         */
        @SerializedName("list")
        public List<JBeandDynamic.DataBean.Dynamic2SquareBean> list;

        public int getFansCount() {
            return fansCount;
        }

        public int getFollowed() {
            return followed;
        }

        public int getFollowedCount() {
            return followedCount;
        }

        public List<JBeandDynamic.DataBean.Dynamic2SquareBean> getList() {
            return list;
        }

        public BeanUserInfo getUser() {
            return user;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public void setFollowedCount(int followedCount) {
            this.followedCount = followedCount;
        }

        public void setList(List<JBeandDynamic.DataBean.Dynamic2SquareBean> list) {
            this.list = list;
        }

        public void setUser(BeanUserInfo user) {
            this.user = user;
        }
    }
}
