/*
 * Gson-mapped record for one collection shown on a home page, carrying its title, colours, two
 * banner values, description, counters and timestamps. Each field is bound to a snake_case JSON
 * key by its annotation, so renaming a Java field is harmless but changing an annotation value
 * changes which key is read. It is Serializable, so an instance can be written out whole by Java
 * serialization. No logic runs beyond the getters and setters.
 */
package com.a3733.gamebox.bean.homepage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanHomeCollect implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title; // 标题
    /**
     * Game ids arrive as one string, not a list; no code here splits it, so any parsing is up to
     * the reader.
     */
    @SerializedName("game_ids")
    public String gameIds; // 游戏id
    @SerializedName("color")
    public String color;
    @SerializedName("font_color")
    public String fontColor;
    @SerializedName("banner")
    public String banner;
    @SerializedName("list_banner")
    public String listBanner;
    @SerializedName("desc")
    public String desc;
    /**
     * Numeric fields stay at 0 when their key is absent from the JSON, so a real 0 cannot be told
     * apart from a missing value.
     */
    @SerializedName("clicks")
    public int clicks;
    @SerializedName("status")
    public int status;
    /**
     * The time unit of these two longs is not fixed by this class; it stores whatever number the
     * response holds.
     */
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("update_time")
    public long updateTime;
    @SerializedName("update_by")
    public String updateBy;

    public String getBanner() {
        return banner;
    }

    public int getClicks() {
        return clicks;
    }

    public String getColor() {
        return color;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getGameIds() {
        return gameIds;
    }

    public String getId() {
        return id;
    }

    public String getListBanner() {
        return listBanner;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setGameIds(String gameIds) {
        this.gameIds = gameIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListBanner(String listBanner) {
        this.listBanner = listBanner;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
