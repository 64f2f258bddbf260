/*
 * Response whose data object is parsed straight into a single BeanCard, with no wrapper class in
 * between.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanCardDetail extends JBeanBase {

    @SerializedName("data")
    public BeanCard data;

    public BeanCard getData() {
        return data;
    }

    public void setData(BeanCard data) {
        this.data = data;
    }

}
