/*
 * Maps the JSON reply for a created order: data becomes OrderBean, holding the member and xh_id as
 * ints, an rmb amount, an order id, a status code, a pay_url string and an ss_id string. Nothing
 * here validates or opens pay_url.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanIxneLorCreateOrder extends JBeanBase implements Serializable {

    @SerializedName("data")
    public OrderBean data;

    public OrderBean getData() {
        return data;
    }

    public void setData(OrderBean data) {
        this.data = data;
    }

    public static class OrderBean implements Serializable {
        @SerializedName("mem_id")
        public int memId;

        /**
         * A JSON string such as "7" also parses into this int, but a fractional or non-numeric
         * value makes Gson throw.
         */
        @SerializedName("xh_id")
        public int xhId;

        @SerializedName("pay_url")
        public String payUrl;

        /**
         * A float, so 0.1 is stored approximately: (double) 0.1f is 0.10000000149011612.
         */
        @SerializedName("rmb")
        public float rmb;

        /**
         * order_id and ss_id are text, so long identifiers keep every digit instead of passing
         * through a number type.
         */
        @SerializedName("order_id")
        public String orderId;

        @SerializedName("status")
        public int status;

        @SerializedName("ss_id")
        public String ssId;

        public int getMemId() {
            return memId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public float getRmb() {
            return rmb;
        }

        public String getSsId() {
            return ssId;
        }

        public int getStatus() {
            return status;
        }

        public int getXhId() {
            return xhId;
        }

        public void setMemId(int memId) {
            this.memId = memId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setRmb(float rmb) {
            this.rmb = rmb;
        }

        public void setSsId(String ssId) {
            this.ssId = ssId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setXhId(int xhId) {
            this.xhId = xhId;
        }
    }
}
