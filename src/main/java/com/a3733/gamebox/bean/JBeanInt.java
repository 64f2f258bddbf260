/*
 * Maps a response whose data key holds one integer, which reads as 0 when the key is absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanInt extends JBeanBase {
    @SerializedName("data")
    public int data;
    public int getData() {
        return data;
    }
    public void setData(int data) {
        this.data = data;
    }
}
