/*
 * Gson-mapped response whose "data" object holds a "list" array of BeanUserInfo entries. Both the
 * outer and the nested class are Serializable.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanUserFollowed extends JBeanBase implements Serializable {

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
         * Null when "list" is absent and empty for an empty JSON array, so callers need to check
         * for both.
         */
        @SerializedName("list")
        public List<BeanUserInfo> list;

        public List<BeanUserInfo> getList() {
            return list;
        }

        public void setList(List<BeanUserInfo> list) {
            this.list = list;
        }
    }
}
