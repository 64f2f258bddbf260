/*
 * Gson-mapped update-check response whose "data" object describes one update offer: version
 * numbers, download size and link, dialog text and image, alert counts and several flags. Each
 * field is filled from the JSON key named in its annotation. Fields whose keys are absent keep
 * Java defaults: null for strings, 0 for numbers, false for flags. Boolean fields are read through
 * getters with the is prefix.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanUpdateCheck extends JBeanBase {
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("update_id")
        public int updateId;
        /**
         * An int, so the JSON must send a whole number. An absent key gives 0.
         */
        @SerializedName("version_code")
        public int versionCode;
        @SerializedName("version_name")
        public String versionName;
        /**
         * A float, so a fractional size such as 12.5 is kept as 12.5 rather than truncated.
         */
        @SerializedName("size_mb")
        public float sizeMb;
        @SerializedName("title")
        public String title;
        @SerializedName("info")
        public String info;
        @SerializedName("url")
        public String url;
        /**
         * Both alertPeriod and alertNum default to 0 when the response leaves them out.
         */
        @SerializedName("alert_period")
        public int alertPeriod;
        @SerializedName("alert_num")
        public int alertNum;
        /**
         * forceUpdate, onlyWifi, enabled and beforehand each read as false when their key is
         * missing. A response without one of these keys therefore behaves the same as one that
         * sends false.
         */
        @SerializedName("force_update")
        public boolean forceUpdate;
        @SerializedName("only_wifi")
        public boolean onlyWifi;
        @SerializedName("enabled")
        public boolean enabled;
        @SerializedName("beforehand")
        public boolean beforehand;

        /**
         * A plain int whose values are not checked here. A missing key gives 0.
         */
        @SerializedName("dialog_style")
        public int dialogStyle;
        /**
         * Kept as the raw string from the JSON, or null when the key is absent.
         */
        @SerializedName("image")
        public String image;

        public int getAlertNum() {
            return alertNum;
        }

        public int getAlertPeriod() {
            return alertPeriod;
        }

        public int getDialogStyle() {
            return dialogStyle;
        }

        public String getImage() {
            return image;
        }

        public String getInfo() {
            return info;
        }

        public float getSizeMb() {
            return sizeMb;
        }

        public String getTitle() {
            return title;
        }

        public int getUpdateId() {
            return updateId;
        }

        public String getUrl() {
            return url;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isBeforehand() {
            return beforehand;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public boolean isOnlyWifi() {
            return onlyWifi;
        }

        public void setAlertNum(int alertNum) {
            this.alertNum = alertNum;
        }

        public void setAlertPeriod(int alertPeriod) {
            this.alertPeriod = alertPeriod;
        }

        public void setBeforehand(boolean beforehand) {
            this.beforehand = beforehand;
        }

        public void setDialogStyle(int dialogStyle) {
            this.dialogStyle = dialogStyle;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setOnlyWifi(boolean onlyWifi) {
            this.onlyWifi = onlyWifi;
        }

        public void setSizeMb(float sizeMb) {
            this.sizeMb = sizeMb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateId(int updateId) {
            this.updateId = updateId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
