/*
 * Holds one page of wallpaper galleries: four paging numbers and a data list of gallery entries,
 * each with cover image fields, counters, author fields, a destination URL and a list of tags.
 * Nothing here relates the paging numbers to each other or to the size of data, and every gallery
 * field, counts and sizes included, is kept as text.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged wallpaper list as read by Gson. Unlike the IxneLor beans it does not extend JBeanBase, so
 * the paging keys sit at the top level of the JSON. A key absent from the JSON leaves its int at 0
 * and its reference at null. No serialVersionUID is declared, so adding or removing a field
 * changes the computed one, and instances serialized before the change then fail to read back.
 */
public class JBeanWallPaper implements Serializable {

    /**
     * pageNum, pageSize, totalPage and totalRecord are taken as sent; nothing here checks, for
     * example, that pageNum does not exceed totalPage.
     */
    @SerializedName("pageNum")
    public int pageNum;

    @SerializedName("pageSize")
    public int pageSize;

    @SerializedName("totalPage")
    public int totalPage;

    @SerializedName("totalRecord")
    public int totalRecord;

    /**
     * Here data is the list itself, not an object that wraps a list as in the IxneLor replies; it
     * is null when the key is missing and empty for [].
     */
    @SerializedName("data")
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Static nested; it declares its own TagsBean, a separate type from
     * JBeanWallPaperDetail.TagsBean even though the keys match, so a tag of one type cannot be
     * passed where the other is expected.
     */
    public static class DataBean implements Serializable {
        /**
         * A String, so a numeric JSON id arrives as its text, for example 123 becomes "123";
         * compare ids with equals.
         */
        @SerializedName("galleryId")
        public String galleryId;

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        @SerializedName("manager_id")
        public String managerId;

        /**
         * coverWidth and coverHeight are text: an aspect ratio needs parsing first, for example
         * "1080" and "1920" give 1080f / 1920f = 0.5625, and a null or non-numeric value must be
         * handled before Integer.parseInt.
         */
        @SerializedName("coverUrl")
        public String coverUrl;

        @SerializedName("coverWidth")
        public String coverWidth;

        @SerializedName("coverHeight")
        public String coverHeight;

        /**
         * created and updated, like modify_time below, are kept as the strings sent; nothing here
         * parses them as dates.
         */
        @SerializedName("created")
        public String created;

        @SerializedName("updated")
        public String updated;

        /**
         * picsum, commentCount and clicks are kept as strings; sorting them as text puts "10"
         * before "9", so parse them before comparing.
         */
        @SerializedName("picsum")
        public String picsum;

        @SerializedName("commentCount")
        public String commentCount;

        @SerializedName("clicks")
        public String clicks;

        @SerializedName("modify_time")
        public String modifyTime;

        @SerializedName("nickname")
        public String nickname;

        @SerializedName("avatar")
        public String avatar;

        /**
         * Stored as received; nothing here checks or opens the URL.
         */
        @SerializedName("destUrl")
        public String destUrl;

        /**
         * Null when the tags key is missing and empty for [].
         */
        @SerializedName("tags")
        public List<TagsBean> tags;

        public String getAvatar() {
            return avatar;
        }

        public String getClicks() {
            return clicks;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getCoverHeight() {
            return coverHeight;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getCoverWidth() {
            return coverWidth;
        }

        public String getCreated() {
            return created;
        }

        public String getDescription() {
            return description;
        }

        public String getDestUrl() {
            return destUrl;
        }

        public String getGalleryId() {
            return galleryId;
        }

        public String getManagerId() {
            return managerId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPicsum() {
            return picsum;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated() {
            return updated;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setClicks(String clicks) {
            this.clicks = clicks;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public void setCoverHeight(String coverHeight) {
            this.coverHeight = coverHeight;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCoverWidth(String coverWidth) {
            this.coverWidth = coverWidth;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDestUrl(String destUrl) {
            this.destUrl = destUrl;
        }

        public void setGalleryId(String galleryId) {
            this.galleryId = galleryId;
        }

        public void setManagerId(String managerId) {
            this.managerId = managerId;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPicsum(String picsum) {
            this.picsum = picsum;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        /**
         * Each tag holds its id, name and tagsum as text; Gson reads numeric JSON values into them
         * as their literal digits.
         */
        public static class TagsBean implements Serializable {
            @SerializedName("tag_id")
            public String tagId;

            @SerializedName("tag_name")
            public String tagName;

            @SerializedName("tagsum")
            public String tagsum;

            public String getTagId() {
                return tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public String getTagsum() {
                return tagsum;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public void setTagsum(String tagsum) {
                this.tagsum = tagsum;
            }
        }
    }
}
