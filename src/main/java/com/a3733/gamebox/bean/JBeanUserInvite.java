/*
 * Gson-mapped response whose "data" object holds a "list" array of DataItem records. Each record
 * describes one order with its id, amounts, payment fields, status, creation time and remark.
 * Amount-like values are kept as strings, while status and create_time are numbers.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanUserInvite extends JBeanBase {
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        
        /**
         * Null when the key is absent, while an empty JSON array gives an empty list.
         */
        @SerializedName("list")
        public List<DataItem> list;

        public List<DataItem> getList() {
            return list;
        }

        public void setList(List<DataItem> list) {
            this.list = list;
        }

        public static class DataItem {

            @SerializedName("order_id")
            public String orderId;

            /**
             * money, ptb_cnt and discount are Strings, so Gson keeps a JSON number as its literal
             * text: for example, 6.00 arrives as "6.00". Callers must parse these values before
             * doing any arithmetic.
             */
            @SerializedName("money")
            public String money;

            @SerializedName("ptb_cnt")
            public String ptbCnt;

            @SerializedName("discount")
            public String discount;

            /**
             * payway and pay_type come from two separate keys and are kept as two separate
             * strings.
             */
            @SerializedName("payway")
            public String payway;

            @SerializedName("pay_type")
            public String payType;
            
            /**
             * An int read as-is, with no range check. A missing key reads as 0.
             */
            @SerializedName("status")
            public int status;
            /**
             * Held as a long, so values beyond int range, such as 3000000000, fit without
             * overflow. This class does not fix the time unit.
             */
            @SerializedName("create_time")
            public long createTime;

            @SerializedName("remark")
            public String remark;

            public long getCreateTime() {
                return createTime;
            }

            public String getDiscount() {
                return discount;
            }

            public String getMoney() {
                return money;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getPayType() {
                return payType;
            }

            public String getPayway() {
                return payway;
            }

            public String getPtbCnt() {
                return ptbCnt;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPayway(String payway) {
                this.payway = payway;
            }

            public void setPtbCnt(String ptbCnt) {
                this.ptbCnt = ptbCnt;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
