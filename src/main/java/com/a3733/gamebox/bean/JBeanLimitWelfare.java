/*
 * Wraps one BeanLimitWelfare from the data key. The class is marked Serializable, which works only
 * if the BeanLimitWelfare held in data is serializable too.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanLimitWelfare extends JBeanBase implements Serializable {

    @SerializedName("data")
    public BeanLimitWelfare data;

    public BeanLimitWelfare getData() {
        return data;
    }

    public void setData(BeanLimitWelfare data) {
        this.data = data;
    }
}
