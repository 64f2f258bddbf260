/*
 * Holds the parsed form of a JSON reply that carries a list of news comments. Gson fills the
 * top-level code, ip and time fields, then builds one DataBeanX per element of the data array, and
 * each DataBeanX wraps a DataBean holding the comment text, its author and its counters. Parsing
 * goes through the @SerializedName keys on the public fields, so the getters and setters take no
 * part in it and only give bean-style access afterwards. Nothing is validated: absent keys leave
 * fields at null, 0 or false.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class JBeanZybNewsComment implements Serializable {

    /**
     * Gson copies code as sent and nothing here checks it. A missing key leaves it at 0, which
     * cannot be told apart from a literal 0 in the reply.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("ip")
    public String ip;
    /**
     * A long holds any integral JSON number up to 9223372036854775807, so large values parse here
     * where an int field would make Gson throw.
     */
    @SerializedName("time")
    public long time;
    /**
     * The key must hold a JSON array, and Gson builds a list with one DataBeanX per element. A
     * missing or null key leaves the list null rather than empty, so it needs a null check before
     * iterating.
     */
    @SerializedName("data")
    public List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns the same list reference the object holds, so a caller that adds or removes elements
     * changes this reply too.
     */
    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One element of the data array. Its identifiers and counters sit at this level, and the
     * comment itself sits one level deeper under a second data key.
     */
    public static class DataBeanX implements Serializable {

        @SerializedName("id")
        public long id;
        /**
         * new_id is a String while id is a long, so the two cannot be compared directly. A JSON
         * number sent for new_id is still accepted and kept as its digit text, e.g. 42 becomes
         * "42".
         */
        @SerializedName("new_id")
        public String newId;
        @SerializedName("publish_time")
        public long publishTime;
        /**
         * good_count also exists inside DataBean. The two fields are filled independently from
         * their own keys, and nothing here keeps them equal.
         */
        @SerializedName("good_count")
        public int goodCount;
        /**
         * Stays null when the element has no data key, so getData() needs a null check before any
         * comment field is read.
         */
        @SerializedName("data")
        public DataBean data;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getNewId() {
            return newId;
        }

        public void setNewId(String newId) {
            this.newId = newId;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Comment body and author display data sent inside each list element. All counters and
         * flags are primitives, so keys the server leaves out read as 0 or false rather than null.
         */
        public static class DataBean implements Serializable {

            @SerializedName("id")
            public long id;
            @SerializedName("topic_id")
            public long topicId;
            @SerializedName("user_id")
            public long userId;
            @SerializedName("user_name")
            public String userName;
            @SerializedName("avatar_url")
            public String avatarUrl;
            @SerializedName("publish_time")
            public long publishTime;
            /**
             * Gson binds these flags by the JSON key, while the accessors follow the isIsX pattern
             * built from the field name. Renaming a field or accessor does not change parsing as
             * long as the annotation stays.
             */
            @SerializedName("is_fav")
            public boolean isFav;
            @SerializedName("is_up")
            public boolean isUp;
            @SerializedName("content")
            public String content;
            @SerializedName("good_count")
            public int goodCount;
            @SerializedName("comment_count")
            public int commentCount;
            @SerializedName("is_lz")
            public boolean isLz;
            /**
             * floor is an int, so a reply without the key shows floor 0.
             */
            @SerializedName("floor")
            public int floor;
            /**
             * is_lock is an int here, unlike the boolean is_* flags around it. Reading it takes a
             * numeric test such as isLock != 0, and a JSON true or false sent for it makes Gson
             * fail the parse.
             */
            @SerializedName("is_lock")
            public int isLock;
            @SerializedName("certification_title")
            public int certificationTitle;
            @SerializedName("certification_describes")
            public String certificationDescribes;
            @SerializedName("is_vip")
            public boolean isVip;
            @SerializedName("vip_lv")
            public int vipLv;
            @SerializedName("sort")
            public int sort;
            @SerializedName("is_down")
            public boolean isDown;
            /**
             * more_num is a long, while good_count and comment_count are ints, so values beyond
             * 2147483647 only fit in this counter.
             */
            @SerializedName("more_num")
            public long moreNum;
            /**
             * Raw wildcard lists give Gson no element type. JSON objects become LinkedTreeMap,
             * numbers become Double and strings stay String, so each element must be type-checked
             * before it is cast.
             */
            @SerializedName("comments")
            public List<?> comments;
            @SerializedName("images")
            public List<?> images;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getTopicId() {
                return topicId;
            }

            public void setTopicId(long topicId) {
                this.topicId = topicId;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public boolean isIsFav() {
                return isFav;
            }

            public void setIsFav(boolean isFav) {
                this.isFav = isFav;
            }

            public boolean isIsUp() {
                return isUp;
            }

            public void setIsUp(boolean isUp) {
                this.isUp = isUp;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getGoodCount() {
                return goodCount;
            }

            public void setGoodCount(int goodCount) {
                this.goodCount = goodCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public boolean isIsLz() {
                return isLz;
            }

            public void setIsLz(boolean isLz) {
                this.isLz = isLz;
            }

            public int getFloor() {
                return floor;
            }

            public void setFloor(int floor) {
                this.floor = floor;
            }

            public int getIsLock() {
                return isLock;
            }

            public void setIsLock(int isLock) {
                this.isLock = isLock;
            }

            public int getCertificationTitle() {
                return certificationTitle;
            }

            public void setCertificationTitle(int certificationTitle) {
                this.certificationTitle = certificationTitle;
            }

            public String getCertificationDescribes() {
                return certificationDescribes;
            }

            public void setCertificationDescribes(String certificationDescribes) {
                this.certificationDescribes = certificationDescribes;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }

            public int getVipLv() {
                return vipLv;
            }

            public void setVipLv(int vipLv) {
                this.vipLv = vipLv;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public boolean isIsDown() {
                return isDown;
            }

            public void setIsDown(boolean isDown) {
                this.isDown = isDown;
            }

            public long getMoreNum() {
                return moreNum;
            }

            public void setMoreNum(long moreNum) {
                this.moreNum = moreNum;
            }

            public List<?> getComments() {
                return comments;
            }

            public void setComments(List<?> comments) {
                this.comments = comments;
            }

            public List<?> getImages() {
                return images;
            }

            public void setImages(List<?> images) {
                this.images = images;
            }
        }
    }
}
