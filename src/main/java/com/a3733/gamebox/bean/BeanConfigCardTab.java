/*
 * Title and class id pair; Gson reads class_id into classId, and BeanConfigCardTabDao rebuilds
 * rows with the two-argument constructor, title first.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class BeanConfigCardTab {

    @SerializedName("title")
    public String title;
    @SerializedName("class_id")
    public String classId;

    public BeanConfigCardTab() {
    }

    public BeanConfigCardTab(String title, String classId) {
        this.title = title;
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public String getTitle() {
        return title;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
