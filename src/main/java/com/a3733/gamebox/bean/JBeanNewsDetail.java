/*
 * Wraps one BeanNews object read from the data key; it is null when the response has no data.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanNewsDetail extends JBeanBase {

    @SerializedName("data")
    public BeanNews data;

    public BeanNews getData() {
        return data;
    }

    public void setData(BeanNews data) {
        this.data = data;
    }
}
