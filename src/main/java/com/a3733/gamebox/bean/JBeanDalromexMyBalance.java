/*
 * Gson model for a balance response whose data object carries one bal value read as an int. Unlike
 * most beans here, it extends nothing and declares no code field.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取我的余额
 */
public class JBeanDalromexMyBalance implements Serializable{

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        @SerializedName("bal")
        public int bal;

        public int getBal() {
            return bal;
        }

        public void setBal(int bal) {
            this.bal = bal;
        }
    }
}
