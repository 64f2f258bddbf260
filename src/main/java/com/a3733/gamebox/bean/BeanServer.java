/*
 * Describes one server-opening entry that serves two sources: Gson fills the annotated fields from
 * JSON, and BeanServerDao stores and reloads a row of eleven fields through the full constructor
 * and the setters. The unannotated fields (initTimeMillis, content, remindTime, createdAt,
 * reminded) hold local countdown and reminder state. game and today come only from JSON, because
 * the DAO binds no column for them. Serializable lets a whole entry, including its nested BeanGame
 * reference, pass through Java serialization.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanServer implements Serializable {

    @SerializedName("id")
    public long id;
    @SerializedName("newstime")
    public long newstime;
    @SerializedName("title")
    public String title;
    @SerializedName("down_a")
    public String downA;
    @SerializedName("state")
    public String state;
    @SerializedName("countdown_second")
    public int countdownSecond;
    @SerializedName("is_today")
    public boolean today;
    @SerializedName("game")
    public BeanGame game;

    // DB
    public long initTimeMillis;
    public String content; // 设置的内容
    public long remindTime;
    public long createdAt;
    public boolean reminded;

    /**
     * Argument order matches the DAO's column order (id, newstime, title, downA, state,
     * countdownSecond, initTimeMillis, content, remindTime, createdAt, reminded), and readEntity
     * relies on that order; game and today stay at their defaults.
     */
    public BeanServer(long id, long newstime, String title, String downA, String state,
                          int countdownSecond, long initTimeMillis,
                          String content, long remindTime, long createdAt, boolean reminded) {
        this.id = id;
        this.newstime = newstime;
        this.title = title;
        this.downA = downA;
        this.state = state;
        this.countdownSecond = countdownSecond;
        this.initTimeMillis = initTimeMillis;
        this.content = content;
        this.remindTime = remindTime;
        this.createdAt = createdAt;
        this.reminded = reminded;
    }

    /**
     * Used by Gson and by code that fills the fields itself.
     */
    public BeanServer() {
    }

    public String getContent() {
        return content;
    }

    public int getCountdownSecond() {
        return countdownSecond;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDownA() {
        return downA;
    }

    public BeanGame getGame() {
        return game;
    }

    public long getId() {
        return id;
    }

    public long getInitTimeMillis() {
        return initTimeMillis;
    }

    public long getNewstime() {
        return newstime;
    }

    /**
     * Subtracts the whole seconds elapsed since initTimeMillis from countdownSecond. Example:
     * countdownSecond 120 and initTimeMillis 30,500 ms ago give (30500 / 1000) = 30 and return 90.
     * The result goes negative once more time has passed than the countdown held, and it only
     * makes sense after initTimeMillis has been set to the moment the countdown value was taken.
     */
    public int getRealCountdownSecond() {
        long mills = System.currentTimeMillis();
        int initSecond = (int) ((mills - initTimeMillis) / 1000);
        return countdownSecond - initSecond;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public boolean getReminded() {
        return reminded;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public boolean isToday() {
        return today;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountdownSecond(int countdownSecond) {
        this.countdownSecond = countdownSecond;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Sets the four reminder fields in one call, in the same order as the last four constructor
     * arguments.
     */
    public void setDdInfos(String content, long remindTime, long createdAt, boolean reminded) {
        this.content = content;
        this.remindTime = remindTime;
        this.createdAt = createdAt;
        this.reminded = reminded;
    }

    public void setDownA(String downA) {
        this.downA = downA;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInitTimeMillis(long initTimeMillis) {
        this.initTimeMillis = initTimeMillis;
    }

    public void setNewstime(long newstime) {
        this.newstime = newstime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToday(boolean today) {
        this.today = today;
    }


}
