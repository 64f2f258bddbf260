/*
 * Reads a data object whose list key holds payment records. Each record has an order id, a
 * creation time, a payway, a numeric status with its display string, and an amount. RecordBean
 * sits beside DataBean rather than inside it, and shares its name with a different class in
 * JBeanPtbRecord, so imports must pick the right outer class.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanPayRecord extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("list")
        public List<RecordBean> list;

        public List<RecordBean> getList() {
            return list;
        }

        public void setList(List<RecordBean> list) {
            this.list = list;
        }
    }

    public static class RecordBean {
        @SerializedName("order_id")
        public String orderId;
        /**
         * A long, so large numeric times fit; it is 0 when absent.
         */
        @SerializedName("create_time")
        public long createTime;
        @SerializedName("payway")
        public String payway;
        /**
         * status is an int code and status_str is a separate text from the same response. Nothing
         * here keeps them in step, so setting one through its setter leaves the other unchanged.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("status_str")
        public String statusStr;
        /**
         * A String, so a JSON number like 6.5 is kept as the text 6.5 and needs parsing before any
         * sum.
         */
        @SerializedName("amount")
        public String amount;

        public String getAmount() {
            return amount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayway() {
            return payway;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayway(String payway) {
            this.payway = payway;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }
    }
}
