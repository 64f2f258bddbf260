/*
 * Gson-mapped response whose "data" object is read straight into a BeanUser, and is null when the
 * key is absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanUser extends JBeanBase {

    @SerializedName("data")
    public BeanUser data;

    public BeanUser getData() {
        return data;
    }

    public void setData(BeanUser data) {
        this.data = data;
    }
}
