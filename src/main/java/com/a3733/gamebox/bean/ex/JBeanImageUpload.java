/*
 * Gson response shape for an upload. The base response fields come from the parent type, and the
 * payload under the JSON key data is read into the nested holder.
 */
package com.a3733.gamebox.bean.ex;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

/**
 * 图片上传
 */
public class JBeanImageUpload extends JBeanBase {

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
         * Filled from the base_url key and kept separately from the object value; nothing here
         * joins the two.
         */
        @SerializedName("base_url")
        public String baseUrl;
        @SerializedName("object")
        public String object; // 图片地址

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getObject() {
            return object;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public void setObject(String object) {
            this.object = object;
        }
    }

}
