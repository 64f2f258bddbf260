/*
 * Holds the detail header of a square post as parsed from JSON: data carries the post (dynamic), a
 * followed value and an is_support flag. The post in turn holds its content, counters, flags,
 * device and location fields, an image list and an author (UserBean). Gson fills the tree top-down
 * by the @SerializedName keys, and each getter or setter reads or replaces one field. Every level
 * implements Serializable so that the whole tree can go through Java serialization. That only
 * works if each runtime value in it is serializable too, which includes the Object-typed level
 * fields in UserBean.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Extends JBeanBase, and adds only the data object under the "data" key.
 */
public class BeanSquareDetailHeads extends JBeanBase implements Serializable {

    /**
     * null when the JSON has no "data" key.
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
     * Groups the post, the follow value and the support flag for one detail request.
     */
    public static class DataBean implements Serializable {

        @SerializedName("dynamic")
        public DynamicBean dynamic;
        /**
         * An int rather than a boolean; this class gives its values no meaning.
         */
        @SerializedName("followed")
        public int followed;
        /**
         * The JSON key "is_support" maps to the field supported. The accessor names isIsSupport
         * and setIsSupport follow the JSON key, and Gson uses the field, not the accessors, so
         * renaming the accessors does not change parsing.
         */
        @SerializedName("is_support")
        public boolean supported;

        public DynamicBean getDynamic() {
            return dynamic;
        }

        public int getFollowed() {
            return followed;
        }

        public boolean isIsSupport() {
            return supported;
        }

