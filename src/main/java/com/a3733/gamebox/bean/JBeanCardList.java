/*
 * Gson target for a response whose data holds two BeanCard arrays, list and hot_data, each parsed
 * into its own List.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanCardList extends JBeanBase {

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
        public List<BeanCard> list;
        /**
         * hot_data and list are read independently, so either can be null when its key is missing
         * while the other is filled.
         */
        @SerializedName("hot_data")
        public List<BeanCard> hotData;

        public List<BeanCard> getHotData() {
            return hotData;
        }

        public List<BeanCard> getList() {
            return list;
        }

        public void setHotData(List<BeanCard> hotData) {
            this.hotData = hotData;
        }

        public void setList(List<BeanCard> list) {
            this.list = list;
        }

    }
}
