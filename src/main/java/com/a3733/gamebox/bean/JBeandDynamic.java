/*
 * Describes the JSON shape of a response whose data object holds a list of entries, each with a
 * nested user record, for Gson to fill using the @SerializedName keys. Parsing runs from the
 * outside in: the top type holds data, DataBean holds list, and each Dynamic2SquareBean holds
 * scalar fields, a list of image strings and one UserBean. Every method is a plain getter or
 * setter, so any key missing from the JSON leaves its field at the Java default of 0, false or
 * null. All four classes implement Serializable, so a parsed tree can go through Java
 * serialization as long as the lists it holds are serializable too.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response type; it adds only the data field to what JBeanBase carries, and Gson fills
 * data from the JSON key of the same name.
 */
public class JBeandDynamic extends JBeanBase implements Serializable {

    /**
     * Stays null when the response has no data key or the key holds JSON null, so readers must
     * check it before calling getData().getList().
     */
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Middle layer of the JSON tree; its only field is the entry list, and it implements
     * Serializable so the tree can be Java-serialized from the top type down.
     */
    public static class DataBean implements Serializable {

        /**
         * When the key is present Gson builds an ArrayList in the order of the JSON array; an
         * empty JSON array gives an empty list, and a missing key leaves null.
         */
        @SerializedName("list")
        public List<Dynamic2SquareBean> list;

        public List<Dynamic2SquareBean> getList() {
            return list;
        }

        public void setList(List<Dynamic2SquareBean> list) {
            this.list = list;
        }

