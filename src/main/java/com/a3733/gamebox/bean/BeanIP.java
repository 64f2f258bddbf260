/*
 * Plain entity holding an ip string, a data string and an int status, persisted by BeanIPDao with
 * ip as the text primary key.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanIP implements Serializable {

    public String ip;
    public String data;
    public int status;

    public BeanIP() {
    }

    /**
     * The argument order ip, data, status matches the order in which BeanIPDao.readEntity reads
     * cursor offsets 0, 1 and 2.
     */
    public BeanIP(String ip, String data, int status) {
        this.ip = ip;
        this.data = data;
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public String getIp() {
        return ip;
    }

    public int getStatus() {
        return status;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
