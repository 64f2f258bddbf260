/*
 * Holds a user's account record. Gson fills the annotated fields from the JSON keys named in their
 * SerializedName annotations, and the class implements Serializable so an instance can be written
 * with Java serialization. An instance comes either from the no-argument constructor followed by
 * field writes, or from the all-arguments constructor, which sets every field at once. Each getter
 * returns its public field and each setter overwrites it with no checks. Related values such as
 * expLevel and expLevelName, or isSvip and svipTime, therefore stay in step only if callers update
 * them together.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanUser implements Serializable {

    /**
     * Has no SerializedName annotation, so Gson matches it by its field name "id". As a boxed Long
     * it stays null when absent, while the primitive fields fall back to 0 or false.
     */
    public Long id;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("username")
    public String username;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("email")
    public String email;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("avatar_review")
    public boolean avatarReview;

    /**
     * Kept as a plain String exactly as received; nothing in this class checks or clears it.
     */
    @SerializedName("token")
    public String token;

    @SerializedName("reg_time")
    public String regTime;

    @SerializedName("is_official")
    public boolean isOfficial;

    @SerializedName("is_svip")
    public boolean isSvip;

    @SerializedName("clocked_in")
    public boolean clockedIn;

    /**
     * gold, ptb and coupon are ints, so each reads 0 both when the JSON omits it and when the
     * server sends 0.
     */
    @SerializedName("gold")
    public int gold;

    @SerializedName("ptb")
    public int ptb;

    @SerializedName("coupon")
    public int coupon;

    @SerializedName("exp_sum")
    public int expSum;

    @SerializedName("exp_next")
    public int expNext;

    /**
     * The level number, name, color and image are four separate fields; nothing derives one from
     * another.
     */
    @SerializedName("exp_level")
    public int expLevel;

    @SerializedName("exp_level_name")
    public String expLevelName;

    @SerializedName("exp_level_color")
    public String expLevelColor;

    @SerializedName("exp_level_img")
    public String expLevelImg;

    /**
     * Here pay_sum maps to an int, while BeanTradeSnapShot maps the same key name to a String.
     */
    @SerializedName("pay_sum")
    public int paySum;

    @SerializedName("pay_next")
    public int payNext;

    @SerializedName("pay_level")
    public int payLevel;

    @SerializedName("pay_level_name")
    public String payLevelName;

    @SerializedName("pay_level_color")
    public String payLevelColor;

    @SerializedName("pay_level_img")
    public String payLevelImg;

    @SerializedName("user_from")
    public int userFrom;

    @SerializedName("country_code")
    public int countryCode;

    /**
     * Declared long, unlike the other numeric fields, so values above Integer.MAX_VALUE
     * (2147483647) fit without overflow.
     */
    @SerializedName("sviptime")
    public long svipTime;

    @SerializedName("is_visitor")
    public boolean isVisitor;

    @SerializedName("total_clock_days")
    public int totalClockDays;

    @SerializedName("extra_get_gold")
    public int extraGetGold;

    @SerializedName("auth_status")
    public int authStatus;

    @SerializedName("wx_nickname")
    public String wxNickname;

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean getAvatarReview() {
        return avatarReview;
    }

    public boolean getClockedIn() {
        return clockedIn;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public int getCoupon() {
        return coupon;
    }

    public String getEmail() {
        return email;
    }

    public int getExpLevel() {
        return expLevel;
    }

    public String getExpLevelColor() {
        return expLevelColor;
    }

    public String getExpLevelImg() {
        return expLevelImg;
    }

    public String getExpLevelName() {
        return expLevelName;
    }

    public int getExpNext() {
        return expNext;
    }

    public int getExpSum() {
        return expSum;
    }

    public int getExtraGetGold() {
        return extraGetGold;
    }

    public int getGold() {
        return gold;
    }

    /**
     * Can return null; unboxing the result into a long, as in long x = getId(), throws
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public boolean getIsOfficial() {
        return this.isOfficial;
    }

    public boolean getIsSvip() {
        return this.isSvip;
    }

    public boolean getIsVisitor() {
        return this.isVisitor;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPayLevel() {
        return payLevel;
    }

    public String getPayLevelColor() {
        return payLevelColor;
    }

    public String getPayLevelImg() {
        return payLevelImg;
    }

    public String getPayLevelName() {
        return payLevelName;
    }

    public int getPayNext() {
        return payNext;
    }

    public int getPaySum() {
        return paySum;
    }

    public int getPtb() {
        return ptb;
    }

    public String getRegTime() {
        return regTime;
    }

    public long getSvipTime() {
        return svipTime;
    }

    public String getToken() {
        return token;
    }

    public int getTotalClockDays() {
        return totalClockDays;
    }

    public int getUserFrom() {
        return userFrom;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    /**
     * Setters store what they are given; no range or consistency check is made against any other
     * field.
     */
    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarReview(boolean avatarReview) {
        this.avatarReview = avatarReview;
    }

    public void setClockedIn(boolean clockedIn) {
        this.clockedIn = clockedIn;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpLevel(int expLevel) {
        this.expLevel = expLevel;
    }

    public void setExpLevelColor(String expLevelColor) {
        this.expLevelColor = expLevelColor;
    }

    public void setExpLevelImg(String expLevelImg) {
        this.expLevelImg = expLevelImg;
    }

    public void setExpLevelName(String expLevelName) {
        this.expLevelName = expLevelName;
    }

    public void setExpNext(int expNext) {
        this.expNext = expNext;
    }

    public void setExpSum(int expSum) {
        this.expSum = expSum;
    }

    public void setExtraGetGold(int extraGetGold) {
        this.extraGetGold = extraGetGold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    /**
     * Accepts null, which later breaks any caller that unboxes getId.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    /**
     * Changing isSvip leaves svipTime untouched, and the other way round.
     */
    public void setIsSvip(boolean isSvip) {
        this.isSvip = isSvip;
    }

    public void setIsVisitor(boolean isVisitor) {
        this.isVisitor = isVisitor;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPayLevel(int payLevel) {
        this.payLevel = payLevel;
    }

    public void setPayLevelColor(String payLevelColor) {
        this.payLevelColor = payLevelColor;
    }

    public void setPayLevelImg(String payLevelImg) {
        this.payLevelImg = payLevelImg;
    }

    public void setPayLevelName(String payLevelName) {
        this.payLevelName = payLevelName;
    }

    public void setPayNext(int payNext) {
        this.payNext = payNext;
    }

    public void setPaySum(int paySum) {
        this.paySum = paySum;
    }

    public void setPtb(int ptb) {
        this.ptb = ptb;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setSvipTime(long svipTime) {
        this.svipTime = svipTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalClockDays(int totalClockDays) {
        this.totalClockDays = totalClockDays;
    }

    public void setUserFrom(int userFrom) {
        this.userFrom = userFrom;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    /**
     * Takes all 36 fields in their declaration order. Neighbouring parameters often share a type
     * (for example expLevelName, expLevelColor and expLevelImg, or isOfficial, isSvip and
     * clockedIn), so a swapped pair still compiles and fills the wrong fields.
     */
    public BeanUser(Long id, String userId, String username, String nickname,
                    String email, String mobile, String avatar, boolean avatarReview,
                    String token, String regTime, boolean isOfficial, boolean isSvip,
                    boolean clockedIn, int gold, int ptb, int coupon, int expSum,
                    int expNext, int expLevel, String expLevelName, String expLevelColor,
                    String expLevelImg, int paySum, int payNext, int payLevel,
                    String payLevelName, String payLevelColor, String payLevelImg,
                    int userFrom, int countryCode, long svipTime, boolean isVisitor,
                    int totalClockDays, int extraGetGold, int authStatus,
                    String wxNickname) {
        // Every argument is assigned straight to its field with no check, so null Strings and a
        // null id are kept as given.
        this.id = id;
        this.userId = userId;
        this.username = username;
        this.nickname = nickname;
        this.email = email;
        this.mobile = mobile;
        this.avatar = avatar;
        this.avatarReview = avatarReview;
        this.token = token;
        this.regTime = regTime;
        this.isOfficial = isOfficial;
        this.isSvip = isSvip;
        this.clockedIn = clockedIn;
        this.gold = gold;
        this.ptb = ptb;
        this.coupon = coupon;
        this.expSum = expSum;
        this.expNext = expNext;
        this.expLevel = expLevel;
        this.expLevelName = expLevelName;
        this.expLevelColor = expLevelColor;
        this.expLevelImg = expLevelImg;
        this.paySum = paySum;
        this.payNext = payNext;
        this.payLevel = payLevel;
        this.payLevelName = payLevelName;
        this.payLevelColor = payLevelColor;
        this.payLevelImg = payLevelImg;
        this.userFrom = userFrom;
        this.countryCode = countryCode;
        this.svipTime = svipTime;
        this.isVisitor = isVisitor;
        this.totalClockDays = totalClockDays;
        this.extraGetGold = extraGetGold;
        this.authStatus = authStatus;
        this.wxNickname = wxNickname;
    }

    /**
     * Needed because declaring the all-arguments constructor removes the implicit default one. It
     * leaves every field at its Java default (null, 0 or false), and Gson uses a no-argument
     * constructor like this one when one exists before it fills the fields.
     */
    public BeanUser() {
    }
}
