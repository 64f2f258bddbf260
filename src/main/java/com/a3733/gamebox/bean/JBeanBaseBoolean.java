/*
 * Response whose data is a plain JSON true or false rather than an object; a missing data key
 * leaves it false.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanBaseBoolean extends JBeanBase {

    @SerializedName("data")
    public boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
