/*
 * Plain holder for an app's package name, version code and version name, mapped by Gson to the
 * snake_case keys package_name, version_code and version_name.
 */
package cn.melsavio.libraries.bean;

import com.google.gson.annotations.SerializedName;

public class BeanApkInfo {
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("version_code")
    public int versionCode;
    @SerializedName("version_name")
    public String versionName;

    /**
     * The only constructor takes all three values; Gson can still build instances without calling
     * it, leaving fields with no matching key at null or zero.
     */
    public BeanApkInfo(String packageName, int versionCode, String versionName) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
