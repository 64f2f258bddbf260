/*
 * Reads the data key as a JSON array of BeanReportCate entries; a missing key leaves data null,
 * not an empty list.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanReportCate extends JBeanBase {

    @SerializedName("data")
    public List<BeanReportCate> data;

    public List<BeanReportCate> getData() {
        return data;
    }

    public void setData(List<BeanReportCate> data) {
        this.data = data;
    }

}
