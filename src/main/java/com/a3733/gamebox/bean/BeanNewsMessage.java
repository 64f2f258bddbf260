/*
 * Gson-mapped news list entry with an int id, class id and click count, a long newstime, and
 * strings for tag color, titles, picture URLs, link, summary and class name. Every getter and
 * setter passes its public field through unchanged, so tagColor stays a raw string with no color
 * parsing. Absent JSON keys leave numbers at 0 and strings at null. The class implements
 * Serializable, so entries can be placed in a Bundle or written with ObjectOutputStream.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanNewsMessage implements Serializable {

    @SerializedName("id")
    public int id;
    /**
     * classid is an int here, so a JSON string value that is not numeric makes Gson fail on the
     * whole object, not just this field.
     */
    @SerializedName("classid")
    public int classid;
    @SerializedName("tag_color")
    public String tagColor;
    @SerializedName("titlegame")
    public String titlegame;
    @SerializedName("title")
    public String title;
    @SerializedName("titlepic")
    public String titlepic;
    @SerializedName("onclick")
    public int onclick;
    @SerializedName("titleurl")
    public String titleurl;
    @SerializedName("smalltext")
    public String smalltext;
    @SerializedName("game_pic")
    public String gamePic;
    @SerializedName("class_name")
    public String className;
    /**
     * newstime is a long, so values beyond the int range map without overflow.
     */
    @SerializedName("newstime")
    public long newstime;

    public String getClassName() {
        return className;
    }

    public int getClassid() {
        return classid;
    }

    public String getGamePic() {
        return gamePic;
    }

    public int getId() {
        return id;
    }

    public long getNewstime() {
        return newstime;
    }

    public int getOnclick() {
        return onclick;
    }

    public String getSmalltext() {
        return smalltext;
    }

    public String getTagColor() {
        return tagColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlegame() {
        return titlegame;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public String getTitleurl() {
        return titleurl;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public void setGamePic(String gamePic) {
        this.gamePic = gamePic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewstime(long newstime) {
        this.newstime = newstime;
    }

    public void setOnclick(int onclick) {
        this.onclick = onclick;
    }

    public void setSmalltext(String smalltext) {
        this.smalltext = smalltext;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitlegame(String titlegame) {
        this.titlegame = titlegame;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public void setTitleurl(String titleurl) {
        this.titleurl = titleurl;
    }
}
