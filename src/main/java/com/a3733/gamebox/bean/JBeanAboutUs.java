/*
 * Gson maps the response's data object onto DataBean, which carries three text fields and a
 * show_channel flag next to the status fields inherited from JBeanBase.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanAboutUs extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("text1")
        public String text1;
        @SerializedName("text2")
        public String text2;
        @SerializedName("text3")
        public String text3;
        /**
         * If show_channel is missing from the JSON, Gson leaves showChannel at false, the default
         * of a boolean field.
         */
        @SerializedName("show_channel")
        public boolean showChannel;

        public boolean isShowChannel() {
            return showChannel;
        }

        public void setShowChannel(boolean showChannel) {
            this.showChannel = showChannel;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public String getText3() {
            return text3;
        }

        public void setText3(String text3) {
            this.text3 = text3;
        }
    }
}
