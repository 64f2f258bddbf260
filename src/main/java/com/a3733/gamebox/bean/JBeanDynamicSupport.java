/*
 * Gson maps the response's "f" object onto DataBean, which holds a single integer count. The outer
 * class and DataBean are both marked Serializable.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanDynamicSupport extends JBeanBase implements Serializable {

    // Gson reads this field from the JSON key "f"
    @SerializedName("f")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * count is a primitive int, so a missing or null "count" key reads back as 0 rather than
         * null.
         */
        @SerializedName("count")
        public int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
