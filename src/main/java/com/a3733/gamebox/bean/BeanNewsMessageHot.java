/*
 * Gson-mapped entry with a picture URL, a title, an untyped rating, two ints and an enable_rebate
 * flag; the accessors pass the public fields straight through.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanNewsMessageHot implements Serializable {

    @SerializedName("titlepic")
    public String titlepic;
    @SerializedName("title")
    public String title;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a number becomes a
     * Double, a string a String and an object a map. Callers must check the type before casting.
     */
    @SerializedName("rating")
    public Object rating;
    @SerializedName("app_id_i")
    public int appIdI;
    @SerializedName("dl_config")
    public int dlConfig;
    @SerializedName("enable_rebate")
    public boolean enableRebate;

    public int getAppIdI() {
        return appIdI;
    }

    public int getDlConfig() {
        return dlConfig;
    }

    public Object getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlepic() {
        return titlepic;
    }

    /**
     * Returns false when enable_rebate is absent, since that is the default for a boolean field.
     */
    public boolean isEnableRebate() {
        return enableRebate;
    }

    public void setAppIdI(int appIdI) {
        this.appIdI = appIdI;
    }

    public void setDlConfig(int dlConfig) {
        this.dlConfig = dlConfig;
    }

    public void setEnableRebate(boolean enableRebate) {
        this.enableRebate = enableRebate;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }
}
