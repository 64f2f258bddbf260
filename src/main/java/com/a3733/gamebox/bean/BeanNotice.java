/*
 * Holds one notice that Gson fills from the JSON keys named in each @SerializedName, or that the
 * one-string constructor builds locally. Getters and setters read and write the public fields
 * directly, with one exception: getTextColor turns the stored color string into an Android color
 * int and falls back to a fixed color when parsing fails. Because the class is Serializable, a
 * whole notice can go through Java serialization.
 */
package com.a3733.gamebox.bean;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import common.util.StringUtils;

import java.io.Serializable;

public class BeanNotice implements Serializable {

    @SerializedName("id")
    public int id;// id
    @SerializedName("title")
    public String title;// 标题
    @SerializedName("subtitle")
    public String subtitle;// 副标题
    @SerializedName("text_size")
    public int textSize = 15;// 字体大小
    @SerializedName("text_color")
    public String textColor;// 颜色
    @SerializedName("action_code")
    public int actionCode;
    @SerializedName("action_text")
    public String actionText;// 文本内容
    @SerializedName("content")
    public String content;// 内容
    @SerializedName("once_a_day")
    public int onceADay;// 是否一天显示一次
    @SerializedName("alert_period")
    public int alertPeriod;// 显示周期
    @SerializedName("enabled")
    public int enabled;// 是否启用
    @SerializedName("start_time")
    public long startTime;// 开始时间
    @SerializedName("end_time")
    public long endTime;// 结束时间
    @SerializedName("create_time")
    public long createTime;// 创建时间

    /**
     * Leaves every field at its Java default except textSize, which stays 15; Gson fills the rest
     * afterwards.
     */
    public BeanNotice() {
    }

    /**
     * Builds a notice locally from one string: the title gets the text itself, and the content is
     * the same text passed three times to StringUtils.appendToString.
     */
    public BeanNotice(String content) {
        this.title = content;
        this.content = StringUtils.appendToString(content, content, content);
    }

    public int getActionCode() {
        return actionCode;
    }

    public String getActionText() {
        return actionText;
    }

    public int getAlertPeriod() {
        return alertPeriod;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getEnabled() {
        return enabled;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getOnceADay() {
        return onceADay;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a set of color names. For example,
     * "#00ff00" yields 0xFF00FF00. A null, empty or malformed string makes it throw, and catching
     * Exception covers all of these cases.
     */
    public int getTextColor() {
        try {
            return Color.parseColor(textColor);
        } catch (Exception e) {
            // This fallback is fully opaque, giving 0xFFFF3200, so callers get a usable color int
            // and never an exception.
            return Color.parseColor("#ff3200");
        }
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTitle() {
        return title;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setAlertPeriod(int alertPeriod) {
        this.alertPeriod = alertPeriod;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOnceADay(int onceADay) {
        this.onceADay = onceADay;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
