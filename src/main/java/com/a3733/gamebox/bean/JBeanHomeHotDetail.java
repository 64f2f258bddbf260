/*
 * Gson-mapped holder for one detail response: an error code, an error message, a numeric watch
 * time and a single ResultBean of item fields such as title, body text, template data, game fields
 * and page names. Gson writes the public fields by their @SerializedName keys, and the accessors
 * only read or replace them, so no state is shared and no call order is needed. Unlike
 * JBeanHomeHot, several keys here are ints or doubles, so missing values read as 0 or 0.0 rather
 * than null, and two keys are typed Object and take whatever shape the JSON gives.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeHotDetail implements Serializable {

    /**
     * errorCode defaults to 0 when absent; no code here compares it against anything.
     */
    @SerializedName("errorCode")
    public int errorCode;
    @SerializedName("errorMessage")
    public String errorMessage;
    /**
     * result is a single object, unlike the list in JBeanHomeHot; it is null when the key is
     * missing, so each getter chain starting at getResult needs that check.
     */
    @SerializedName("result")
    public ResultBean result;
    /**
     * watchTime is a double here but a String in JBeanHomeHot; a missing key gives 0.0, and Gson
     * also accepts a quoted number such as "12.5" for this double.
     */
    @SerializedName("watchTime")
    public double watchTime;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public double getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(double watchTime) {
        this.watchTime = watchTime;
    }

    /**
     * ResultBean holds the detail fields of one item; primitive fields read as 0 or 0.0 when
     * missing and the rest as null.
     */
    public static class ResultBean implements Serializable {

        @SerializedName("Id")
        public int id;
        @SerializedName("type")
        public String type;
        @SerializedName("templateVersion")
        public String templateVersion;
        @SerializedName("templateURL")
        public String templateURL;
        @SerializedName("title")
        public String title;
        @SerializedName("subTitle")
        public String subTitle;
        @SerializedName("pageCount")
        public int pageCount;
        @SerializedName("thumbnailUrl")
        public String thumbnailUrl;
        @SerializedName("originURL")
        public String originURL;
        /**
         * subscribes and videoContent are typed Object, so Gson fills them by JSON shape with a
         * map, list, Double, String, Boolean or null; for example {"n":1} becomes a map whose
         * value is the Double 1.0.
         */
        @SerializedName("subscribes")
        public Object subscribes;
        @SerializedName("node")
        public String node;
        /**
         * adId is an int here; Gson also accepts a quoted numeric string such as "5", while a
         * non-numeric string makes the parse fail.
         */
        @SerializedName("adId")
        public int adId;
        @SerializedName("videoContent")
        public Object videoContent;
        @SerializedName("mainBody")
        public String mainBody;
        /**
         * time is a double and is returned unchanged; no unit conversion happens in this class.
         */
        @SerializedName("time")
        public double time;
        @SerializedName("source")
        public String source;
        @SerializedName("author")
        public String author;
        @SerializedName("pageIndex")
        public int pageIndex;
        /**
         * gameId is an int, so 0 stands for both an absent key and an explicit 0.
         */
        @SerializedName("gameId")
        public int gameId;
        @SerializedName("gameType")
        public String gameType;
        @SerializedName("headImageURL")
        public String headImageURL;
        @SerializedName("gameEvaluation")
        public String gameEvaluation;
        @SerializedName("referenceContentId")
        public String referenceContentId;
        /**
         * pageIndexNames is a plain string list; nothing here checks its size against pageCount or
         * pageIndex.
         */
        @SerializedName("pageIndexNames")
        public List<String> pageIndexNames;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTemplateVersion() {
            return templateVersion;
        }

        public void setTemplateVersion(String templateVersion) {
            this.templateVersion = templateVersion;
        }

        public String getTemplateURL() {
            return templateURL;
        }

        public void setTemplateURL(String templateURL) {
            this.templateURL = templateURL;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public String getOriginURL() {
            return originURL;
        }

        public void setOriginURL(String originURL) {
            this.originURL = originURL;
        }

        /**
         * Returns whatever Gson placed in the Object field, so readers must test its runtime type
         * before casting; Java serialization of this bean also needs that value to be
         * serializable.
         */
        public Object getSubscribes() {
            return subscribes;
        }

        public void setSubscribes(Object subscribes) {
            this.subscribes = subscribes;
        }

        public String getNode() {
            return node;
        }

        public void setNode(String node) {
            this.node = node;
        }

        public int getAdId() {
            return adId;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        /**
         * Same Object rule as getSubscribes: check the runtime type before casting.
         */
        public Object getVideoContent() {
            return videoContent;
        }

        public void setVideoContent(Object videoContent) {
            this.videoContent = videoContent;
        }

        public String getMainBody() {
            return mainBody;
        }

        public void setMainBody(String mainBody) {
            this.mainBody = mainBody;
        }

        public double getTime() {
            return time;
        }

        public void setTime(double time) {
            this.time = time;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameType() {
            return gameType;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public String getHeadImageURL() {
            return headImageURL;
        }

        public void setHeadImageURL(String headImageURL) {
            this.headImageURL = headImageURL;
        }

        public String getGameEvaluation() {
            return gameEvaluation;
        }

        public void setGameEvaluation(String gameEvaluation) {
            this.gameEvaluation = gameEvaluation;
        }

        public String getReferenceContentId() {
            return referenceContentId;
        }

        public void setReferenceContentId(String referenceContentId) {
            this.referenceContentId = referenceContentId;
        }

        public List<String> getPageIndexNames() {
            return pageIndexNames;
        }

        public void setPageIndexNames(List<String> pageIndexNames) {
            this.pageIndexNames = pageIndexNames;
        }
    }
}
