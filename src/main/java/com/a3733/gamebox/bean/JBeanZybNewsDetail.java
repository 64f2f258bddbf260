/*
 * Holds the parsed form of a JSON reply for a single news article. The top-level code, ip and time
 * wrap one DataBeanX, whose data key holds a DataBean with the article text, counters, share and
 * cover addresses, flags and media lists. Each element of the videos array becomes a VideosBean,
 * which nests a VideoUrlsBean of playback addresses and a VideoSizesBean keyed by the same six
 * names. Gson fills everything through the @SerializedName keys on public fields. Several values
 * that look numeric are typed String and a few are plain Object, so the declared Java type decides
 * how each value must be read.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Shares the code, ip and time envelope with JBeanZybNewsComment, but here the data key holds one
 * object instead of an array. If an array is sent, Gson reports that it expected BEGIN_OBJECT and
 * throws a JsonSyntaxException.
 */
public class JBeanZybNewsDetail implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("ip")
    public String ip;
    /**
     * A long, so a large integral time value parses without overflow.
     */
    @SerializedName("time")
    public long time;
    /**
     * Null when the reply has no data key, for instance on a reply that only carries code.
     * Everything below it must therefore be reached through null checks.
     */
    @SerializedName("data")
    public DataBeanX data;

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
     * Returns the held reference rather than a copy, so changes made through it show up in this
     * reply.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Outer article record: created_at and the two identifiers sit here, and the article fields
     * sit one level down under data. No serialVersionUID is declared on any class in this file, so
     * changing fields changes the computed value and breaks previously serialized objects.
     */
    public static class DataBeanX implements Serializable {

        /**
         * created_at is an int, so it only holds values up to 2147483647. A larger JSON number, or
         * one with a fractional part such as 1.5, makes Gson abort the whole parse instead of
         * truncating.
         */
        @SerializedName("created_at")
        public int createdAt;
        @SerializedName("data")
        public DataBean data;
        /**
         * This id is a long while the nested DataBean id is a String. Both come from keys named id
         * at different depths, and nothing links or compares them.
         */
        @SerializedName("id")
        public long id;
        @SerializedName("new_id")
        public String newId;

        public int getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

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

        /**
         * Article body: text, counters, moderation and interaction flags, sharing data and
         * attached media, all filled only from the keys named in the annotations.
         */
        public static class DataBean implements Serializable {

            /**
             * id and user_id are Strings, so a JSON number such as 1024 is stored as "1024".
             * Numeric use needs parsing, e.g. Long.parseLong(id), which throws on null or on text
             * that is not digits.
             */
            @SerializedName("id")
            public String id;
            @SerializedName("user_id")
            public String userId;
            /**
             * user_name, avatar_url and the two certification keys are Object. Gson keeps a JSON
             * string as String, a number as Double, an object as LinkedTreeMap and null as null,
             * so readers must check the runtime type before casting.
             */
            @SerializedName("user_name")
            public Object userName;
            @SerializedName("avatar_url")
            public Object avatarUrl;
            @SerializedName("certification_title")
            public Object certificationTitle;
            @SerializedName("certification_describes")
            public Object certificationDescribes;
            /**
             * publish_time, create_time, update_time and reply_time are kept as text. Nothing here
             * parses or orders them, and a numeric JSON value arrives as its digit string.
             */
            @SerializedName("publish_time")
            public String publishTime;
            @SerializedName("type")
            public String type;
            /**
             * relate_status is an int, unlike status, which is a String. A missing key reads as 0.
             */
            @SerializedName("relate_status")
            public int relateStatus;
            /**
             * shareUrl, shareIconUrl and coverUrl are stored exactly as received. Nothing here
             * checks that they are well-formed addresses or non-empty.
             */
            @SerializedName("share_url")
            public String shareUrl;
            @SerializedName("share_icon_url")
            public String shareIconUrl;
            @SerializedName("cover_url")
            public String coverUrl;
            @SerializedName("reply_time")
            public String replyTime;
            /**
             * pv_count, down_count and good_count are Strings while comment_count is an int, so
             * combining them needs parsing first. For instance, a pv_count of "120" and a
             * comment_count of 8 give Integer.parseInt("120") + 8 = 128.
             */
            @SerializedName("pv_count")
            public String pvCount;
            @SerializedName("down_count")
            public String downCount;
            @SerializedName("good_count")
            public String goodCount;
            /**
             * comment_count is the only counter here typed int, so it is also the only one that
             * reads as 0 rather than null when its key is missing.
             */
            @SerializedName("comment_count")
            public int commentCount;
            /**
             * is_third and third_url are independent fields. Nothing here requires thirdUrl to be
             * set when isThird is true.
             */
            @SerializedName("is_third")
            public boolean isThird;
            @SerializedName("third_url")
            public String thirdUrl;
            /**
             * status is free text, so comparing it needs String.equals, not ==.
             */
            @SerializedName("status")
            public String status;
            @SerializedName("is_editor")
            public boolean isEditor;
            @SerializedName("has_video")
            public boolean hasVideo;
            /**
             * is_lock is a boolean in this bean but an int in JBeanZybNewsComment's DataBean. A
             * value cannot be moved between the two without converting it.
             */
            @SerializedName("is_lock")
            public boolean isLock;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("update_time")
            public String updateTime;
            @SerializedName("title")
            public String title;
            @SerializedName("description")
            public String description;
            @SerializedName("image_count")
            public String imageCount;
            /**
             * content is stored exactly as received, with no trimming, decoding or length limit
             * applied here.
             */
            @SerializedName("content")
            public String content;
            @SerializedName("author")
            public String author;
            @SerializedName("game")
            public String game;
            /**
             * voted_total_sum is an int filled independently of the votes list. Nothing here
             * derives it from the list's size or keeps the two in step.
             */
            @SerializedName("voted_total_sum")
            public int votedTotalSum;
            /**
             * is_fav, is_up and is_down are primitive booleans, so keys that are absent read as
             * false.
             */
            @SerializedName("is_fav")
            public boolean isFav;
            @SerializedName("is_up")
            public boolean isUp;
            @SerializedName("is_down")
            public boolean isDown;
            /**
             * post_id, sticky_type and essence_type are kept as text even when the JSON sends
             * numbers, e.g. 0 becomes "0".
             */
            @SerializedName("post_id")
            public String postId;
            @SerializedName("sticky_type")
            public String stickyType;
            @SerializedName("essence_type")
            public String essenceType;
            /**
             * authorDetail is Object, so a JSON object here arrives as a LinkedTreeMap of key to
             * value, and a string arrives as String.
             */
            @SerializedName("author_detail")
            public Object authorDetail;
            @SerializedName("disclaimer")
            public String disclaimer;
            @SerializedName("title_long")
            public String titleLong;
            /**
             * A wildcard list, so each element arrives as Gson's default type for its JSON kind:
             * String, Double, Boolean or LinkedTreeMap.
             */
            @SerializedName("image_urls")
            public List<?> imageUrls;
            /**
             * Unlike the wildcard lists around it, videos has a declared element type, so Gson
             * builds one VideosBean per array element. A missing key leaves the list null.
             */
            @SerializedName("videos")
            public List<VideosBean> videos;
            /**
             * Elements of votes, like those of image_urls, need runtime type checks before use.
             */
            @SerializedName("votes")
            public List<?> votes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public Object getUserName() {
                return userName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            public Object getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(Object avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public Object getCertificationTitle() {
                return certificationTitle;
            }

            public void setCertificationTitle(Object certificationTitle) {
                this.certificationTitle = certificationTitle;
            }

            public Object getCertificationDescribes() {
                return certificationDescribes;
            }

            public void setCertificationDescribes(Object certificationDescribes) {
                this.certificationDescribes = certificationDescribes;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getRelateStatus() {
                return relateStatus;
            }

            public void setRelateStatus(int relateStatus) {
                this.relateStatus = relateStatus;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareIconUrl() {
                return shareIconUrl;
            }

            public void setShareIconUrl(String shareIconUrl) {
                this.shareIconUrl = shareIconUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            public String getPvCount() {
                return pvCount;
            }

            public void setPvCount(String pvCount) {
                this.pvCount = pvCount;
            }

            public String getDownCount() {
                return downCount;
            }

            public void setDownCount(String downCount) {
                this.downCount = downCount;
            }

            public String getGoodCount() {
                return goodCount;
            }

            public void setGoodCount(String goodCount) {
                this.goodCount = goodCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public boolean isIsThird() {
                return isThird;
            }

            public void setIsThird(boolean isThird) {
                this.isThird = isThird;
            }

            public String getThirdUrl() {
                return thirdUrl;
            }

            public void setThirdUrl(String thirdUrl) {
                this.thirdUrl = thirdUrl;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isIsEditor() {
                return isEditor;
            }

            public void setIsEditor(boolean isEditor) {
                this.isEditor = isEditor;
            }

            public boolean isHasVideo() {
                return hasVideo;
            }

            public void setHasVideo(boolean hasVideo) {
                this.hasVideo = hasVideo;
            }

            public boolean isIsLock() {
                return isLock;
            }

            public void setIsLock(boolean isLock) {
                this.isLock = isLock;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getImageCount() {
                return imageCount;
            }

            public void setImageCount(String imageCount) {
                this.imageCount = imageCount;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getGame() {
                return game;
            }

            public void setGame(String game) {
                this.game = game;
            }

            public int getVotedTotalSum() {
                return votedTotalSum;
            }

            public void setVotedTotalSum(int votedTotalSum) {
                this.votedTotalSum = votedTotalSum;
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

            public boolean isIsDown() {
                return isDown;
            }

            public void setIsDown(boolean isDown) {
                this.isDown = isDown;
            }

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            public String getStickyType() {
                return stickyType;
            }

            public void setStickyType(String stickyType) {
                this.stickyType = stickyType;
            }

            public String getEssenceType() {
                return essenceType;
            }

            public void setEssenceType(String essenceType) {
                this.essenceType = essenceType;
            }

            public Object getAuthorDetail() {
                return authorDetail;
            }

            public void setAuthorDetail(Object authorDetail) {
                this.authorDetail = authorDetail;
            }

            public String getDisclaimer() {
                return disclaimer;
            }

            public void setDisclaimer(String disclaimer) {
                this.disclaimer = disclaimer;
            }

            public String getTitleLong() {
                return titleLong;
            }

            public void setTitleLong(String titleLong) {
                this.titleLong = titleLong;
            }

            public List<?> getImageUrls() {
                return imageUrls;
            }

            public void setImageUrls(List<?> imageUrls) {
                this.imageUrls = imageUrls;
            }

            /**
             * May return null when the reply had no videos key, so a null check is needed as well
             * as an empty check.
             */
            public List<VideosBean> getVideos() {
                return videos;
            }

            public void setVideos(List<VideosBean> videos) {
                this.videos = videos;
            }

            public List<?> getVotes() {
                return votes;
            }

            public void setVotes(List<?> votes) {
                this.votes = votes;
            }

            /**
             * One entry of the videos array. Every scalar here, including width, height and
             * length, is a String, and the playback addresses and sizes are nested objects.
             */
            public static class VideosBean implements Serializable {

                @SerializedName("id")
                public String id;
                @SerializedName("title")
                public String title;
                /**
                 * is_live is a String, so a JSON boolean true sent for it is stored as the text
                 * "true", and testing it takes a string comparison.
                 */
                @SerializedName("is_live")
                public String isLive;
                @SerializedName("image_url")
                public String imageUrl;
                @SerializedName("video_type")
                public String videoType;
                @SerializedName("source_url")
                public String sourceUrl;
                /**
                 * video_width and video_height are Strings, so an aspect ratio needs parsing
                 * first, e.g. "1280" and "720" give 1280 / 720.0, about 1.78.
                 */
                @SerializedName("video_width")
                public String videoWidth;
                @SerializedName("video_height")
                public String videoHeight;
                /**
                 * video_length is kept as text, and nothing here converts it to a duration.
                 */
                @SerializedName("video_length")
                public String videoLength;
                @SerializedName("source_site")
                public String sourceSite;
                /**
                 * Null when the entry has no video_urls key, so getVideoUrls() needs a null check
                 * before a quality field is read.
                 */
                @SerializedName("video_urls")
                public VideoUrlsBean videoUrls;
                /**
                 * iframe_src, iframe_width and iframe_height are three separate strings that Gson
                 * fills independently of the direct video addresses.
                 */
                @SerializedName("iframe_src")
                public String iframeSrc;
                @SerializedName("iframe_width")
                public String iframeWidth;
                @SerializedName("iframe_height")
                public String iframeHeight;
                @SerializedName("last_parse_time")
                public String lastParseTime;
                /**
                 * use_backend_url is a String rather than a boolean, so its value is compared as
                 * text.
                 */
                @SerializedName("use_backend_url")
                public String useBackendUrl;
                /**
                 * Like videoUrls, this is null when its key is absent.
                 */
                @SerializedName("video_sizes")
                public VideoSizesBean videoSizes;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIsLive() {
                    return isLive;
                }

                public void setIsLive(String isLive) {
                    this.isLive = isLive;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getVideoType() {
                    return videoType;
                }

                public void setVideoType(String videoType) {
                    this.videoType = videoType;
                }

                public String getSourceUrl() {
                    return sourceUrl;
                }

                public void setSourceUrl(String sourceUrl) {
                    this.sourceUrl = sourceUrl;
                }

                public String getVideoWidth() {
                    return videoWidth;
                }

                public void setVideoWidth(String videoWidth) {
                    this.videoWidth = videoWidth;
                }

                public String getVideoHeight() {
                    return videoHeight;
                }

                public void setVideoHeight(String videoHeight) {
                    this.videoHeight = videoHeight;
                }

                public String getVideoLength() {
                    return videoLength;
                }

                public void setVideoLength(String videoLength) {
                    this.videoLength = videoLength;
                }

                public String getSourceSite() {
                    return sourceSite;
                }

                public void setSourceSite(String sourceSite) {
                    this.sourceSite = sourceSite;
                }

                public VideoUrlsBean getVideoUrls() {
                    return videoUrls;
                }

                public void setVideoUrls(VideoUrlsBean videoUrls) {
                    this.videoUrls = videoUrls;
                }

                public String getIframeSrc() {
                    return iframeSrc;
                }

                public void setIframeSrc(String iframeSrc) {
                    this.iframeSrc = iframeSrc;
                }

                public String getIframeWidth() {
                    return iframeWidth;
                }

                public void setIframeWidth(String iframeWidth) {
                    this.iframeWidth = iframeWidth;
                }

                public String getIframeHeight() {
                    return iframeHeight;
                }

                public void setIframeHeight(String iframeHeight) {
                    this.iframeHeight = iframeHeight;
                }

                public String getLastParseTime() {
                    return lastParseTime;
                }

                public void setLastParseTime(String lastParseTime) {
                    this.lastParseTime = lastParseTime;
                }

                public String getUseBackendUrl() {
                    return useBackendUrl;
                }

                public void setUseBackendUrl(String useBackendUrl) {
                    this.useBackendUrl = useBackendUrl;
                }

                public VideoSizesBean getVideoSizes() {
                    return videoSizes;
                }

                public void setVideoSizes(VideoSizesBean videoSizes) {
                    this.videoSizes = videoSizes;
                }

                /**
                 * sd, hd and shd each hold one address string, while the multi_mp4_* keys hold
                 * wildcard lists whose elements arrive as Gson's default types.
                 */
                public static class VideoUrlsBean implements Serializable {

                    @SerializedName("sd")
                    public String sd;
                    @SerializedName("hd")
                    public String hd;
                    @SerializedName("shd")
                    public String shd;
                    /**
                     * No element type is declared, so a list of strings arrives as String elements
                     * and a list of objects arrives as LinkedTreeMap elements.
                     */
                    @SerializedName("multi_mp4_sd")
                    public List<?> multiMp4Sd;
                    @SerializedName("multi_mp4_hd")
                    public List<?> multiMp4Hd;
                    @SerializedName("multi_mp4_shd")
                    public List<?> multiMp4Shd;

                    public String getSd() {
                        return sd;
                    }

                    public void setSd(String sd) {
                        this.sd = sd;
                    }

                    public String getHd() {
                        return hd;
                    }

                    public void setHd(String hd) {
                        this.hd = hd;
                    }

                    public String getShd() {
                        return shd;
                    }

                    public void setShd(String shd) {
                        this.shd = shd;
                    }

                    public List<?> getMultiMp4Sd() {
                        return multiMp4Sd;
                    }

                    public void setMultiMp4Sd(List<?> multiMp4Sd) {
                        this.multiMp4Sd = multiMp4Sd;
                    }

                    public List<?> getMultiMp4Hd() {
                        return multiMp4Hd;
                    }

                    public void setMultiMp4Hd(List<?> multiMp4Hd) {
                        this.multiMp4Hd = multiMp4Hd;
                    }

                    public List<?> getMultiMp4Shd() {
                        return multiMp4Shd;
                    }

                    public void setMultiMp4Shd(List<?> multiMp4Shd) {
                        this.multiMp4Shd = multiMp4Shd;
                    }
                }

                /**
                 * Uses the same six JSON keys as VideoUrlsBean, but every value is an int,
                 * including the multi_mp4_* keys that are lists in VideoUrlsBean.
                 */
                public static class VideoSizesBean implements Serializable {

                    /**
                     * Missing keys read as 0. A JSON value that is not an integer within int
                     * range, e.g. 3000000000, makes Gson throw and abort the whole parse.
                     */
                    @SerializedName("sd")
                    public int sd;
                    @SerializedName("hd")
                    public int hd;
                    @SerializedName("shd")
                    public int shd;
                    /**
                     * These three keys are read as single ints here, so sending an array under any
                     * of them makes Gson throw.
                     */
                    @SerializedName("multi_mp4_sd")
                    public int multiMp4Sd;
                    @SerializedName("multi_mp4_hd")
                    public int multiMp4Hd;
                    @SerializedName("multi_mp4_shd")
                    public int multiMp4Shd;

                    public int getSd() {
                        return sd;
                    }

                    public void setSd(int sd) {
                        this.sd = sd;
                    }

                    public int getHd() {
                        return hd;
                    }

                    public void setHd(int hd) {
                        this.hd = hd;
                    }

                    public int getShd() {
                        return shd;
                    }

                    public void setShd(int shd) {
                        this.shd = shd;
                    }

                    public int getMultiMp4Sd() {
                        return multiMp4Sd;
                    }

                    public void setMultiMp4Sd(int multiMp4Sd) {
                        this.multiMp4Sd = multiMp4Sd;
                    }

                    public int getMultiMp4Hd() {
                        return multiMp4Hd;
                    }

                    public void setMultiMp4Hd(int multiMp4Hd) {
                        this.multiMp4Hd = multiMp4Hd;
                    }

                    public int getMultiMp4Shd() {
                        return multiMp4Shd;
                    }

                    public void setMultiMp4Shd(int multiMp4Shd) {
                        this.multiMp4Shd = multiMp4Shd;
                    }
                }
            }
        }
    }
}
