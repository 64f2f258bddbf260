/*
 * Gson target for a response whose data holds two arrays. list is parsed with the
 * Dynamic2SquareBean type nested in JBeanDynamic, and recommend_follow becomes RecommendFollowBean
 * records of user fields. All three classes here implement Serializable, so both lists go along
 * through Java serialization when their item types allow it.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanAttention extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * The list items reuse JBeandDynamic.DataBean.Dynamic2SquareBean, so a change to that
         * class changes how this response is parsed too.
         */
        @SerializedName("list")
        public List<JBeandDynamic.DataBean.Dynamic2SquareBean> list;
        @SerializedName("recommend_follow")
        public List<RecommendFollowBean> recommendFollow;

        public List<JBeandDynamic.DataBean.Dynamic2SquareBean> getList() {
            return list;
        }

        public List<RecommendFollowBean> getRecommendFollow() {
            return recommendFollow;
        }

        public void setList(List<JBeandDynamic.DataBean.Dynamic2SquareBean> list) {
            this.list = list;
        }

        public void setRecommendFollow(List<RecommendFollowBean> recommendFollow) {
            this.recommendFollow = recommendFollow;
        }

        public static class RecommendFollowBean implements Serializable{

            @SerializedName("user_id")
            public int userId;
            @SerializedName("user_from")
            public int userFrom;
            @SerializedName("nickname")
            public String nickname;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("avatar_review")
            public int avatarReview;
            /**
             * followed and avatar_review are int, so the server must send numbers for them; a JSON
             * true or false there makes Gson fail, unlike is_official, which is read as a boolean.
             */
            @SerializedName("followed")
            public int followed;
            @SerializedName("is_official")
            public boolean isOfficial;

            public String getAvatar() {
                return avatar;
            }

            public int getAvatarReview() {
                return avatarReview;
            }

            public int getFollowed() {
                return followed;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUserFrom() {
                return userFrom;
            }

            public int getUserId() {
                return userId;
            }

            public boolean isIsOfficial() {
                return isOfficial;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatarReview(int avatarReview) {
                this.avatarReview = avatarReview;
            }

            public void setFollowed(int followed) {
                this.followed = followed;
            }

            public void setIsOfficial(boolean isOfficial) {
                this.isOfficial = isOfficial;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUserFrom(int userFrom) {
                this.userFrom = userFrom;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
