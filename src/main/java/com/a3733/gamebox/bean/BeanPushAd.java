/*
 * Holds one push ad. Gson fills it from the JSON keys in @SerializedName, or
 * BeanPushAdDao.readEntity rebuilds it from a BEAN_PUSH_AD row through the 19-argument
 * constructor. The DAO binds and reads the fields through these exact getter and setter names,
 * such as getCTime, getSTime and getIsFullScreen, in column order 0 to 18. Renaming an accessor,
 * or adding or reordering a field, therefore means changing the DAO's Properties, createTable,
 * both bindValues methods and both readEntity methods in step.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanPushAd implements Serializable {

    @SerializedName("id")
    public String id;// id

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("tui_type")
    public String tuiType;

    @SerializedName("tui_type_id")
    public String tuiTypeId;

    @SerializedName("c_time")
    public String cTime;

    @SerializedName("s_time")
    public String sTime;

    @SerializedName("device")
    public String device;

    @SerializedName("tui_status")
    public String tuiStatus;

    @SerializedName("image")
    public String image;

    @SerializedName("image_long")
    public String imageLong;

    @SerializedName("url")
    public String url;

    @SerializedName("action")
    public int action;// 点击动作

    @SerializedName("expiration_time")
    public long expirationTime;// 到期时间

    @SerializedName("display_time")
    public long displayTime;// 显示时间

    @SerializedName("tui_cate")
    public String tuiCate;

    @SerializedName("is_full_screen")
    public boolean isFullScreen;

    @SerializedName("is_test")
    public boolean isTest;

    @SerializedName("updatedAt")
    public long updatedAt;

    /**
     * Needed by Gson. It leaves strings null, numbers 0 and booleans false until fields are
     * filled.
     */
    public BeanPushAd() {
    }

    /**
     * The parameter order matches the DAO's column order, id at 0 through updatedAt at 18.
     * readEntity passes cursor values positionally, so swapping two parameters of the same type
     * would silently swap the fields.
     */
    public BeanPushAd(String id, String title, String desc, String tuiType,
            String tuiTypeId, String cTime, String sTime, String device,
            String tuiStatus, String image, String imageLong, String url,
            int action, long expirationTime, long displayTime, String tuiCate,
            boolean isFullScreen, boolean isTest, long updatedAt) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.tuiType = tuiType;
        this.tuiTypeId = tuiTypeId;
        this.cTime = cTime;
        this.sTime = sTime;
        this.device = device;
        this.tuiStatus = tuiStatus;
        this.image = image;
        this.imageLong = imageLong;
        this.url = url;
        this.action = action;
        this.expirationTime = expirationTime;
        this.displayTime = displayTime;
        this.tuiCate = tuiCate;
        this.isFullScreen = isFullScreen;
        this.isTest = isTest;
        this.updatedAt = updatedAt;
    }

    public int getAction() {
        return action;
    }

    public String getCTime() {
        return cTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getDevice() {
        return device;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageLong() {
        return imageLong;
    }

    /**
     * Named getIsFullScreen rather than isFullScreen; BeanPushAdDao calls this name when binding
     * column 17.
     */
    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    public boolean getIsTest() {
        return isTest;
    }

    public String getSTime() {
        return sTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTuiCate() {
        return tuiCate;
    }

    public String getTuiStatus() {
        return tuiStatus;
    }

    public String getTuiType() {
        return tuiType;
    }

    public String getTuiTypeId() {
        return tuiTypeId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCTime(String cTime) {
        this.cTime = cTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageLong(String imageLong) {
        this.imageLong = imageLong;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public void setIsTest(boolean isTest) {
        this.isTest = isTest;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTuiCate(String tuiCate) {
        this.tuiCate = tuiCate;
    }

    public void setTuiStatus(String tuiStatus) {
        this.tuiStatus = tuiStatus;
    }

    public void setTuiType(String tuiType) {
        this.tuiType = tuiType;
    }

    public void setTuiTypeId(String tuiTypeId) {
        this.tuiTypeId = tuiTypeId;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
