/*
 * Gson target for a response whose data object holds one list array of BeanCoupon items.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanCoupon extends JBeanBase implements Serializable {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        @SerializedName("list")
        public List<BeanCoupon> couponList;

        public List<BeanCoupon> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<BeanCoupon> couponList) {
            this.couponList = couponList;
        }
    }
}
