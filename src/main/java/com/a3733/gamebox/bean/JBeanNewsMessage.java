/*
 * Reads a data object with a list of BeanNewsMessage entries and a separate hot section, made of a
 * title string and its own list of BeanNewsMessageHot. The annotations read the camelCase keys
 * hotTitle and hotList verbatim. Gson matches keys case-sensitively, so a hot_title key would not
 * fill them.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanNewsMessage extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        @SerializedName("list")
        public List<BeanNewsMessage> list;
        /**
         * Filled independently of hotList, so a title can be present while the hot list is null or
         * empty.
         */
        @SerializedName("hotTitle")
        public String hotTitle;
        @SerializedName("hotList")
        public List<BeanNewsMessageHot> hotList;

        public List<BeanNewsMessageHot> getHotList() {
            return hotList;
        }

        public String getHotTitle() {
            return hotTitle;
        }

        public List<BeanNewsMessage> getList() {
            return list;
        }

        public void setHotList(List<BeanNewsMessageHot> hotList) {
            this.hotList = hotList;
        }

        public void setHotTitle(String hotTitle) {
            this.hotTitle = hotTitle;
        }

        public void setList(List<BeanNewsMessage> list) {
            this.list = list;
        }
    }
}
