/*
 * Holds one trade snapshot record whose fields Gson fills from the JSON keys named in the
 * SerializedName annotations, and which can be written with Java serialization because it
 * implements Serializable. Each getter and setter reads or writes its public field directly with
 * no checks. The one exception is getSecret, which does not return the stored field as it is: it
 * passes it through ViewUtils.decryptByPublicKey and falls back to an empty string.
 */
package com.a3733.gamebox.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import common.view.ViewUtils;

import java.io.Serializable;
import java.util.List;

public class BeanTradeSnapShot implements Serializable {

    @SerializedName("ss_id")
    public int ssId;
    @SerializedName("trade_id")
    public int tradeId;
    @SerializedName("price")
    public int price;
    @SerializedName("gain_ptb")
    public int gainPtb;
    /**
     * Declared as a String, unlike the int price, so whatever text the JSON carries for pay_sum is
     * kept as it is, with no numeric parsing.
     */
    @SerializedName("pay_sum")
    public String paySum;
    @SerializedName("title")
    public String title;
    @SerializedName("game_area")
    public String gameArea;
    @SerializedName("ss_status")
    public int ssStatus;
    /**
     * Holds the value exactly as received; reading this public field directly skips the decryption
     * that getSecret applies.
     */
    @SerializedName("secret")
    public String secret;
    @SerializedName("desc")
    public String desc;
    @SerializedName("remark")
    public String remark;
    @SerializedName("show_time")
    public int showTime;
    /**
     * Stays null when the JSON has no images key; getImages hands back this same list reference,
     * so changes to it show up here.
     */
    @SerializedName("images")
    public List<String> images;
    @SerializedName("device_from")
    public int deviceFrom;

    public String getDesc() {
        return desc;
    }

    public int getDeviceFrom() {
        return deviceFrom;
    }

    public int getGainPtb() {
        return gainPtb;
    }

    public String getGameArea() {
        return gameArea;
    }

    public List<String> getImages() {
        return images;
    }

    public String getPaySum() {
        return paySum;
    }

    public int getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    // The stored secret is encrypted; it is decrypted with the embedded public key.
    public String getSecret() {
        // TextUtils.isEmpty treats null and a zero-length string alike, so both give an empty
        // string and no decryption is attempted.
        if (TextUtils.isEmpty(secret)) return "";
        try {
            // The key is a single string literal, spaces included, passed on every call; whatever
            // the call returns is given back unchanged.
            return ViewUtils.decryptByPublicKey(secret,"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDKFTVRiCqgSbvgoM9NWCPX9tnr 84u17yJE2jHBesklejdbtSTtiB1JvnWQW032mDmUQnH+oxkCb4+ys/Q/zp/njYDj kmUwJE6A7PPZQyDhyBhAeLEbDws6AwiYUyITUq62vpDpuIYjRO0DhJFSuCM5sg6Y rdHHo0qN+OSIa2wgAQIDAQAB");
        } catch (Exception e) {
            // Any exception is only logged, so a failed decryption reaches the caller as the same
            // empty string as a missing secret.
            e.printStackTrace();
        }
        return "";
    }

    public int getShowTime() {
        return showTime;
    }

    public int getSsId() {
        return ssId;
    }

    public int getSsStatus() {
        return ssStatus;
    }

    public String getTitle() {
        return title;
    }

    public int getTradeId() {
        return tradeId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceFrom(int deviceFrom) {
        this.deviceFrom = deviceFrom;
    }

    public void setGainPtb(int gainPtb) {
        this.gainPtb = gainPtb;
    }

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setPaySum(String paySum) {
        this.paySum = paySum;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stores the value unchanged; decryption happens again on every getSecret call, not here.
     */
    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setSsId(int ssId) {
        this.ssId = ssId;
    }

    public void setSsStatus(int ssStatus) {
        this.ssStatus = ssStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }
}
