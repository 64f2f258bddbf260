/*
 * Gson model whose data key holds a single BeanZhuanti object, null when the key is missing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanZhuantiContent extends JBeanBase {

    @SerializedName("data")
    public BeanZhuanti data;

    public BeanZhuanti getData() {
        return data;
    }

    public void setData(BeanZhuanti data) {
        this.data = data;
    }

}
