/*
 * Maps a response whose data object holds a list of records. Each record pairs a user with a
 * referring user by numeric id and nickname, and adds a referrer channel string and a creation
 * time. The record type is nested inside DataBean, so code outside names it
 * JBeanInvitedUsers.DataBean.ListBean.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanInvitedUsers extends JBeanBase {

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
         * Null when the list key is missing, and empty for an empty array.
         */
        @SerializedName("list")
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field is filled from its own key, so an id can be set while the matching nickname
         * is null.
         */
        public static class ListBean {
            /**
             * All ids here are ints: absent keys give 0, and ids beyond int range make the parse
             * fail.
             */
            @SerializedName("id")
            public int id;
            @SerializedName("user_id")
            public int userId;
            @SerializedName("referrer_user_id")
            public int referrerUserId;
            @SerializedName("referrer_channel")
            public String referrerChannel;
            /**
             * An int here, unlike the long createTime in JBeanInform, JBeanPayRecord and
             * JBeanPtbRecord. A value above 2147483647 fails to parse rather than wrapping.
             */
            @SerializedName("create_time")
            public int createTime;
            @SerializedName("user_nickname")
            public String userNickname;
            @SerializedName("referrer_user_nickname")
            public String referrerUserNickname;

            public int getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getReferrerChannel() {
                return referrerChannel;
            }

            public int getReferrerUserId() {
                return referrerUserId;
            }

            public String getReferrerUserNickname() {
                return referrerUserNickname;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setReferrerChannel(String referrerChannel) {
                this.referrerChannel = referrerChannel;
            }

            public void setReferrerUserId(int referrerUserId) {
                this.referrerUserId = referrerUserId;
            }

            public void setReferrerUserNickname(String referrerUserNickname) {
                this.referrerUserNickname = referrerUserNickname;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }
        }
    }
}