        public void setDynamic(DynamicBean dynamic) {
            this.dynamic = dynamic;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public void setIsSupport(boolean is_support) {
            this.supported = is_support;
        }

        /**
         * One post with its counters, flags and author; the numeric fields are primitives and
         * default to 0 when their keys are missing.
         */
        public static class DynamicBean implements Serializable {

            @SerializedName("id")
            public int id;
            @SerializedName("content")
            public String content;
            @SerializedName("user")
            public UserBean user;
            @SerializedName("reply_count")
            public int replyCount;
            @SerializedName("support_count")
            public int supportCount;
            /**
             * A separate counter from support_count, filled from its own key; no code here derives
             * either one from the other.
             */
            @SerializedName("support_count_cy")
            public int supportCountCy;
            @SerializedName("elite")
            public int elite;
            @SerializedName("hot")
            public int hot;
            @SerializedName("top")
            public int top;
            @SerializedName("channel")
            public String channel;
            @SerializedName("user_from")
            public int userFrom;
            @SerializedName("version_code")
            public int versionCode;
            @SerializedName("uuid")
            public String uuid;
            @SerializedName("model")
            public String model;
            /**
             * Declared as int, so the JSON value must be a number or a numeric string that fits an
             * int; anything else makes Gson fail the whole parse.
             */
            @SerializedName("ip")
            public int ip;
            @SerializedName("ip_location")
            public String ipLocation;
            @SerializedName("status")
            public int status;
            /**
             * Stored as a 32-bit int, so the server's create_time and update_time numbers must fit
             * within the int range to parse.
             */
            @SerializedName("create_time")
            public int createTime;
            @SerializedName("update_time")
            public int updateTime;
            @SerializedName("update_by")
            public String updateBy;
            /**
             * null when "images" is absent; Gson builds the list and this class never copies it.
             */
            @SerializedName("images")
            public List<String> images;

            public String getChannel() {
                return channel;
            }

            public String getContent() {
                return content;
            }

            public int getCreateTime() {
                return createTime;
            }

            public int getElite() {
                return elite;
            }

            public int getHot() {
                return hot;
            }

            public int getId() {
                return id;
            }

            /**
             * Returns the field itself, so changes made through the returned list change this
             * post.
             */
            public List<String> getImages() {
                return images;
            }

            public int getIp() {
                return ip;
            }

            public String getIpLocation() {
                return ipLocation;
            }

            public String getModel() {
                return model;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public int getStatus() {
                return status;
            }

            public int getSupportCount() {
                return supportCount;
            }

            public int getSupportCountCy() {
                return supportCountCy;
            }

            public int getTop() {
                return top;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public int getUpdateTime() {
                return updateTime;
            }

            public UserBean getUser() {
                return user;
            }

            public int getUserFrom() {
                return userFrom;
            }

            public String getUuid() {
                return uuid;
            }

            public int getVersionCode() {
                return versionCode;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public void setElite(int elite) {
                this.elite = elite;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setIp(int ip) {
                this.ip = ip;
            }

            public void setIpLocation(String ip_location) {
                this.ipLocation = ip_location;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setReplyCount(int reply_count) {
                this.replyCount = reply_count;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSupportCount(int support_count) {
                this.supportCount = support_count;
            }

            public void setSupportCountCy(int support_count_cy) {
                this.supportCountCy = support_count_cy;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public void setUpdateBy(String update_by) {
                this.updateBy = update_by;
            }

            public void setUpdateTime(int update_time) {
                this.updateTime = update_time;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public void setUserFrom(int user_from) {
                this.userFrom = user_from;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public void setVersionCode(int version_code) {
                this.versionCode = version_code;
            }

            /**
             * The post's author. Several level fields are typed Object, so their runtime type
             * depends on the JSON that arrives.
             */
            public static class UserBean implements Serializable {

                /**
                 * "is_official" and "is_svip" map to official and svip; the accessors use the
                 * JSON-style names isIsOfficial, isIsSvip, setIsOfficial and setIsSvip.
                 */
                @SerializedName("is_official")
                public boolean official;
                @SerializedName("is_svip")
                public boolean svip;
                @SerializedName("user_id")
                public int userId;
                /**
                 * Filled from the author object's own "user_from" key and separate from the post's
                 * userFrom field.
                 */
                @SerializedName("user_from")
                public int userFrom;
                @SerializedName("nickname")
                public String nickname;
                @SerializedName("avatar")
                public String avatar;
                @SerializedName("avatar_review")
                public int avatarReview;
                @SerializedName("exp_level")
                public int expLevel;
                @SerializedName("exp_level_name")
                public String expLevelName;
                /**
                 * With an Object type, Gson stores whatever the JSON holds: a String, a Double for
                 * numbers, a map for objects, a list for arrays, or null. Callers must check the
                 * type before they use the value.
                 */
                @SerializedName("exp_level_color")
                public Object expLevelColor;
                @SerializedName("exp_level_img")
                public Object expLevelImg;
                @SerializedName("pay_level")
                public int payLevel;
                @SerializedName("pay_level_name")
                public String payLevelName;
                @SerializedName("pay_level_color")
                public Object payLevelColor;
                @SerializedName("pay_level_img")
                public Object payLevelImg;

                public String getAvatar() {
                    return avatar;
                }

                public int getAvatarReview() {
                    return avatarReview;
                }

                public int getExpLevel() {
                    return expLevel;
                }

                /**
                 * Returns the raw Object that Gson stored, with no conversion.
                 */
                public Object getExpLevelColor() {
                    return expLevelColor;
                }

                public Object getExpLevelImg() {
                    return expLevelImg;
                }

                public String getExpLevelName() {
                    return expLevelName;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getPayLevel() {
                    return payLevel;
                }

                public Object getPayLevelColor() {
                    return payLevelColor;
                }

                public Object getPayLevelImg() {
                    return payLevelImg;
                }

                public String getPayLevelName() {
                    return payLevelName;
                }

                public int getUserFrom() {
                    return userFrom;
                }

                public int getUserId() {
                    return userId;
                }

                public boolean isIsOfficial() {
                    return official;
                }

                public boolean isIsSvip() {
                    return svip;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setAvatarReview(int avatar_review) {
                    this.avatarReview = avatar_review;
                }

                public void setExpLevel(int exp_level) {
                    this.expLevel = exp_level;
                }

                public void setExpLevelColor(Object exp_level_color) {
                    this.expLevelColor = exp_level_color;
                }

                public void setExpLevelImg(Object exp_level_img) {
                    this.expLevelImg = exp_level_img;
                }

                public void setExpLevelName(String exp_level_name) {
                    this.expLevelName = exp_level_name;
                }

                public void setIsOfficial(boolean is_official) {
                    this.official = is_official;
                }

                public void setIsSvip(boolean is_svip) {
                    this.svip = is_svip;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setPayLevel(int pay_level) {
                    this.payLevel = pay_level;
                }

                public void setPayLevelColor(Object pay_level_color) {
                    this.payLevelColor = pay_level_color;
                }

                public void setPayLevelImg(Object pay_level_img) {
                    this.payLevelImg = pay_level_img;
                }

                public void setPayLevelName(String pay_level_name) {
                    this.payLevelName = pay_level_name;
                }

                public void setUserFrom(int user_from) {
                    this.userFrom = user_from;
                }

                public void setUserId(int user_id) {
                    this.userId = user_id;
                }
            }
        }
    }
}
