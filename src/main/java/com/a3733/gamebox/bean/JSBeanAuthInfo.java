/*
 * Holds five public values (uuid, channel, version code, token and a test flag), each with a plain
 * getter and setter; unlike the Gson beans beside it, no field carries a @SerializedName key and
 * the class is not Serializable.
 */
package com.a3733.gamebox.bean;

public class JSBeanAuthInfo {
    public String uuid;
    public String channel;
    public int versionCode;
    public String token;
    public boolean test;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }
}
