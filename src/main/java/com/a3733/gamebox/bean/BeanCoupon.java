/*
 * Holds one coupon parsed by Gson, with each field tied to a fixed JSON key so Java names can
 * change without breaking parsing. It extends JBeanBase and is Serializable; under Java
 * serialization, fields of a non-Serializable superclass would not be written.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanCoupon extends JBeanBase implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("game_id")
    public String gameId; // 游戏id
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int type;
    @SerializedName("money")
    public int money; // 金额
    /**
     * Stored as a whole-number int like money, so any fractional JSON value would not parse into
     * it.
     */
    @SerializedName("reach_money")
    public int reachMoney;
    @SerializedName("remark")
    public String remark;
    @SerializedName("expire_time")
    public long expireTime; // 过期时间
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("state")
    public int state;
    @SerializedName("take_status") //是否已领取
    public boolean getStatus;
    @SerializedName("period")
    public long period;


    public long getCreateTime() {
        return createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getGameId() {
        return gameId;
    }

    public int getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getPeriod() {
        return period;
    }

    public int getReachMoney() {
        return reachMoney;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isGetStatus() {
        return getStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGetStatus(boolean getStatus) {
        this.getStatus = getStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public void setReachMoney(int reachMoney) {
        this.reachMoney = reachMoney;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
