/*
 * Holds a user's extended profile and identity-verification data, filled by Gson from JSON. The
 * @SerializedName annotations map snake_case JSON keys such as "real_name" and "card_img" onto
 * camelCase fields. The object is Serializable, so it can be stored or passed as a whole.
 * getSexStr turns the numeric sex code into a display label.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanUserEx implements Serializable {

    /**
     * A missing "auth_status" key leaves this at 0, the int default.
     */
    @SerializedName("auth_status")
    public int authStatus;
    @SerializedName("auth_msg")
    public String authMsg;
    @SerializedName("hint1")
    public String hint1;
    @SerializedName("hint2")
    public String hint2;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("id_card")
    public String idCard;
    @SerializedName("qq")
    public String qq;
    /**
     * Numeric code read by getSexStr: 1, 2 and 3 have labels, and 0, the default when the key is
     * absent, has none.
     */
    @SerializedName("sex")
    public int sex;
    @SerializedName("birthday")
    public String birthday;
    /**
     * Gson fills this from a JSON array of strings under "card_img". It stays null when the key is
     * missing.
     */
    @SerializedName("card_img")
    public List<String> cardImgList;

    public String getAuthMsg() {
        return authMsg;
    }

    public void setAuthMsg(String authMsg) {
        this.authMsg = authMsg;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public List<String> getCardImgList() {
        return cardImgList;
    }

    public void setCardImgList(List<String> cardImgList) {
        this.cardImgList = cardImgList;
    }

    public String getHint1() {
        return hint1;
    }

    public void setHint1(String hint1) {
        this.hint1 = hint1;
    }

    public String getHint2() {
        return hint2;
    }

    public void setHint2(String hint2) {
        this.hint2 = hint2;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Maps 1 to the female label, 2 to the male label and 3 to a withheld label. For example, sex
     * 2 returns "男".
     */
    public String getSexStr() {
        switch (sex) {
            case 1:
                return "女";
            case 2:
                return "男";
            case 3:
                return "保密";
            // 0, negative or any other unlisted code yields an empty string rather than null, so
            // callers can display the result directly.
            default:
                return "";
        }
    }
}
