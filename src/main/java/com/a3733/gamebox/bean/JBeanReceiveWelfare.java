/*
 * Wraps one BeanReceiveWelfare from the data key. The class is marked Serializable, which holds
 * only if the BeanReceiveWelfare in data is serializable as well.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanReceiveWelfare extends JBeanBase implements Serializable {

    @SerializedName("data")
    public BeanReceiveWelfare data;

    public BeanReceiveWelfare getData() {
        return data;
    }

    public void setData(BeanReceiveWelfare data) {
        this.data = data;
    }
}
