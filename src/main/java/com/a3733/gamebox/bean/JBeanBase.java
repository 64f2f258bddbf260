/*
 * Shared envelope read from the top level of each response: code, msg, time, points and ip, which
 * the JBean subclasses here inherit while adding a data field of their own shape.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanBase {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    /**
     * time is a long and points a list of BeanPoints; when their keys are absent they stay 0 and
     * null.
     */
    @SerializedName("time")
    public long time;
    @SerializedName("points")
    public List<BeanPoints> points;

    @SerializedName("ip")
    public String ip;

    public int getCode() {
        return code;
    }

    public String getIp() {
        return ip;
    }

    public List<BeanPoints> getPoints() {
        return points;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPoints(List<BeanPoints> points) {
        this.points = points;
    }

    public long getTime() {
        return time;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(long time) {
        this.time = time;
    }


}
