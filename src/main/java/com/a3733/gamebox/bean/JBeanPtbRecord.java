/*
 * Reads a data object whose list key holds records. Each record has an order id, a creation time,
 * a count kept as text under ptb_cnt, a status code with its text, and two free strings, info1 and
 * info2. Its layout mirrors JBeanPayRecord, but the two nested RecordBean classes are distinct
 * types and can't be swapped.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanPtbRecord extends JBeanBase {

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
        /**
         * info1 and info2 are plain strings with no format checked here, and either may be null
         * independently.
         */
        @SerializedName("info1")
        public String info1;
        /**
         * A String, so a JSON number arrives as its text (e.g. 100 becomes "100") and must be
         * parsed before arithmetic.
         */
        @SerializedName("ptb_cnt")
        public String ptbCnt;
        /**
         * The int code and status_str come from separate keys, and nothing here keeps them
         * consistent.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("status_str")
        public String statusStr;
        @SerializedName("info2")
        public String info2;

        public long getCreateTime() {
            return createTime;
        }

        public String getInfo1() {
            return info1;
        }

        public String getInfo2() {
            return info2;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPtbCnt() {
            return ptbCnt;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setInfo1(String info1) {
            this.info1 = info1;
        }

        public void setInfo2(String info2) {
            this.info2 = info2;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPtbCnt(String ptbCnt) {
            this.ptbCnt = ptbCnt;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }
    }
}
