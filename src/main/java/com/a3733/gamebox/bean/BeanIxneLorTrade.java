/*
 * Holds one trade listing from JSON, with Gson filling each public field from its SerializedName
 * key and with the game, status, image size and platform list as nested beans. Almost every
 * accessor reads or writes its field unchanged. The exception is getSecret, which never returns
 * the stored value itself; it returns the result of passing that value, together with a fixed
 * constant string, to b.H, or an empty string as a fallback. Gson writes fields directly and
 * setSecret stores its argument as is, so the raw value stays in the field and getSecret redoes
 * the call each time.
 */
package com.a3733.gamebox.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import e.z.b;

import java.io.Serializable;
import java.util.List;

public class BeanIxneLorTrade implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("mem_id")
    public int memId;
    @SerializedName("xh_id")
    public int xhId;
    @SerializedName("channel")
    public String channel;
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    /**
     * The price is a float while paySum is kept as a String, so the two cannot be compared or
     * combined without first parsing paySum.
     */
    @SerializedName("price")
    public float price;
    @SerializedName("gold_num")
    public int goldNum;
    @SerializedName("status")
    public int status;
    @SerializedName("status_info")
    public BeanStatus statusInfo;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("update_time")
    public long updateTime;
    @SerializedName("game_area")
    public String gameArea;
    @SerializedName("game")
    public BeanGame game;
    @SerializedName("gain_ptb")
    public int gainPtb;
    @SerializedName("device_from")
    public int deviceFrom;
    /**
     * getImages and getPlatforms return, and their setters store, the list references themselves,
     * so list changes made by a caller are visible through this object.
     */
    @SerializedName("images")
    public List<String> images;
    @SerializedName("image_info")
    public ImageInfoBean imageInfo;
    @SerializedName("platforms")
    public List<BeanPlatform> platforms;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("remark")
    public String remark;
    /**
     * This is the raw value from the "secret" key; read it through getSecret, which passes it to
     * b.H, rather than from this public field.
     */
    @SerializedName("secret")
    public String secret;
    @SerializedName("pay_time")
    public long payTime;
    @SerializedName("ss_id")
    public int ssId;
    /**
     * paySum holds the JSON text as sent; parse it before doing arithmetic, and expect null when
     * the key is absent.
     */
    @SerializedName("pay_sum")
    public String paySum;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("ss_status")
    public int ssStatus;
    @SerializedName("show_days")
    public int showDays;
    @SerializedName("xh_days")
    public int xhDays;
    @SerializedName("show_time")
    public long showTime;
    /**
     * ssStatus and ssUpdateTime sit beside status and updateTime as separate fields, and nothing
     * in this class keeps the two sets in step.
     */
    @SerializedName("ss_update_time")
    public long ssUpdateTime;


    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns an empty string for null or empty input, and also when b.H throws, so on those paths
     * callers get "" rather than null or an exception. No result is cached, so every call repeats
     * the work.
     */
    public String getSecret() {
        // TextUtils.isEmpty treats both null and "" as empty, so b.H is never called with either.
        if (TextUtils.isEmpty(secret)) return "";
        try {
            return b.H(secret,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDKFTVRiCqgSbvgoM9NWCPX9tnr 84u17yJE2jHBesklejdbtSTtiB1JvnWQW032mDmUQnH+oxkCb4+ys/Q/zp/njYDj kmUwJE6A7PPZQyDhyBhAeLEbDws6AwiYUyITUq62vpDpuIYjRO0DhJFSuCM5sg6Y rdHHo0qN+OSIa2wgAQIDAQAB");
        } catch (Exception e) {
            // Catching Exception covers every checked and runtime failure from b.H. The stack
            // trace goes to standard error, and the caller only sees the empty string, so a failed
            // call looks the same as a missing secret.
            e.printStackTrace();
            return "";
        }
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<BeanPlatform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<BeanPlatform> platforms) {
        this.platforms = platforms;
    }

    public int getDeviceFrom() {
        return deviceFrom;
    }

    public void setDeviceFrom(int deviceFrom) {
        this.deviceFrom = deviceFrom;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getMemId() {
        return memId;
    }

    public void setMemId(int memId) {
        this.memId = memId;
    }

    public int getXhId() {
        return xhId;
    }

    public void setXhId(int xhId) {
        this.xhId = xhId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BeanStatus getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(BeanStatus statusInfo) {
        this.statusInfo = statusInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getGameArea() {
        return gameArea;
    }

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public int getGainPtb() {
        return gainPtb;
    }

    public void setGainPtb(int gainPtb) {
        this.gainPtb = gainPtb;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getSsId() {
        return ssId;
    }

    public void setSsId(int ssId) {
        this.ssId = ssId;
    }

    public String getPaySum() {
        return paySum;
    }

    public void setPaySum(String paySum) {
        this.paySum = paySum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getSsStatus() {
        return ssStatus;
    }

    public void setSsStatus(int ssStatus) {
        this.ssStatus = ssStatus;
    }

    public ImageInfoBean getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfoBean imageInfo) {
        this.imageInfo = imageInfo;
    }

    public int getShowDays() {
        return showDays;
    }

    public void setShowDays(int showDays) {
        this.showDays = showDays;
    }

    public int getXhDays() {
        return xhDays;
    }

    public void setXhDays(int xhDays) {
        this.xhDays = xhDays;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getSsUpdateTime() {
        return ssUpdateTime;
    }

    public void setSsUpdateTime(long ssUpdateTime) {
        this.ssUpdateTime = ssUpdateTime;
    }

    /**
     * height and width carry no SerializedName, so under Gson's default naming they bind to the
     * JSON keys "height" and "width". Both read 0 when absent, so code computing an aspect ratio
     * from them must guard against dividing by zero.
     */
    public static class ImageInfoBean implements Serializable{

        public int height;
        public int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
