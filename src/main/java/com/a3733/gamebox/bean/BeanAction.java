/*
 * Gson-mapped, Serializable record for one action entry: its code, pop type, style, texts, colors,
 * image and web urls, an extra id, a scale and an update time. Gson fills the fields from the JSON
 * keys named in the annotations. The three argument constructors build entries in code; each sets
 * a different subset and leaves the rest null or zero.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanAction implements Serializable {

    @SerializedName("pop_type")
    public int popType;

    @SerializedName("action_code")
    public int actionCode;
    @SerializedName("icon_url")
    public String iconUrl;

    @SerializedName("web_url")
    public String webUrl;

    @SerializedName("text1")
    public String text1;
    @SerializedName("bg_color")
    public String bgColor;
    @SerializedName("bg_img_url")
    public String bgImgUrl;
    @SerializedName("extra_id")
    public String extraId;

    /**
     * Because a no-argument constructor exists, Gson runs this initializer, so 2.7 stays whenever
     * the JSON has no scale key; in code, only the five-argument constructor or setScale replaces
     * it.
     */
    @SerializedName("scale")
    public double scale = 2.7;
    @SerializedName("update_time")
    public long updateTime;

    @SerializedName("style")
    public int style;

    public BeanAction() {
    }

    /**
     * Note the order: webUrl comes before iconUrl here, while the other constructors take iconUrl
     * right after the code or the extra id; all are Strings, so a swap compiles silently.
     */
    public BeanAction(int actionCode, String webUrl, String iconUrl) {
        this.actionCode = actionCode;
        this.webUrl = webUrl;
        this.iconUrl = iconUrl;
    }

    /**
     * Leaves webUrl, extraId and bgImgUrl null and scale at 2.7.
     */
    public BeanAction(int actionCode, String iconUrl, String text1, String bgColor) {
        this.actionCode = actionCode;
        this.iconUrl = iconUrl;
        this.text1 = text1;
        this.bgColor = bgColor;
    }

    /**
     * The only constructor that sets scale; extraId comes before iconUrl.
     */
    public BeanAction(int actionCode, String extraId, String iconUrl, String text1, double scale) {
        this.actionCode = actionCode;
        this.extraId = extraId;
        this.iconUrl = iconUrl;
        this.text1 = text1;
        this.scale = scale;
    }

    public int getActionCode() {
        return actionCode;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public String getExtraId() {
        return extraId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPopType() {
        return popType;
    }

    public double getScale() {
        return scale;
    }

    public int getStyle() {
        return style;
    }

    public String getText1() {
        return text1;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
