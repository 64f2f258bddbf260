/*
 * Holds one country entry parsed by Gson and is Serializable so it can be passed whole.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanCountry implements Serializable {

    @SerializedName("code")
    public int countryCode;

    @SerializedName("mark")
    public String mark;

    @SerializedName("z_country")
    public String zhCountry;

    @SerializedName("e_country")
    public String enCountry;

    /**
     * Has no SerializedName, so its JSON name depends on the Gson naming policy in use; it is the
     * only field here not mapped to a fixed JSON key.
     */
    public String countryPinYin;//拼音

    public int getCountryCode() {
        return countryCode;
    }

    public String getCountryPinYin() {
        return countryPinYin;
    }

    public String getEnCountry() {
        return enCountry;
    }

    public String getMark() {
        return mark;
    }

    public String getZhCountry() {
        return zhCountry;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryPinYin(String countryPinYin) {
        this.countryPinYin = countryPinYin;
    }

    public void setEnCountry(String enCountry) {
        this.enCountry = enCountry;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setZhCountry(String zhCountry) {
        this.zhCountry = zhCountry;
    }
}
