/*
 * Gson-mapped video response that, unlike the other response classes in this package, does not
 * extend JBeanBase and declares its own code, log, ip and time fields. Its "data" array becomes a
 * list of DataBean entries. Each entry holds video metadata, an MAccountBean for the account and a
 * VideoInfoBean with sizes, a screenshot and playable URLs. VideoInfoBean in turn holds
 * VideoUrlsBean entries, one per definition, and each of those has its own URL list.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanVideo implements Serializable {

    /**
     * Filled from "code". It is an int and stays 0 when the key is absent.
     */
    @SerializedName("code")
    public int code;
    /**
     * A nested object with two string lists, "sql" and "info". Each list is null when its key is
     * absent.
     */
    @SerializedName("log")
    public LogBean log;
    @SerializedName("ip")
    public String ip;
    /**
     * An int, so a JSON number beyond int range cannot be read into it.
     */
    @SerializedName("time")
    public int time;
    /**
     * Null when "data" is absent, while an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getIp() {
        return ip;
    }

    public LogBean getLog() {
        return log;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLog(LogBean log) {
        this.log = log;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Holds the two string lists of the log object. Each element is one JSON string, kept in array
     * order.
     */
    public static class LogBean {

        @SerializedName("sql")
        public List<String> sql;
        @SerializedName("info")
        public List<String> info;

        public List<String> getInfo() {
            return info;
        }

        public List<String> getSql() {
            return sql;
        }

        public void setInfo(List<String> info) {
            this.info = info;
        }

        public void setSql(List<String> sql) {
            this.sql = sql;
        }
    }

    /**
     * One video entry. Its keys are camelCase, such as "gifCover" and "createTime", except
     * "video_id", so each annotation must match the exact spelling in the JSON.
     */
    public static class DataBean {

        @SerializedName("width")
        public int width;

        /**
         * videoID (a String from "video_id") and videoId (an int from "videoId") are two different
         * fields filled from two different keys. Their getters, getVideoID and getVideoId, differ
         * only in letter case.
         */
        @SerializedName("video_id")
        public String videoID;

        @SerializedName("gifCover")
        public String gifCover;
        /**
         * createTime and momId are longs, so values past int range, such as 3000000000, fit.
         */
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("momId")
        public long momId;
        /**
         * An int here, while VideoInfoBean.len is a double, so a fractional length such as 12.5
         * can only be held by the nested field.
         */
        @SerializedName("len")
        public int len;
        @SerializedName("id")
        public String id;
        /**
         * playCount, height and audit are ints and read as 0 when their keys are missing.
         */
        @SerializedName("playCount")
        public int playCount;
        @SerializedName("height")
        public int height;
        @SerializedName("title")
        public String title;
        
        @SerializedName("audit")
        public int audit;
        
        /**
         * Its accessors are named getMAccount and setMAccount. The field is null when the
         * "mAccount" key is absent.
         */
        @SerializedName("mAccount")
        public MAccountBean mAccount;
        @SerializedName("videoId")
        public int videoId;
        @SerializedName("cover")
        public String cover;
        /**
         * Null when "videoInfo" is absent, so check it before reading the nested sizes or URLs.
         */
        @SerializedName("videoInfo")
        public VideoInfoBean videoInfo;

        public int getAudit() {
            return audit;
        }

        public String getCover() {
            return cover;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getGifCover() {
            return gifCover;
        }

        public int getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public int getLen() {
            return len;
        }

        public MAccountBean getMAccount() {
            return mAccount;
        }

        public long getMomId() {
            return momId;
        }

        public int getPlayCount() {
            return playCount;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoID() {
            return videoID;
        }

        public int getVideoId() {
            return videoId;
        }

        public VideoInfoBean getVideoInfo() {
            return videoInfo;
        }

        public int getWidth() {
            return width;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGifCover(String gifCover) {
            this.gifCover = gifCover;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLen(int len) {
            this.len = len;
        }

        public void setMAccount(MAccountBean mAccount) {
            this.mAccount = mAccount;
        }

        public void setMomId(long momId) {
            this.momId = momId;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoID(String videoID) {
            this.videoID = videoID;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public void setVideoInfo(VideoInfoBean videoInfo) {
            this.videoInfo = videoInfo;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Account fields of one video: an int "id", a long "uid" and the "name" and "img" strings.
         * id and uid are separate keys and hold separate values.
         */
        public static class MAccountBean {

            @SerializedName("id")
            public int id;

            @SerializedName("name")
            public String name;

            @SerializedName("img")
            public String img;

            @SerializedName("uid")
            public long uid;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public long getUid() {
                return uid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }
        }
        
        /**
         * Playback details of one video. The top-level "urls" list and the per-definition lists
         * inside videoUrls come from different keys and are kept apart.
         */
        public static class VideoInfoBean {

            @SerializedName("len")
            public double len;
            /**
             * width and height are ints, so the JSON must send whole numbers for them.
             */
            @SerializedName("width")
            public int width;
            @SerializedName("videoName")
            public String videoName;
            @SerializedName("screenshot")
            public String screenshot;
            @SerializedName("height")
            public int height;
            /**
             * Filled only from this nested object's "videoId" key, independently of
             * DataBean.videoId.
             */
            @SerializedName("videoId")
            public int videoId;
            @SerializedName("videoUrls")
            public List<VideoUrlsBean> videoUrls;
            /**
             * Each element is one JSON string, kept in array order. The list is null when absent.
             */
            @SerializedName("urls")
            public List<String> urls;

            public int getHeight() {
                return height;
            }

            public double getLen() {
                return len;
            }

            public String getScreenshot() {
                return screenshot;
            }

            public List<String> getUrls() {
                return urls;
            }

            public int getVideoId() {
                return videoId;
            }

            public String getVideoName() {
                return videoName;
            }

            public List<VideoUrlsBean> getVideoUrls() {
                return videoUrls;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setLen(double len) {
                this.len = len;
            }

            public void setScreenshot(String screenshot) {
                this.screenshot = screenshot;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public void setVideoUrls(List<VideoUrlsBean> videoUrls) {
                this.videoUrls = videoUrls;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            /**
             * One entry per definition string. isDefault is an int, not a boolean, so it holds
             * whatever number the JSON sends, and 0 when the key is absent.
             */
            public static class VideoUrlsBean {

                @SerializedName("definition")
                public String definition;
                @SerializedName("isDefault")
                public int isDefault;
                /**
                 * Null when absent, while an empty JSON array gives an empty list.
                 */
                @SerializedName("urls")
                public List<String> urls;

                public String getDefinition() {
                    return definition;
                }

                public int getIsDefault() {
                    return isDefault;
                }

                public List<String> getUrls() {
                    return urls;
                }

                public void setDefinition(String definition) {
                    this.definition = definition;
                }

                public void setIsDefault(int isDefault) {
                    this.isDefault = isDefault;
                }

                public void setUrls(List<String> urls) {
                    this.urls = urls;
                }
            }
        }
    }
}
