/*
 * Gson model for a feed of entries: the top level carries code, time and ip beside a data array,
 * and each DataBeanX element wraps a second object, also under the key data, that holds content,
 * user fields, counters, flags and ResourceListBean media entries. The wrapper and the inner
 * object both read good_count into separate fields, so a reader must pick a level, and a setter on
 * one never updates the other. Three lists are typed List<?>, so their elements arrive as Gson's
 * generic values rather than beans.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanZybCircle implements Serializable {

    /**
     * The class extends nothing, so this is its only status field; 0 when the key is missing.
     */
    @SerializedName("code")
    public int code;
    /**
     * Read as a long, so a value beyond the int range, such as 5000000000, fits without overflow.
     */
    @SerializedName("time")
    public long time;
    @SerializedName("ip")
    public String ip;
    /**
     * Here the top-level data is an array, not an object as in the other beans; a JSON object
     * under data fails the parse.
     */
    @SerializedName("data")
    public List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public String getIp() {
        return ip;
    }

    public long getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Wrapper for one element of the data array: its own fields are the wrapper's ids, like count
     * and creation time, while the entry's body sits one level down in data.
     */
    public static class DataBeanX implements Serializable {

        @SerializedName("id")
        public long id;
        @SerializedName("game_tag_id")
        public long gameTagId;
        /**
         * A String while id and gameTagId are longs, so it is compared as text; a JSON number
         * under this key still reads in as its text form.
         */
        @SerializedName("quanzi_id")
        public String quanziId;
        /**
         * Separate from DataBean.goodCount under the same key; the two are filled independently
         * and may differ.
         */
        @SerializedName("good_count")
        public int goodCount;
        /**
         * Same key name as the top-level data, but here it is a single object, not an array.
         */
        @SerializedName("data")
        public DataBean data;

        @SerializedName("created_at")
        public long createdAt;

        public long getCreatedAt() {
            return createdAt;
        }

        public DataBean getData() {
            return data;
        }

        public long getGameTagId() {
            return gameTagId;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public long getId() {
            return id;
        }

        public String getQuanziId() {
            return quanziId;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setGameTagId(long gameTagId) {
            this.gameTagId = gameTagId;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setQuanziId(String quanziId) {
            this.quanziId = quanziId;
        }

        /**
         * Body of one entry; each field is mapped by key, so a missing key leaves objects and
         * lists null, numbers 0 and flags false.
         */
        public static class DataBean implements Serializable{

            @SerializedName("id")
            public long id;
            @SerializedName("user_id")
            public long userId;
            @SerializedName("user_name")
            public String userName;
            @SerializedName("avatar_url")
            public String avatarUrl;
            @SerializedName("publish_time")
            public long publishTime;
            /**
             * Read as booleans, so the JSON must send true or false: a bare 0 or 1 fails the parse
             * and a quoted "1" reads as false, unlike isVip below, which is an int.
             */
            @SerializedName("is_fav")
            public boolean isFav;
            @SerializedName("is_up")
            public boolean isUp;
            @SerializedName("sticky_type")
            public int stickyType;
            @SerializedName("content")
            public String content;
            @SerializedName("good_count")
            public int goodCount;
            @SerializedName("comment_count")
            public int commentCount;
            @SerializedName("gender")
            public int gender;
            @SerializedName("certification_title")
            public int certificationTitle;
            @SerializedName("certification_describes")
            public String certificationDescribes;
            /**
             * A plain String here, not a BeanGame object as in the other beans; a JSON object
             * under game fails the parse.
             */
            @SerializedName("game")
            public String game;
            @SerializedName("is_vip")
            public int isVip;
            @SerializedName("game_alias")
            public String gameAlias;
            @SerializedName("id_for_web")
            public String idForWeb;
            /**
             * Typed List<?>, so Gson fills it with generic values: a JSON object becomes a
             * LinkedTreeMap, a number a Double (3 reads as 3.0) and a string a String; check each
             * element's class before casting.
             */
            @SerializedName("images")
            public List<?> images;
            /**
             * Also List<?>, with the same generic element types as images.
             */
            @SerializedName("dynamic_topic_relations")
            public List<?> dynamicTopicRelations;
            /**
             * Unlike the three List<?> fields, this one has a concrete element type, so each entry
             * is built as a ResourceListBean.
             */
            @SerializedName("resource_list")
            public List<ResourceListBean> resourceList;
            /**
             * Also List<?>, so comments arrive as maps and generic values, not beans.
             */
            @SerializedName("comment_list")
            public List<?> commentList;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getCertificationDescribes() {
                return certificationDescribes;
            }

            public int getCertificationTitle() {
                return certificationTitle;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public List<?> getCommentList() {
                return commentList;
            }

            public String getContent() {
                return content;
            }

            public List<?> getDynamicTopicRelations() {
                return dynamicTopicRelations;
            }

            public String getGame() {
                return game;
            }

            public String getGameAlias() {
                return gameAlias;
            }

            public int getGender() {
                return gender;
            }

            public int getGoodCount() {
                return goodCount;
            }

            public long getId() {
                return id;
            }

            public String getIdForWeb() {
                return idForWeb;
            }

            public List<?> getImages() {
                return images;
            }

            public int getIsVip() {
                return isVip;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public List<ResourceListBean> getResourceList() {
                return resourceList;
            }

            public int getStickyType() {
                return stickyType;
            }

            public long getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            /**
             * Named isIsFav and isIsUp after the field names; they return exactly the public field
             * values.
             */
            public boolean isIsFav() {
                return isFav;
            }

            public boolean isIsUp() {
                return isUp;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setCertificationDescribes(String certificationDescribes) {
                this.certificationDescribes = certificationDescribes;
            }

            public void setCertificationTitle(int certificationTitle) {
                this.certificationTitle = certificationTitle;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setCommentList(List<?> commentList) {
                this.commentList = commentList;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDynamicTopicRelations(List<?> dynamicTopicRelations) {
                this.dynamicTopicRelations = dynamicTopicRelations;
            }

            public void setGame(String game) {
                this.game = game;
            }

            public void setGameAlias(String gameAlias) {
                this.gameAlias = gameAlias;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setGoodCount(int goodCount) {
                this.goodCount = goodCount;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIdForWeb(String idForWeb) {
                this.idForWeb = idForWeb;
            }

            public void setImages(List<?> images) {
                this.images = images;
            }

            public void setIsFav(boolean isFav) {
                this.isFav = isFav;
            }

            public void setIsUp(boolean isUp) {
                this.isUp = isUp;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public void setResourceList(List<ResourceListBean> resourceList) {
                this.resourceList = resourceList;
            }

            public void setStickyType(int stickyType) {
                this.stickyType = stickyType;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * One media entry: sizes are ints, and the image, thumbnail and video links and type
             * are strings read as sent. Nothing here checks type against imageUrl or videoUrl, so
             * either link may be null for a given type.
             */
            public static class ResourceListBean implements Serializable{

                /**
                 * Missing sizes read as 0, so guard any ratio against it: with width 640 and
                 * height 0, the int division 640 / 0 throws ArithmeticException.
                 */
                @SerializedName("image_width")
                public int imageWidth;
                @SerializedName("image_height")
                public int imageHeight;
                @SerializedName("image_url")
                public String imageUrl;
                @SerializedName("thumbnail_image_url")
                public String thumbnailImageUrl;
                @SerializedName("type")
                public String type;
                @SerializedName("video_url")
                public String videoUrl;

                public int getImageHeight() {
                    return imageHeight;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public int getImageWidth() {
                    return imageWidth;
                }

                public String getThumbnailImageUrl() {
                    return thumbnailImageUrl;
                }

                public String getType() {
                    return type;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setImageHeight(int imageHeight) {
                    this.imageHeight = imageHeight;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setImageWidth(int imageWidth) {
                    this.imageWidth = imageWidth;
                }

                public void setThumbnailImageUrl(String thumbnailImageUrl) {
                    this.thumbnailImageUrl = thumbnailImageUrl;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }
            }
        }
    }
}
