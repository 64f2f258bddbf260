/*
 * Holds a parsed response with an exp figure and a list of records, each with a creation time, a
 * number, an order id and a rule name. Gson sets the public fields directly from the annotated
 * keys, so the setters matter only to code that builds or changes these objects itself.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 经验记录
 */
public class JBeanExpRecord extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * exp arrives as its own value and nothing here computes it from list. list stays null when
     * the "list" key is absent, so callers must check it before iterating.
     */
    public static class DataBean {

        @SerializedName("exp")
        public int exp;
        @SerializedName("list")
        public List<RecordBean> list;

        public int getExp() {
            return exp;
        }

        public List<RecordBean> getList() {
            return list;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setList(List<RecordBean> list) {
            this.list = list;
        }
    }

    /**
     * createTime and num are primitives that default to 0 when their keys are missing, while
     * orderId and ruleName default to null. Entries keep the order of the JSON array, since
     * nothing here sorts them.
     */
    public static class RecordBean {

        @SerializedName("create_time")
        public long createTime;
        @SerializedName("num")
        public int num;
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

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }
    }
}
