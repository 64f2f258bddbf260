/*
 * Plain holder for a response envelope: a numeric code, a message, a data payload kept as a single
 * string, an ip string and a long time value.
 */
package com.a3733.gamebox.bean;

public class BeanResult {
    public int code;
    public String msg;
    /**
     * Typed as String, so this class maps no nested structure for the payload; any parsing of its
     * contents happens elsewhere.
     */
    public String data;
    public String ip;
    public long time;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getIp() {
        return ip;
    }

    public String getMsg() {
        return msg;
    }

    public long getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
