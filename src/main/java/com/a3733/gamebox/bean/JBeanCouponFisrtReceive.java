/*
 * Response whose data object holds a single is_receive flag, read as a boolean.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanCouponFisrtReceive extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * Without is_receive in the JSON the field stays false, so a missing key and an explicit
         * false look the same to callers.
         */
        @SerializedName("is_receive")
        public boolean isReceive;

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }
    }
}
