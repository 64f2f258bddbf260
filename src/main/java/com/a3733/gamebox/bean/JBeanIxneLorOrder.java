/*
 * Gives Gson a typed target for a reply whose data key wraps a list, so each element is built as
 * BeanIxneLorOrder rather than as a generic map. Gson fills an ArrayList in sequence, so elements
 * keep their JSON order.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * data.list holds BeanIxneLorOrder rows. data or list is null when the matching key is missing.
 */
public class JBeanIxneLorOrder extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("list")
        public List<BeanIxneLorOrder> list;

        public List<BeanIxneLorOrder> getList() {
            return list;
        }

        public void setList(List<BeanIxneLorOrder> list) {
            this.list = list;
        }
    }
}
