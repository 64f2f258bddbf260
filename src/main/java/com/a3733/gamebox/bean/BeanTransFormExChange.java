/*
 * Carries one exchange option whose fields Gson fills from the JSON keys named in the
 * SerializedName annotations, and which implements Serializable. Each accessor only reads or
 * writes its public field. The String fields rmbStr and zydStr are separate from the numeric money
 * and zyd, so nothing keeps them in step.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanTransFormExChange implements Serializable {
    @SerializedName("content")
    public String content;
    @SerializedName("coupon_id")
    public int couponId;
    @SerializedName("id")
    public int id;
    /**
     * A primitive boolean, so it reads false when the JSON omits is_task.
     */
    @SerializedName("is_task")
    public boolean isTask;
    /**
     * Stored as a double, as is reachMoney, so amounts carry binary floating-point rounding: 0.1,
     * for example, is not held exactly, and equality checks between amounts can fail.
     */
    @SerializedName("money")
    public double money;
    @SerializedName("period")
    public int period;
    @SerializedName("reach_money")
    public double reachMoney;
    @SerializedName("rmb_str")
    public String rmbStr;
    @SerializedName("zyd")
    public int zyd;
    @SerializedName("zyd_str")
    public String zydStr;

    public String getContent() {
        return content;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public int getPeriod() {
        return period;
    }

    public double getReachMoney() {
        return reachMoney;
    }

    public String getRmbStr() {
        return rmbStr;
    }

    public int getZyd() {
        return zyd;
    }

    public String getZydStr() {
        return zydStr;
    }

    /**
     * The getter keeps the doubled Is prefix built from the field name isTask; any caller that
     * looks up accessors by name must use isIsTask.
     */
    public boolean isIsTask() {
        return isTask;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsTask(boolean isTask) {
        this.isTask = isTask;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setReachMoney(double reachMoney) {
        this.reachMoney = reachMoney;
    }

    public void setRmbStr(String rmbStr) {
        this.rmbStr = rmbStr;
    }

    public void setZyd(int zyd) {
        this.zyd = zyd;
    }

    public void setZydStr(String zydStr) {
        this.zydStr = zydStr;
    }
}
