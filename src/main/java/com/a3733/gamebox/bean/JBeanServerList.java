/*
 * Gson-mapped response whose "data" key is a JSON array, read straight into a list of BeanServer
 * with no wrapper object.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanServerList extends JBeanBase {
    @SerializedName("data")
    public List<BeanServer> data;

    public List<BeanServer> getData() {
        return data;
    }

    public void setData(List<BeanServer> data) {
        this.data = data;
    }
}
