/*
 * Gson model for a status response that sends the state twice: status as a plain int and
 * status_info as a BeanStatus object. The two keys are parsed independently, so nothing here keeps
 * them consistent, and a missing status reads as 0.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 小号交易详情状态
 */
public class JBeanIxneLorStatus extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("status")
        public int status;
        @SerializedName("status_info")
        public BeanStatus statusInfo;

        public int getStatus() {
            return status;
        }

        public BeanStatus getStatusInfo() {
            return statusInfo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusInfo(BeanStatus statusInfo) {
            this.statusInfo = statusInfo;
        }
    }
}
