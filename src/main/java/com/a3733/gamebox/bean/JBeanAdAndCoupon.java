/*
 * Gson target for a response whose data object holds one pop_ad entry parsed as BeanAction and a
 * coupon_list array parsed into BeanCoupon items.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanAdAndCoupon extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is Serializable too because Java serialization of the outer object walks into data;
     * BeanAction and BeanCoupon have to be serializable as well for that to succeed.
     */
    public static class DataBean implements Serializable{

        @SerializedName("pop_ad")
        public BeanAction popAd;
        @SerializedName("coupon_list")
        public List<BeanCoupon> couponList;

        public List<BeanCoupon> getCouponList() {
            return couponList;
        }

        public BeanAction getPopAd() {
            return popAd;
        }

        public void setCouponList(List<BeanCoupon> couponList) {
            this.couponList = couponList;
        }

        public void setPopAd(BeanAction popAd) {
            this.popAd = popAd;
        }

    }
}
