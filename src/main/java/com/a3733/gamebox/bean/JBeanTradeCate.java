/*
 * Gson-mapped response whose "data" array becomes a list of BeanIdTitle items. The class is
 * Serializable, so it can be written with Java serialization.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanTradeCate extends JBeanBase implements Serializable{

    @SerializedName("data")
    public List<BeanIdTitle> data;

    public List<BeanIdTitle> getData() {
        return data;
    }

    public void setData(List<BeanIdTitle> data) {
        this.data = data;
    }

}