        /**
         * One list entry. Every field is public and also has a getter and setter that read or
         * write it directly, with no checks or conversion, so both routes see the same value.
         */
        public static class Dynamic2SquareBean implements Serializable {
            @SerializedName("id")
            public int id;
            @SerializedName("content")
            public String content;
            @SerializedName("status")
            public int status;
            @SerializedName("top")
            public int top;
            @SerializedName("elite")
            public int elite;
            @SerializedName("user_from")
            public int userFrom;
            @SerializedName("model")
            public String model;
            /**
             * Read as an int, so the JSON value must be a whole number, or a numeric string,
             * within int range; anything else, such as other text, makes Gson abort the whole
             * parse with JsonSyntaxException.
             */
            @SerializedName("ip")
            public int ip;
            @SerializedName("ip_location")
            public String ipLocation;
            @SerializedName("version_code")
            public int versionCode;
            @SerializedName("uuid")
            public String uuid;
            @SerializedName("channel")
            public String channel;
            /**
             * Two separate counters under two keys; nothing here adds them together or keeps them
             * in step.
             */
            @SerializedName("support_count")
            public int supportCount;
            @SerializedName("support_count_cy")
            public int supportCountCy;
            @SerializedName("reply_count")
            public int replyCount;
            @SerializedName("hot")
            public int hot;
            /**
             * Both timestamps are ints, so they hold values only up to 2147483647; a larger JSON
             * number fails the parse rather than wrapping around.
             */
            @SerializedName("create_time")
            public int createTime;
            @SerializedName("update_time")
            public int updateTime;
            @SerializedName("update_by")
            public String updateBy;
            /**
             * followed is an int and accepts any int value, while isSupport below is a boolean
             * that needs JSON true or false (or the string "true" or "false"); a 0 or 1 sent for
             * is_support aborts the parse.
             */
            @SerializedName("followed")
            public int followed;
            @SerializedName("is_support")
            public boolean isSupport;
            /**
             * Nested user record; it is null when the key is missing, so callers should check it
             * before reading nickname or avatar.
             */
            @SerializedName("user")
            public UserBean user;
            /**
             * Each image is kept as a raw string, and the getter returns this same list, so
             * changes made through it edit the bean.
             */
            @SerializedName("images")
            public List<String> images;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTop() {
                return top;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public int getElite() {
                return elite;
            }

            public void setElite(int elite) {
                this.elite = elite;
            }

            public int getUserFrom() {
                return userFrom;
            }

            public void setUserFrom(int userFrom) {
                this.userFrom = userFrom;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public int getIp() {
                return ip;
            }

            public void setIp(int ip) {
                this.ip = ip;
            }

            public String getIpLocation() {
                return ipLocation;
            }

            public void setIpLocation(String ipLocation) {
                this.ipLocation = ipLocation;
            }

            public int getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(int versionCode) {
                this.versionCode = versionCode;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public int getSupportCount() {
                return supportCount;
            }

            public void setSupportCount(int supportCount) {
                this.supportCount = supportCount;
            }

            public int getSupportCountCy() {
                return supportCountCy;
            }

            public void setSupportCountCy(int supportCountCy) {
                this.supportCountCy = supportCountCy;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public int getHot() {
                return hot;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public int getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(int updateTime) {
                this.updateTime = updateTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public int getFollowed() {
                return followed;
            }

            public void setFollowed(int followed) {
                this.followed = followed;
            }

            /**
             * The getter is named isIsSupport after the field isSupport, so bean tools that derive
             * property names from getters see the property as isSupport rather than support.
             */
            public boolean isIsSupport() {
                return isSupport;
            }

            public void setIsSupport(boolean isSupport) {
                this.isSupport = isSupport;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            /**
             * User block inside each entry; its user_from key is a separate field from the outer
             * entry's user_from, because each one lives in its own JSON object.
             */
            public static class UserBean implements Serializable {

                @SerializedName("user_id")
                public int userId;
                @SerializedName("nickname")
                public String nickname;
                @SerializedName("avatar")
                public String avatar;
                @SerializedName("avatar_review")
                public int avatarReview;
                @SerializedName("user_from")
                public int userFrom;
                @SerializedName("is_official")
                public boolean isOfficial;
                @SerializedName("is_svip")
                public boolean isSvip;
                @SerializedName("exp_level")
                public int expLevel;
                @SerializedName("exp_level_name")
                public String expLevelName;
                /**
                 * Typed as Object, so Gson stores whatever JSON value arrives: a string as String,
                 * an object as a map, an array as a list and null as null, and with Gson's default
                 * settings a number as a Double. Callers must test the runtime type before
                 * casting.
                 */
                @SerializedName("exp_level_color")
                public Object expLevelColor;
                @SerializedName("exp_level_img")
                public Object expLevelImg;
                /**
                 * Same layout as the exp_level group above: a numeric level, a name string, and
                 * colour and image fields typed as Object.
                 */
                @SerializedName("pay_level")
                public int payLevel;
                @SerializedName("pay_level_name")
                public String payLevelName;
                @SerializedName("pay_level_color")
                public Object payLevelColor;
                @SerializedName("pay_level_img")
                public Object payLevelImg;

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getAvatarReview() {
                    return avatarReview;
                }

                public void setAvatarReview(int avatarReview) {
                    this.avatarReview = avatarReview;
                }

                public int getUserFrom() {
                    return userFrom;
                }

                public void setUserFrom(int userFrom) {
                    this.userFrom = userFrom;
                }

                public boolean isIsOfficial() {
                    return isOfficial;
                }

                public void setIsOfficial(boolean isOfficial) {
                    this.isOfficial = isOfficial;
                }

                public boolean isIsSvip() {
                    return isSvip;
                }

                public void setIsSvip(boolean isSvip) {
                    this.isSvip = isSvip;
                }

                public int getExpLevel() {
                    return expLevel;
                }

                public void setExpLevel(int expLevel) {
                    this.expLevel = expLevel;
                }

                public String getExpLevelName() {
                    return expLevelName;
                }

                public void setExpLevelName(String expLevelName) {
                    this.expLevelName = expLevelName;
                }

                /**
                 * Returns the stored Object unconverted; a caller that casts it to String gets a
                 * ClassCastException if the JSON held another type.
                 */
                public Object getExpLevelColor() {
                    return expLevelColor;
                }

                public void setExpLevelColor(Object expLevelColor) {
                    this.expLevelColor = expLevelColor;
                }

                public Object getExpLevelImg() {
                    return expLevelImg;
                }

                public void setExpLevelImg(Object expLevelImg) {
                    this.expLevelImg = expLevelImg;
                }

                public int getPayLevel() {
                    return payLevel;
                }

                public void setPayLevel(int payLevel) {
                    this.payLevel = payLevel;
                }

                public String getPayLevelName() {
                    return payLevelName;
                }

                public void setPayLevelName(String payLevelName) {
                    this.payLevelName = payLevelName;
                }

                public Object getPayLevelColor() {
                    return payLevelColor;
                }

                public void setPayLevelColor(Object payLevelColor) {
                    this.payLevelColor = payLevelColor;
                }

                /**
                 * Like the other getters here, it hands back the field itself, so a map or list
                 * that Gson stored can be changed by the caller.
                 */
                public Object getPayLevelImg() {
                    return payLevelImg;
                }

                public void setPayLevelImg(Object payLevelImg) {
                    this.payLevelImg = payLevelImg;
                }
            }
        }
    }
}
