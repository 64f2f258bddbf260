/*
 * Gson-mapped game entry with a string id, a title, a second yxftitle title, a picture URL and an
 * h5_url string; the accessors pass the public fields straight through.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

/**
 * It does not implement Serializable, so instances cannot be put in a Bundle as a Serializable or
 * written with ObjectOutputStream.
 */
public class BeanH5Game {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("yxftitle")
    public String yxfTitle;
    @SerializedName("titlepic")
    public String titlePic;
    @SerializedName("h5_url")
    public String h5Url;

    public String getH5Url() {
        return h5Url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlepic() {
        return titlePic;
    }

    public String getYxftitle() {
        return yxfTitle;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitlepic(String titlePic) {
        this.titlePic = titlePic;
    }

    public void setYxftitle(String yxfTitle) {
        this.yxfTitle = yxfTitle;
    }
}
