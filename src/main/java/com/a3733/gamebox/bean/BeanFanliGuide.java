/*
 * Plain title and content holder with no serialization annotations, built either empty and filled
 * through setters or in one step through the two-argument constructor.
 */
package com.a3733.gamebox.bean;

public class BeanFanliGuide {

    public String title; // 标题
    public String content; // 内容

    public BeanFanliGuide() {
    }

    public BeanFanliGuide(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
