/*
 * Entity holding a long id and a package name string; Gson fills it from JSON, and BeanMakeGoldDao
 * stores it in BEAN_MAKE_GOLD with id as the primary key.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanMakeGold implements Serializable {

    @SerializedName("id")
    public long id;
    @SerializedName("package_name")
    public String packageName;

    public BeanMakeGold() {
    }

    /**
     * The argument order matches BeanMakeGoldDao.readEntity, which passes column 0 and then column
     * 1.
     */
    public BeanMakeGold(long id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
