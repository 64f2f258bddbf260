/*
 * Gson model for a list response: data carries a count, a list of BeanIxneLorTrade items and one
 * BeanNotice.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 小号交易列表
 */
public class JBeanIxneLorTrade extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * count is its own key and is never derived from list, so it can differ from list.size(),
         * for example count 35 while list holds 10 items.
         */
        @SerializedName("count")
        public int count;
        @SerializedName("list")
        public List<BeanIxneLorTrade> list;
        /**
         * Null when the response has no notice.
         */
        @SerializedName("notice")
        public BeanNotice notice;

        public int getCount() {
            return count;
        }

        public List<BeanIxneLorTrade> getList() {
            return list;
        }

        public BeanNotice getNotice() {
            return notice;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<BeanIxneLorTrade> list) {
            this.list = list;
        }

        public void setNotice(BeanNotice notice) {
            this.notice = notice;
        }

    }

}
