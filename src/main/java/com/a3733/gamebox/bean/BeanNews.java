/*
 * Gson-mapped news item with string id, class and title fields, text bodies, counters, a nested
 * BeanGame, a share title and URL, and activity start and end times. Most accessors pass the
 * public fields straight through. Two differ: getOnclick returns the int count as a String, and
 * getTagColor converts the tag_color string into an Android color int with a fallback. The class
 * implements Serializable, so a non-null nested BeanGame must also be Serializable for the whole
 * item to serialize.
 */
package com.a3733.gamebox.bean;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanNews implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("classid")
    public String classid;
    @SerializedName("tag_color")
    public String tagColor;
    @SerializedName("title")
    public String title;
    @SerializedName("befrom")
    public String befrom;
    @SerializedName("newstext")
    public String newstext;
    /**
     * newstime is an int here, while startTime and endTime are longs; each is taken as-is from its
     * JSON number.
     */
    @SerializedName("newstime")
    public int newstime;
    @SerializedName("onclick")
    public int onclick;
    @SerializedName("titleurl")
    public String titleurl;
    @SerializedName("smalltext")
    public String smalltext;
    @SerializedName("titlepic")
    public String titlepic;
    @SerializedName("titlegame")
    public String titlegame;
    @SerializedName("writer")
    public String writer;
    @SerializedName("class_name")
    public String className;
    /**
     * game holds a full nested BeanGame parsed from the game key, and it is null when that key is
     * absent.
     */
    @SerializedName("game")
    public BeanGame game;
    @SerializedName("share_title")
    public String shareTitle;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("activity_starttime")
    public long startTime;
    @SerializedName("activity_endtime")
    public long endTime;

    public String getBefrom() {
        return befrom;
    }

    public String getClassName() {
        return className;
    }

    public String getClassid() {
        return classid;
    }

    public long getEndTime() {
        return endTime;
    }

    public BeanGame getGame() {
        return game;
    }

    public String getId() {
        return id;
    }

    public String getNewstext() {
        return newstext;
    }

    public int getNewstime() {
        return newstime;
    }

    /**
     * Converts the stored int with String.valueOf, so an onclick of 1024 returns "1024"; the
     * setter still takes an int.
     */
    public String getOnclick() {
        return String.valueOf(onclick);
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSmalltext() {
        return smalltext;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Starts from Color.BLUE and replaces it only if Color.parseColor accepts tagColor; for
     * example, "#FF0000" gives 0xFFFF0000. A null or unparsable value such as "blu" throws inside
     * the try, prints its stack trace and leaves the blue default.
     */
    public int getTagColor() {
        int color = Color.BLUE;
        try {
            color = Color.parseColor(tagColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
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

    public String getWriter() {
        return writer;
    }

    public void setBefrom(String befrom) {
        this.befrom = befrom;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewstext(String newstext) {
        this.newstext = newstext;
    }

    public void setNewstime(int newstime) {
        this.newstime = newstime;
    }

    public void setOnclick(int onclick) {
        this.onclick = onclick;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSmalltext(String smalltext) {
        this.smalltext = smalltext;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores the raw string without checking it; the value is parsed only in getTagColor, so a bad
     * value falls back to blue on every read.
     */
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

    public void setWriter(String writer) {
        this.writer = writer;
    }
}
