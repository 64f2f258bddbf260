/*
 * Captures Build.MODEL, the device's model name, once at construction and exposes it through
 * getDevice.
 */
package com.a3733.gamebox.bean;

import android.os.Build;

public class RBeanReportExtra {

    public String device = Build.MODEL;

    public String getDevice() {
        return device;
    }

}
