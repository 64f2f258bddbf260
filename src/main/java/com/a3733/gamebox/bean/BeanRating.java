/*
 * Holds a rating summary that Gson parses on top of whatever JBeanBase declares. It carries one
 * percentage per star level, the average score, the current user's score and the participant
 * count. The class only stores these values; nothing checks their ranges or that the five
 * percentages add up to 100.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取评分
 */
public class BeanRating extends JBeanBase implements Serializable {

    @SerializedName("percent1")
    public int percent1;  // 一星百分比
    @SerializedName("percent2")
    public int percent2;  // 二星百分比
    @SerializedName("percent3")
    public int percent3;  // 三星百分比
    @SerializedName("percent4")
    public int percent4;  // 四星百分比
    @SerializedName("percent5")
    public int percent5; // 五星百分比
    @SerializedName("rating")
    public float rating; // 评分
    @SerializedName("my_rating")
    public int myRating;   // 我的评分
    @SerializedName("user_num")
    public String userNum;    //参与人数

    public int getMyRating() {
        return myRating;
    }

    public int getPercent1() {
        return percent1;
    }

    public int getPercent2() {
        return percent2;
    }

    public int getPercent3() {
        return percent3;
    }

    public int getPercent4() {
        return percent4;
    }

    public int getPercent5() {
        return percent5;
    }

    public float getRating() {
        return rating;
    }

    public String getUser_num() {
        return userNum;
    }

    public void setMyRating(int myRating) {
        this.myRating = myRating;
    }

    public void setPercent1(int percent1) {
        this.percent1 = percent1;
    }

    public void setPercent2(int percent2) {
        this.percent2 = percent2;
    }

    public void setPercent3(int percent3) {
        this.percent3 = percent3;
    }

    public void setPercent4(int percent4) {
        this.percent4 = percent4;
    }

    public void setPercent5(int percent5) {
        this.percent5 = percent5;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setUser_num(String userNum) {
        this.userNum = userNum;
    }
}
