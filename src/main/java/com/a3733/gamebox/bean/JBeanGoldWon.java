/*
 * Holds the response's "data" object as one BeanGoldWon in a Serializable wrapper; data stays null
 * when the key is absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanGoldWon extends JBeanBase implements Serializable {

    @SerializedName("data")
    public BeanGoldWon data;

    public BeanGoldWon getData() {
        return data;
    }

    public void setData(BeanGoldWon data) {
        this.data = data;
    }

}
