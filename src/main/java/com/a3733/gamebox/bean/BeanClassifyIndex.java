/*
 * Plain holder of a title, class id and category id whose getters turn a null field into an empty
 * string, while the setters store null as given.
 */
package com.a3733.gamebox.bean;

public class BeanClassifyIndex {

    public String title;
    public String classId;
    public String cateId;

    public String getCateID() {
        return cateId == null ? "" : cateId;
    }

    public String getClassId() {
        return classId == null ? "" : classId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setCateID(String cateId) {
        this.cateId = cateId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
