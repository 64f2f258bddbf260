/*
 * Holds one order record as returned in JSON, with Gson filling each public field from the key in
 * its SerializedName annotation and nesting the snapshot, game, status and platform beans. The
 * getters and setters only read and write those same fields, with no checks or conversions. Gson
 * sets the fields by reflection and never calls the setters. Because the class is Serializable, an
 * instance can be passed whole through Java serialization, which also walks the nested beans and
 * the platform list.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so the nested types and the list contents
 * must themselves be Serializable, or writing an instance throws NotSerializableException. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing members changes it.
 */
public class BeanIxneLorOrder implements Serializable{

    /**
     * Gson leaves a field at its Java default when its key is absent: 0 for the numeric ids and
     * amounts, and null for this snapshot, the game, the strings, statusInfo and platforms.
     * Readers of the nested beans and the list must therefore null-check.
     */
    @SerializedName("trade_snapshot")
    public BeanTradeSnapShot tradeSnapshot;
    @SerializedName("game")
    public BeanGame game;
    @SerializedName("xh_id")
    public int xhId;
    @SerializedName("seller_id")
    public int sellerId;
    @SerializedName("mem_id")
    public int memId;
    @SerializedName("ss_id")
    public int ssId;
    @SerializedName("order_id")
    public String orderId;
    /**
     * The amount is a float, so values such as 0.1 are stored only approximately, and formatting
     * or summing several of them can show rounding error.
     */
    @SerializedName("rmb")
    public float rmb;
    @SerializedName("gain_ptb")
    public int gainPtb;
    @SerializedName("status")
    public int status;
    @SerializedName("pay_mode")
    public int payMode;
    @SerializedName("trade_no")
    public String tradeNo;
    @SerializedName("pay_time")
    public long payTime;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("update_time")
    public long updateTime;
    @SerializedName("status_info")
    public BeanStatus statusInfo;
    @SerializedName("countdown")
    public int countdown;
    @SerializedName("gold_num")
    public int goldNum;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("pay_mode_str")
    public String payModeStr;
    /**
     * getPlatforms returns, and setPlatforms stores, this exact list reference, so changes a
     * caller makes to the list show up in this order.
     */
    @SerializedName("platforms")
    public List<BeanPlatform> platforms;

    public BeanTradeSnapShot getTradeSnapshot() {
        return tradeSnapshot;
    }

    public void setTradeSnapshot(BeanTradeSnapShot tradeSnapshot) {
        this.tradeSnapshot = tradeSnapshot;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public int getXhId() {
        return xhId;
    }

    public void setXhId(int xhId) {
        this.xhId = xhId;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getMemId() {
        return memId;
    }

    public void setMemId(int memId) {
        this.memId = memId;
    }

    public int getSsId() {
        return ssId;
    }

    public void setSsId(int ssId) {
        this.ssId = ssId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public float getRmb() {
        return rmb;
    }

    public void setRmb(float rmb) {
        this.rmb = rmb;
    }

    public int getGainPtb() {
        return gainPtb;
    }

    public void setGainPtb(int gainPtb) {
        this.gainPtb = gainPtb;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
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

    public BeanStatus getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(BeanStatus statusInfo) {
        this.statusInfo = statusInfo;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPayModeStr() {
        return payModeStr;
    }

    public void setPayModeStr(String payModeStr) {
        this.payModeStr = payModeStr;
    }

    public List<BeanPlatform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<BeanPlatform> platforms) {
        this.platforms = platforms;
    }
}
