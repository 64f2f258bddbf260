/*
 * Maps one wallpaper gallery in detail: many of the same text fields as a JBeanWallPaper entry,
 * though without its cover, modify_time and destination fields, plus a tags list and a pictures
 * list. Each picture carries a title, text values, several URLs, sizes as text, comment data and a
 * file_url typed Object, so its Java class depends on the JSON value. It does not extend
 * JBeanBase, so these keys sit at the top level of the JSON, and a missing key leaves null or 0.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanWallPaperDetail implements Serializable {

    /**
     * A String like JBeanWallPaper.DataBean.galleryId, so an id from the list page can be matched
     * to this detail with equals.
     */
    @SerializedName("galleryId")
    public String galleryId;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * Kept as text and not checked against pictures.size().
     */
    @SerializedName("picsum")
    public String picsum;

    /**
     * clicks and commentCount are strings, so adding to a count means parsing first, for example
     * Integer.parseInt("41") + 1 = 42, with a null check before it.
     */
    @SerializedName("clicks")
    public String clicks;

    @SerializedName("created")
    public String created;

    @SerializedName("updated")
    public String updated;

    @SerializedName("commentCount")
    public String commentCount;

    @SerializedName("manager_id")
    public String managerId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    /**
     * Uses the TagsBean nested in this class, not the one in JBeanWallPaper.DataBean despite the
     * matching keys; null when the key is missing.
     */
    @SerializedName("tags")
    public List<TagsBean> tags;

    /**
     * Gson builds an ArrayList of PicturesBean in JSON order; null when the key is missing and
     * empty for [].
     */
    @SerializedName("pictures")
    public List<PicturesBean> pictures;

    public String getAvatar() {
        return avatar;
    }

    public String getClicks() {
        return clicks;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPicsum() {
        return picsum;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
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

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPicsum(String picsum) {
        this.picsum = picsum;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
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
     * Static nested, so Gson and Java serialization can create it without a JBeanWallPaperDetail
     * instance; all three fields are text.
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

    /**
     * One element of pictures; Gson fills it by reflection, with each annotated key mapping to one
     * field below.
     */
    public static class PicturesBean implements Serializable {
        @SerializedName("title")
        public String title;

        /**
         * ding and cai are text values taken as sent; nothing here parses or compares them.
         */
        @SerializedName("ding")
        public String ding;

        @SerializedName("cai")
        public String cai;

        /**
         * Kept as the string sent; nothing here interprets it.
         */
        @SerializedName("old")
        public String old;

        /**
         * Typed Object, so Gson picks the Java class from the JSON value: a string gives String, a
         * number gives Double (5 becomes 5.0), an object gives a Map, an array gives a List and
         * null gives null. Readers must check the type with instanceof before casting, and Java
         * serialization of this bean succeeds only if that runtime value is serializable.
         */
        @SerializedName("file_url")
        public Object fileUrl;

        /**
         * url, mp4_url and video_url are separate keys; nothing here chooses between them or
         * checks that any of them is set.
         */
        @SerializedName("url")
        public String url;

        @SerializedName("source")
        public String source;

        @SerializedName("mp4_url")
        public String mp4Url;

        @SerializedName("video_url")
        public String videoUrl;

        /**
         * cmtMd5 and cmtUrl are stored as sent; nothing here checks one against the other.
         */
        @SerializedName("cmtMd5")
        public String cmtMd5;

        @SerializedName("cmtUrl")
        public String cmtUrl;

        @SerializedName("picDesc")
        public String picDesc;

        /**
         * picId is text, so a numeric JSON id arrives as its digits and is compared with equals.
         */
        @SerializedName("picId")
        public String picId;

        @SerializedName("coverUrl")
        public String coverUrl;

        /**
         * fileWidth and fileHeight are text, unlike the int comment below; "720" and "1280" give a
         * ratio of 720f / 1280f = 0.5625 only after parsing.
         */
        @SerializedName("fileWidth")
        public String fileWidth;

        @SerializedName("fileHeight")
        public String fileHeight;

        /**
         * The one int among the picture fields; a missing key gives 0, a JSON string such as "3"
         * still parses, and "" makes Gson throw.
         */
        @SerializedName("comment")
        public int comment;

        public String getCai() {
            return cai;
        }

        public String getCmtMd5() {
            return cmtMd5;
        }

        public String getCmtUrl() {
            return cmtUrl;
        }

        public int getComment() {
            return comment;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDing() {
            return ding;
        }

        public String getFileHeight() {
            return fileHeight;
        }

        public Object getFileUrl() {
            return fileUrl;
        }

        public String getFileWidth() {
            return fileWidth;
        }

        public String getMp4Url() {
            return mp4Url;
        }

        public String getOld() {
            return old;
        }

        public String getPicDesc() {
            return picDesc;
        }

        public String getPicId() {
            return picId;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setCai(String cai) {
            this.cai = cai;
        }

        public void setCmtMd5(String cmtMd5) {
            this.cmtMd5 = cmtMd5;
        }

        public void setCmtUrl(String cmtUrl) {
            this.cmtUrl = cmtUrl;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDing(String ding) {
            this.ding = ding;
        }

        public void setFileHeight(String fileHeight) {
            this.fileHeight = fileHeight;
        }

        public void setFileUrl(Object fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setFileWidth(String fileWidth) {
            this.fileWidth = fileWidth;
        }

        public void setMp4Url(String mp4Url) {
            this.mp4Url = mp4Url;
        }

        public void setOld(String old) {
            this.old = old;
        }

        public void setPicDesc(String picDesc) {
            this.picDesc = picDesc;
        }

        public void setPicId(String picId) {
            this.picId = picId;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
