/*
 * Gson parses the response's "data" object into one BeanGoldDial held in data, which is null when
 * the key is missing. The wrapper is marked Serializable.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanGoldDial extends JBeanBase implements Serializable {

    @SerializedName("data")
    public BeanGoldDial data;

    public BeanGoldDial getData() {
        return data;
    }

    public void setData(BeanGoldDial data) {
        this.data = data;
    }

}
