/*
 * Gson model whose data key holds a JSON array of BeanZhuanti, the list form of
 * JBeanZhuantiContent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanZhuantiIndex extends JBeanBase {

    @SerializedName("data")
    public List<BeanZhuanti> data;

    public List<BeanZhuanti> getData() {
        return data;
    }

    public void setData(List<BeanZhuanti> data) {
        this.data = data;
    }

}
