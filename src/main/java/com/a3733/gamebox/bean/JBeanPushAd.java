/*
 * Wraps one BeanPushAd from the data key, unlike JBeanMsgList, which holds a list of them.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanPushAd extends JBeanBase {

    @SerializedName("data")
    public BeanPushAd data;

    public BeanPushAd getData() {
        return data;
    }

    public void setData(BeanPushAd data) {
        this.data = data;
    }

}
