/*
 * Holds one game category entry that Gson fills from JSON, with each field bound to the key in its
 * @SerializedName. Its getters and setters store and return values unchanged. Unlike BeanGame,
 * newstime here stays the raw String from JSON, and no date formatting is done.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanGameCate implements Serializable {

    /**
     * An int code passed through as received; no value is checked here. It is 0 when the key is
     * missing.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("id")
    public String id;
    @SerializedName("game_class_id")
    public String gameClassId;
    @SerializedName("game_class_name")
    public String gameClassName;
    @SerializedName("title")
    public String title;
    /**
     * The field is named titlePic, while the accessors are getTitlepic/setTitlepic and the JSON
     * key is "titlepic". Gson goes by the annotation, so renaming the field would not change
     * parsing.
     */
    @SerializedName("titlepic")
    public String titlePic;
    @SerializedName("newstime")
    public String newstime;
    @SerializedName("cate_desc")
    public String cateDesc;
    /**
     * color and bgColor stay the strings as sent; nothing here parses them into color values.
     */
    @SerializedName("color")
    public String color;
    @SerializedName("bg_color")
    public String bgColor;
    /**
     * Stays 0 when the JSON has no "total" key, since Gson leaves an unset int at its default.
     */
    @SerializedName("total")
    public int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCateDesc() {
        return cateDesc;
    }

    public void setCateDesc(String cateDesc) {
        this.cateDesc = cateDesc;
    }

    public String getNewstime() {
        return newstime;
    }

    public void setNewstime(String newstime) {
        this.newstime = newstime;
    }

    public String getTitlepic() {
        return titlePic;
    }

    public void setTitlepic(String titlePic) {
        this.titlePic = titlePic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGameClassName() {
        return gameClassName;
    }

    public void setGameClassName(String gameClassName) {
        this.gameClassName = gameClassName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameClassId() {
        return gameClassId;
    }

    public void setGameClassId(String gameClassId) {
        this.gameClassId = gameClassId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
