/*
 * Wraps the response's "data" object as a single BeanCard, which stays null if the key is missing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanGetCardNumber extends JBeanBase {

    @SerializedName("data")
    public BeanCard data;

    public BeanCard getData() {
        return data;
    }

    public void setData(BeanCard data) {
        this.data = data;
    }
}
