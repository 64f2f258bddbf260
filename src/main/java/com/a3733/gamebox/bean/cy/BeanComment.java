/*
 * Models one comment as Gson reads it from JSON, including its user, an optional reply target,
 * image strings and nested replies of the same type. Most fields map to JSON keys through
 * @SerializedName, while a second group (hotNo, topNo, viewType, local, dynamic, comments and
 * titleType) has no key annotation and comes with setters for code to fill. getImages differs from
 * the other getters because it wraps each stored string in a new ImageInfo. The class is
 * Serializable, so Java serialization of an instance also needs its BeanUser values and list
 * contents to be serializable.
 */
package com.a3733.gamebox.bean.cy;

import com.a3733.gamebox.bean.BeanUser;
import com.google.gson.annotations.SerializedName;

import lib.core.base.photo.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every getter except getImages returns its field directly, and every setter stores its argument
 * as given, with no null checks and no copying.
 */
public class BeanComment implements Serializable {

    @SerializedName("model")
    public String model;
    @SerializedName("floor_count")
    public int floorCount;
    @SerializedName("status")
    public int status;
    /**
     * top and elite are booleans here, so Gson needs JSON true or false (or the string "true" or
     * "false"); a number such as 1 aborts the parse.
     */
    @SerializedName("top")
    public boolean top;
    @SerializedName("elite")
    public boolean elite;
    @SerializedName("ip_location")
    public String ipLocation;
    /**
     * reply_outer_id and reply_comment_id are ints that stay 0 when their keys are absent, so a 0
     * cannot be told apart from a missing value.
     */
    @SerializedName("reply_outer_id")
    public int replyOuterId;
    @SerializedName("reply_comment_id")
    public int replyCommentId;
    @SerializedName("support_count")
    public int supportCount;
    @SerializedName("reply_count")
    public int replyCount;
    /**
     * A long, so any whole JSON number up to 9223372036854775807 fits; this class does not fix its
     * unit.
     */
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("content")
    public String content;
    /**
     * commentId and sourceId are Strings, so Gson also accepts a JSON number here and keeps its
     * text; compare these values with equals, not ==.
     */
    @SerializedName("comment_id")
    public String commentId;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("url")
    public String url;
    @SerializedName("user")
    public BeanUser user;
    /**
     * Null when the key is missing, so it must be checked before use.
     */
    @SerializedName("reply_user")
    public BeanUser replyUser; // 回复给某人评论
    @SerializedName("image")
    public String image;
    @SerializedName("gold_url")
    public String goldUrl;
    @SerializedName("class_id")
    public int classId;
    @SerializedName("source_id")
    public String sourceId;
    @SerializedName("images")
    public List<String> images;
    /**
     * Uses the same type as the outer class, so Gson parses replies recursively and each reply can
     * carry its own replies list; getReplies returns this list itself, not a copy.
     */
    @SerializedName("replies")
    public List<BeanComment> replies;
    public String hotNo;
    public String topNo;
    /**
     * Starts at 0 unless code calls setViewType.
     */
    public int viewType;
    public boolean local;
    public boolean dynamic;

    public boolean comments;

    public String titleType; // 用来区分相同viewType不同数据标题
    /**
     * title is read from JSON, while titleType just above it has no key and is set in code.
     */
    @SerializedName("title")
    public String title;

    public int getClassId() {
        return classId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFloorCount() {
        return floorCount;
    }

    public String getGoldUrl() {
        return goldUrl;
    }

    public String getHotNo() {
        return hotNo;
    }

    public String getImage() {
        return image;
    }

    /**
     * Builds a fresh list on every call. It is never null, and it is empty when images is null. It
     * holds one ImageInfo per string, in order; for example, two strings give two items. Edits to
     * the result do not reach images. This getter's type also differs from setImages, which takes
     * the raw strings.
     */
    public ArrayList<ImageInfo> getImages() {
        ArrayList<ImageInfo> imageSize = new ArrayList<>();
        if (images != null) {
            for (String image : images) {
                imageSize.add(new ImageInfo(image));
            }
        }
        return imageSize;
    }

    public String getIpLocation() {
        return ipLocation;
    }

    public String getModel() {
        return model;
    }

    public List<BeanComment> getReplies() {
        return replies;
    }

    public int getReplyCommentId() {
        return replyCommentId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getReplyOuterId() {
        return replyOuterId;
    }

    public BeanUser getReplyUser() {
        return replyUser;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleType() {
        return titleType;
    }

    public String getTopNo() {
        return topNo;
    }

    public String getUrl() {
        return url;
    }

    public BeanUser getUser() {
        return user;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isComments() {
        return comments;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isElite() {
        return elite;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isTop() {
        return top;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setComments(boolean comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public void setElite(boolean elite) {
        this.elite = elite;
    }

    public void setFloorCount(int floorCount) {
        this.floorCount = floorCount;
    }

    public void setGoldUrl(String goldUrl) {
        this.goldUrl = goldUrl;
    }

    public void setHotNo(String hotNo) {
        this.hotNo = hotNo;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through getImages and
     * through the field.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIpLocation(String ipLocation) {
        this.ipLocation = ipLocation;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setReplies(List<BeanComment> replies) {
        this.replies = replies;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplyOuterId(int replyOuterId) {
        this.replyOuterId = replyOuterId;
    }

    public void setReplyUser(BeanUser replyUser) {
        this.replyUser = replyUser;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setTopNo(String topNo) {
        this.topNo = topNo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(BeanUser user) {
        this.user = user;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Interface fields are implicitly public static final, so these three label strings, which
     * name the all, pinned and hot comment sections, act as constants; compare values against them
     * with equals.
     */
    public interface TitleType {
        String TITLE_ALL = "全部评论";
        String TITLE_TOP = "置顶评论";
        String TITLE_HOT = "热门评论";
    }
}
