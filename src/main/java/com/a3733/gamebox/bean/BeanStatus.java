/*
 * Maps a status object from JSON into a numeric code, a text string, an image string and a color
 * string, each exposed through a getter and a setter.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanStatus implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("str")
    public String str;
    @SerializedName("image")
    public String image;
    @SerializedName("color")
    public String color;

    /**
     * The accessor is named getCodeX while the field and JSON key are "code"; Gson reads the
     * field, so the accessor name does not affect parsing.
     */
    public int getCodeX() {
        return code;
    }

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }

    public String getStr() {
        return str;
    }

    /**
     * Writes the same code field that Gson fills from "code".
     */
    public void setCodeX(int code) {
        this.code = code;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
