/*
 * Holds one headline item from JSON: a title, a subtitle, an icon, a url, a banner, a background
 * image and a period. Gson fills the fields by their @SerializedName keys, and the getters and
 * setters only read or replace them. The period initializer runs in the implicit constructor, so
 * it remains when the JSON omits the key.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class BeanToutiao {

    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("icon")
    public String icon;
    @SerializedName("url")
    public String url;
    @SerializedName("banner")
    public String banner;
    /**
     * The JSON key is "bg_img"; setBgImg keeps that snake-case spelling for its parameter.
     */
    @SerializedName("bg_img")
    public String bgImg;
    /**
     * The default is 5 * 1000 = 5000, kept when "period" is absent; an explicit value from the
     * JSON replaces it unchanged.
     */
    @SerializedName("period")
    public long period = 5 * 1000;

    public String getBanner() {
        return banner;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getIcon() {
        return icon;
    }

    public long getPeriod() {
        return period;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBgImg(String bg_img) {
        this.bgImg = bg_img;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
