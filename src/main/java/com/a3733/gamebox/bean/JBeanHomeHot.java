/*
 * Gson-mapped holder for a JSON list response: a top-level object with an error code, an error
 * message, a watch time and a result list of ResultBean items, each of which may carry one level
 * of ChildElementsBean entries. Gson fills the public fields through their @SerializedName keys,
 * and the getters and setters are plain accessors, so no method depends on another or on call
 * order. A key absent from the JSON leaves its field at the Java default: 0 for errorCode, false
 * for dataPackage and null for the String and List fields. All three classes implement
 * Serializable, so a tree built by Gson, whose lists are ArrayList instances, can go through Java
 * serialization as a whole.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeHot implements Serializable {

    /**
     * errorCode is a primitive int, so a response without this key reads as 0, the same as an
     * explicit 0; nothing in this class interprets the value.
     */
    @SerializedName("errorCode")
    public int errorCode;
    @SerializedName("errorMessage")
    public String errorMessage;
    /**
     * watchTime keeps the raw text; Gson's String adapter also accepts a JSON number or boolean
     * here and stores its text, so 1500 becomes "1500", and any arithmetic needs parsing by the
     * reader.
     */
    @SerializedName("watchTime")
    public String watchTime;
    /**
     * result is null when the key is missing and an empty list when the JSON has []; Gson builds
     * an ArrayList for this List type, which keeps the whole tree serializable.
     */
    @SerializedName("result")
    public List<ResultBean> result;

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

    public String getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the given reference as is; later changes to that list show up here, and a list type
     * that is not Serializable makes Java serialization of this object fail.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * ResultBean is one entry of result; each field is set by Gson from the matching key and stays
     * null when that key is absent.
     */
    public static class ResultBean implements Serializable {

        @SerializedName("contentId")
        public String contentId;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("sourceName")
        public String sourceName;
        /**
         * readingCount and commentsCount are Strings, not numbers, so sorting or adding them
         * requires parsing; a JSON number such as 37 arrives as "37".
         */
        @SerializedName("readingCount")
        public String readingCount;
        @SerializedName("commentsCount")
        public String commentsCount;
        @SerializedName("contentURL")
        public String contentURL;
        @SerializedName("contentType")
        public String contentType;
        @SerializedName("updateTime")
        public String updateTime;
        /**
         * adId is a String here, while JBeanHomeHotDetail maps its adId key to an int, so code
         * moving a value between the two must convert it.
         */
        @SerializedName("adId")
        public String adId;
        @SerializedName("authorName")
        public String authorName;
        @SerializedName("authorHeadImageURL")
        public String authorHeadImageURL;
        @SerializedName("type")
        public String type;
        /**
         * badges and thumbnailURLs may each be null, empty or hold any number of strings; nothing
         * here limits or checks their size.
         */
        @SerializedName("badges")
        public List<String> badges;
        @SerializedName("thumbnailURLs")
        public List<String> thumbnailURLs;
        /**
         * childElements holds the nested entries of this item as ChildElementsBean objects, giving
         * a two-level tree under result.
         */
        @SerializedName("childElements")
        public List<ChildElementsBean> childElements;
        @SerializedName("duration")
        public String duration;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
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

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getReadingCount() {
            return readingCount;
        }

        public void setReadingCount(String readingCount) {
            this.readingCount = readingCount;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public void setCommentsCount(String commentsCount) {
            this.commentsCount = commentsCount;
        }

        public String getContentURL() {
            return contentURL;
        }

        public void setContentURL(String contentURL) {
            this.contentURL = contentURL;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getAuthorHeadImageURL() {
            return authorHeadImageURL;
        }

        public void setAuthorHeadImageURL(String authorHeadImageURL) {
            this.authorHeadImageURL = authorHeadImageURL;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getBadges() {
            return badges;
        }

        public void setBadges(List<String> badges) {
            this.badges = badges;
        }

        public List<String> getThumbnailURLs() {
            return thumbnailURLs;
        }

        public void setThumbnailURLs(List<String> thumbnailURLs) {
            this.thumbnailURLs = thumbnailURLs;
        }

        /**
         * Returns the live nested list; null means the key was absent rather than that the item
         * has an empty list.
         */
        public List<ChildElementsBean> getChildElements() {
            return childElements;
        }

        public void setChildElements(List<ChildElementsBean> childElements) {
            this.childElements = childElements;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        /**
         * ChildElementsBean repeats most ResultBean keys but has no sourceName or duration and
         * adds dataPackage; since it is a separate class, a key added to one is not read by the
         * other.
         */
        public static class ChildElementsBean implements Serializable {

            @SerializedName("type")
            public String type;
            @SerializedName("authorHeadImageURL")
            public String authorHeadImageURL;
            @SerializedName("authorName")
            public String authorName;
            @SerializedName("commentsCount")
            public String commentsCount;
            @SerializedName("readingCount")
            public String readingCount;
            @SerializedName("contentId")
            public String contentId;
            @SerializedName("contentURL")
            public String contentURL;
            @SerializedName("description")
            public String description;
            @SerializedName("title")
            public String title;
            @SerializedName("updateTime")
            public String updateTime;
            /**
             * dataPackage is a primitive boolean, so it is false both when the key says false and
             * when the key is missing.
             */
            @SerializedName("dataPackage")
            public boolean dataPackage;
            /**
             * This childElements is a String rather than a list, so Gson reads a string, number or
             * boolean here, and a JSON array under this key makes the parse of the whole response
             * throw; nesting through typed beans ends at this level.
             */
            @SerializedName("childElements")
            public String childElements;
            @SerializedName("badges")
            public List<String> badges;
            @SerializedName("thumbnailURLs")
            public List<String> thumbnailURLs;
            @SerializedName("contentType")
            public String contentType;
            @SerializedName("adId")
            public String adId;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAuthorHeadImageURL() {
                return authorHeadImageURL;
            }

            public void setAuthorHeadImageURL(String authorHeadImageURL) {
                this.authorHeadImageURL = authorHeadImageURL;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getCommentsCount() {
                return commentsCount;
            }

            public void setCommentsCount(String commentsCount) {
                this.commentsCount = commentsCount;
            }

            public String getReadingCount() {
                return readingCount;
            }

            public void setReadingCount(String readingCount) {
                this.readingCount = readingCount;
            }

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public String getContentURL() {
                return contentURL;
            }

            public void setContentURL(String contentURL) {
                this.contentURL = contentURL;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * The boolean accessor uses the is prefix to match the primitive field; its value
             * never shows whether the key was present.
             */
            public boolean isDataPackage() {
                return dataPackage;
            }

            public void setDataPackage(boolean dataPackage) {
                this.dataPackage = dataPackage;
            }

            /**
             * Returns the text form set by Gson or by setChildElements, not a parsed list.
             */
            public String getChildElements() {
                return childElements;
            }

            public void setChildElements(String childElements) {
                this.childElements = childElements;
            }

            /**
             * Same live-reference rule as the outer badges list: changes through the returned list
             * alter this child.
             */
            public List<String> getBadges() {
                return badges;
            }

            public void setBadges(List<String> badges) {
                this.badges = badges;
            }

            public List<String> getThumbnailURLs() {
                return thumbnailURLs;
            }

            public void setThumbnailURLs(List<String> thumbnailURLs) {
                this.thumbnailURLs = thumbnailURLs;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }
        }
    }
}
