/*
 * Holds a list of BeanPushAd in data; with no annotation, the field name itself is the key.
 */
package com.a3733.gamebox.bean;

import java.util.List;

public class JBeanMsgList extends JBeanBase {

    public List<BeanPushAd> data;

    public List<BeanPushAd> getData() {
        return data;
    }

    public void setData(List<BeanPushAd> data) {
        this.data = data;
    }
}
