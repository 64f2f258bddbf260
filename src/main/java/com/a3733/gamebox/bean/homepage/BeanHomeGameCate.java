/*
 * Gson-mapped titled group of game categories for the home page, with the title and the category
 * list read from the title and list keys. It is Serializable and has no logic beyond getters and
 * setters.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGameCate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanHomeGameCate implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("list")
    public List<BeanGameCate> list;

    public List<BeanGameCate> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<BeanGameCate> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
