/*
 * Gson parses the response's "data" object into one BeanGoldRaffle held in data, which is null
 * when the key is missing. The wrapper is marked Serializable.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanGoldRaffle extends JBeanBase implements Serializable {

    @SerializedName("data")
    public BeanGoldRaffle data;

    public BeanGoldRaffle getData() {
        return data;
    }

    public void setData(BeanGoldRaffle data) {
        this.data = data;
    }

}
