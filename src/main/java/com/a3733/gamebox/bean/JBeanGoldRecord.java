/*
 * Holds a record response as a list of entries, each with a creation time, a number, an integer
 * result, an order id and a rule name, filled by Gson from the matching keys. Unlike the exp
 * record response, DataBean here carries only the list and no separate total.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 金币记录
 */
public class JBeanGoldRecord extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * list is null when the "list" key is absent, and entries keep the order of the JSON array
     * since nothing here sorts them by createTime.
     */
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

        @SerializedName("create_time")
        public long createTime;
        @SerializedName("num")
        public int num;
        /**
         * result is an int that defaults to 0 when the key is missing, so a 0 sent by the server
         * and an absent key look the same to callers.
         */
        @SerializedName("result")
        public int result;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("rule_name")
        public String ruleName;

        public long getCreateTime() {
            return createTime;
        }

        public int getNum() {
            return num;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getResult() {
            return result;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }
    }
}
