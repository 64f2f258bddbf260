/*
 * Holds a user's public profile from JSON: Gson fills each public field from its SerializedName
 * key, covering the avatar, two level tiers (each with a name, colour and image), the nickname,
 * ids and flags. The accessors only read and write the fields. Each of the two boolean flags has
 * two accessor pairs that touch the same field, so either pair can be used and both always agree.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanUserInfo implements Serializable {

    @SerializedName("avatar")
    public String avatar;
    @SerializedName("avatar_review")
    public int avatarReview;
    /**
     * A missing is_svip key leaves false, which cannot be told apart from an explicit false. Gson
     * accepts JSON true/false here, so a server sending 0 or 1 would fail to parse.
     */
    @SerializedName("is_svip")
    public boolean isSvip;
    @SerializedName("exp_level")
    public int expLevel;
    @SerializedName("exp_level_name")
    public String expLevelName;
    /**
     * Colour values are kept as the strings sent; nothing here parses them or checks their format.
     */
    @SerializedName("exp_level_color")
    public String expLevelColor;
    @SerializedName("exp_level_img")
    public String expLevelImg;
    @SerializedName("pay_level")
    public int payLevel;
    @SerializedName("pay_level_name")
    public String payLevelName;
    @SerializedName("pay_level_color")
    public String payLevelColor;
    @SerializedName("pay_level_img")
    public String payLevelImg;
    @SerializedName("nickname")
    public String nickname;
    /**
     * A missing user_id leaves 0, so code that looks up or compares users by this field must treat
     * 0 as unset.
     */
    @SerializedName("user_id")
    public int userId;
    @SerializedName("user_from")
    public int userFrom;
    @SerializedName("is_official")
    public boolean isOfficial;
    @SerializedName("update_time")
    public long updateTime;
    /**
     * followed is an int rather than a boolean, so any nonzero value is passed through unchanged
     * for callers to interpret.
     */
    @SerializedName("followed")
    public int followed;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAvatarReview() {
        return avatarReview;
    }

    public void setAvatarReview(int avatarReview) {
        this.avatarReview = avatarReview;
    }

    public boolean isIsSvip() {
        return isSvip;
    }

    public void setIsSvip(boolean isSvip) {
        this.isSvip = isSvip;
    }

    public int getExpLevel() {
        return expLevel;
    }

    public void setExpLevel(int expLevel) {
        this.expLevel = expLevel;
    }

    public String getExpLevelName() {
        return expLevelName;
    }

    public void setExpLevelName(String expLevelName) {
        this.expLevelName = expLevelName;
    }

    public String getExpLevelColor() {
        return expLevelColor;
    }

    public void setExpLevelColor(String expLevelColor) {
        this.expLevelColor = expLevelColor;
    }

    public String getExpLevelImg() {
        return expLevelImg;
    }

    public void setExpLevelImg(String expLevelImg) {
        this.expLevelImg = expLevelImg;
    }

    public int getPayLevel() {
        return payLevel;
    }

    public void setPayLevel(int payLevel) {
        this.payLevel = payLevel;
    }

    public String getPayLevelName() {
        return payLevelName;
    }

    public void setPayLevelName(String payLevelName) {
        this.payLevelName = payLevelName;
    }

    public String getPayLevelColor() {
        return payLevelColor;
    }

    public void setPayLevelColor(String payLevelColor) {
        this.payLevelColor = payLevelColor;
    }

    public String getPayLevelImg() {
        return payLevelImg;
    }

    public void setPayLevelImg(String payLevelImg) {
        this.payLevelImg = payLevelImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserFrom() {
        return userFrom;
    }

    public void setUserFrom(int userFrom) {
        this.userFrom = userFrom;
    }

    public boolean isIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    /**
     * isOfficial() and setOfficial form the second pair over the isOfficial field, alongside
     * isIsOfficial and setIsOfficial. Removing either pair affects only the callers of that pair,
     * not the stored data.
     */
    public boolean isOfficial() {
        return isOfficial;
    }

    public void setOfficial(boolean official) {
        isOfficial = official;
    }

    public boolean isSvip() {
        return isSvip;
    }

    public void setSvip(boolean svip) {
        isSvip = svip;
    }

}
