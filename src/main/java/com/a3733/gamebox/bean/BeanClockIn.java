/*
 * Serializable holder of an id, reward, title and int state; with no SerializedName annotations,
 * Gson would match JSON keys to these exact field names, and the four-argument constructor sets
 * every field.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanClockIn implements Serializable {

    public String id;
    public String reward;
    public String title;
    public int state;

    public BeanClockIn() {
    }

    public BeanClockIn(String id, String reward, String title, int state) {
        this.id = id;
        this.reward = reward;
        this.title = title;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public String getReward() {
        return reward;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
