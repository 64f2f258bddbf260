/*
 * Carries a platform's name, icon and device-from code as Gson reads them from "name", "icon" and
 * "device_from". The accessors read and write the fields with no checks.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanPlatform implements Serializable {

    @SerializedName("name")
    public String name;// 平台名称
    @SerializedName("icon")
    public String icon;// 平台图标
    @SerializedName("device_from")
    public int deviceFrom;// 设备来源

    public int getDeviceFrom() {
        return deviceFrom;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setDeviceFrom(int deviceFrom) {
        this.deviceFrom = deviceFrom;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
