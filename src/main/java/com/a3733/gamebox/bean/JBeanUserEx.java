/*
 * Gson-mapped response whose "data" object is read straight into a BeanUserEx, and stays null when
 * absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanUserEx extends JBeanBase {

    @SerializedName("data")
    public BeanUserEx data;

    public BeanUserEx getData() {
        return data;
    }

    public void setData(BeanUserEx data) {
        this.data = data;
    }
}
