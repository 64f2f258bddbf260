/*
 * Models a game-list response whose state carries a code and a message and whose data field holds
 * the list as a JSON string. getDataBean parses that string into Data, which holds a total and
 * UcGameBean entries; each entry lists platforms and packages, and each package carries ExtendInfo
 * with APK metadata. UcGameBean.toBeanGame turns an entry into the app's BeanGame from its first
 * package and first platform, then caches the result so later calls return the same object.
 */
package com.a3733.gamebox.bean.uc;

import android.content.Context;
import android.text.format.Formatter;

import com.a3733.gamebox.bean.BeanGame;
import com.google.gson.annotations.SerializedName;

import lib.common.base.util.GsonProvider;

import app.core.ConfigManager;

import java.util.List;

/**
 * Top-level response object. Only state and id are parsed eagerly; the game list stays unparsed
 * text until getDataBean is called.
 */
public class BeanUcGame {

    /**
     * Holds the response status; nothing in this class checks the code before data is parsed.
     */
    @SerializedName("state")
    public StateBean state;
    /**
     * Declared as String, so Gson accepts only a string value under "data". If the server sent a
     * JSON object here, Gson would throw JsonSyntaxException while parsing the whole response.
     */
    @SerializedName("data")
    public String data;
    /**
     * The response id is a long, while game ids inside data are int.
     */
    @SerializedName("id")
    public long id;

    public String getData() {
        return data;
    }

    // data 字段是 JSON 字符串，按需解析
    public Data getDataBean() {
        // Parses anew on each call, so every call returns a fresh Data and fresh UcGameBean
        // objects whose toBeanGame caches start empty. Keep the returned Data if the cached
        // BeanGame objects must be reused. Malformed text makes Gson throw JsonSyntaxException.
        return GsonProvider.getGson().fromJson(data, Data.class);
    }

    public long getId() {
        return id;
    }

    public StateBean getState() {
        return state;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setState(StateBean state) {
        this.state = state;
    }

    /**
     * Parsed content of data. total is read as sent and is not derived from list, so it can differ
     * from list.size().
     */
    public static class Data {

        @SerializedName("total")
        public int total;
        @SerializedName("list")
        public List<UcGameBean> list;

        public List<UcGameBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<UcGameBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One game entry from the list. Its JSON fields are copied as received, and toBeanGame
         * derives the app's BeanGame view of it.
         */
        public static class UcGameBean {

            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            /**
             * cpId and categoryId are kept only as raw ints; toBeanGame does not copy them.
             */
            @SerializedName("cpId")
            public int cpId;
            @SerializedName("categoryId")
            public int categoryId;
            /**
             * These timestamps are strings, unlike the long create_time in the question beans, and
             * are not parsed in this class.
             */
            @SerializedName("createTime")
            public String createTime;
            @SerializedName("modifyTime")
            public String modifyTime;
            /**
             * toBeanGame converts an entry whatever its deleted value, so filtering deleted games
             * is left to callers.
             */
            @SerializedName("deleted")
            public int deleted;
            @SerializedName("platforms")
            public List<PlatformsBean> platforms;
            @SerializedName("packages")
            public List<PackagesBean> packages;

            public BeanGame beanGame;

            /**
             * Builds the BeanGame once. The id is set on that build, download fields come from the
             * first package, APK metadata from that package's extendInfo, and the logo and
             * instruction from the first platform. The context is used only for size formatting on
             * that first build; later calls ignore it.
             */
            public BeanGame toBeanGame(Context context) {
                if (beanGame == null) {
                    beanGame = new BeanGame();
                    // Concatenating with an empty string turns the int id into text, e.g. 1024
                    // becomes "1024".
                    beanGame.setId("" + id);
                    // Only element 0 is read. With a null or empty packages list, the size,
                    // download URL, package name, title, version and dlConfig all stay unset on
                    // the result.
                    if (packages != null && !packages.isEmpty()) {
                        PackagesBean.ExtendInfo extendInfo = packages.get(0).getExtendInfo();
                        // fileSize is treated as a byte count and turned into a locale-formatted
                        // size string, using the unit rules of the device's Android version.
                        beanGame.setSizeA(Formatter.formatFileSize(context, packages.get(0).getFileSize()));
                        beanGame.setDownA(packages.get(0).getAbsUrl());
                        // The size and download URL are set even when extendInfo is null; only the
                        // metadata below is skipped in that case.
                        if (extendInfo != null) {
                            // The package name, signature MD5 and version come from extendInfo,
                            // not from the PackagesBean fields of the same names. The title comes
                            // from appName, not from UcGameBean.name.
                            beanGame.setPackageName(extendInfo.getPackageName());
                            beanGame.setLicenseMd5(extendInfo.getSignMd5());
                            beanGame.setTitle(extendInfo.getAppName());
                            beanGame.setVersionCode(extendInfo.getVersionCode());
                            beanGame.setVersion(extendInfo.getVersionName());
                            // dlConfig is read from ConfigManager at build time. Because the
                            // result is cached, a later reassignment of
                            // ConfigManager.INSTANCE.dlConfig does not reach this BeanGame.
                            beanGame.setDlConfig(ConfigManager.INSTANCE.dlConfig);
                        }
                    }
                    // This branch runs independently of the packages branch, so an entry with
                    // platforms but no packages still gets a logo and an instruction.
                    if (platforms != null && !platforms.isEmpty()) {
                        PlatformsBean platformsBean = platforms.get(0);
                        beanGame.setTitlepic(platformsBean.getLogoImageUrl());
                        // The platform's instruction text is stored as the BeanGame's yxftitle.
                        beanGame.setYxftitle(platformsBean.getInstruction());
                    }
                }
                // Returns the cached instance, so callers that modify it change what later calls
                // return.
                return beanGame;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public int getCpId() {
                return cpId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDeleted() {
                return deleted;
            }

            public int getId() {
                return id;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getName() {
                return name;
            }

            public List<PackagesBean> getPackages() {
                return packages;
            }

            public List<PlatformsBean> getPlatforms() {
                return platforms;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCpId(int cpId) {
                this.cpId = cpId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPackages(List<PackagesBean> packages) {
                this.packages = packages;
            }

            public void setPlatforms(List<PlatformsBean> platforms) {
                this.platforms = platforms;
            }

            /**
             * Per-platform presentation data; toBeanGame reads only logoImageUrl and instruction,
             * and only from the first entry.
             */
            public static class PlatformsBean {

                @SerializedName("id")
                public int id;
                @SerializedName("platformId")
                public int platformId;
                /**
                 * toBeanGame does not use this platform size; it formats the package's fileSize
                 * instead.
                 */
                @SerializedName("size")
                public long size;
                @SerializedName("description")
                public String description;
                @SerializedName("logoImageUrl")
                public String logoImageUrl;
                @SerializedName("instruction")
                public String instruction;
                @SerializedName("deleted")
                public int deleted;
                @SerializedName("active")
                public int active;
                @SerializedName("createTime")
                public String createTime;
                @SerializedName("modifyTime")
                public String modifyTime;

                public int getActive() {
                    return active;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getDeleted() {
                    return deleted;
                }

                public String getDescription() {
                    return description;
                }

                public int getId() {
                    return id;
                }

                public String getInstruction() {
                    return instruction;
                }

                public String getLogoImageUrl() {
                    return logoImageUrl;
                }

                public String getModifyTime() {
                    return modifyTime;
                }

                public int getPlatformId() {
                    return platformId;
                }

                public long getSize() {
                    return size;
                }

                public void setActive(int active) {
                    this.active = active;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setDeleted(int deleted) {
                    this.deleted = deleted;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public void setLogoImageUrl(String logoImageUrl) {
                    this.logoImageUrl = logoImageUrl;
                }

                public void setModifyTime(String modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public void setPlatformId(int platformId) {
                    this.platformId = platformId;
                }

                public void setSize(long size) {
                    this.size = size;
                }
            }

            /**
             * One downloadable package. Its packageName, versionCode and signMd5 duplicate
             * ExtendInfo fields, and toBeanGame reads the ExtendInfo copies.
             */
            public static class PackagesBean {

                @SerializedName("id")
                public int id;
                @SerializedName("platformId")
                public int platformId;
                @SerializedName("packageName")
                public String packageName;
                @SerializedName("versionCode")
                public int versionCode;
                @SerializedName("signMd5")
                public String signMd5;
                @SerializedName("extendInfo")
                public ExtendInfo extendInfo;
                /**
                 * Download URL, copied as-is into the BeanGame through setDownA.
                 */
                @SerializedName("absUrl")
                public String absUrl;
                @SerializedName("md5")
                public String md5;
                /**
                 * Passed to Formatter.formatFileSize, so it is interpreted as bytes; a missing key
                 * leaves it 0.
                 */
                @SerializedName("fileSize")
                public long fileSize;
                /**
                 * toBeanGame checks neither active nor deleted when it picks element 0.
                 */
                @SerializedName("active")
                public int active;
                @SerializedName("deleted")
                public int deleted;
                @SerializedName("createTime")
                public String createTime;
                @SerializedName("modifyTime")
                public String modifyTime;

                public String getAbsUrl() {
                    return absUrl;
                }

                public int getActive() {
                    return active;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getDeleted() {
                    return deleted;
                }

                public ExtendInfo getExtendInfo() {
                    return extendInfo;
                }

                public long getFileSize() {
                    return fileSize;
                }

                public int getId() {
                    return id;
                }

                public String getMd5() {
                    return md5;
                }

                public String getModifyTime() {
                    return modifyTime;
                }

                public String getPackageName() {
                    return packageName;
                }

                public int getPlatformId() {
                    return platformId;
                }

                public String getSignMd5() {
                    return signMd5;
                }

                public int getVersionCode() {
                    return versionCode;
                }

                public void setAbsUrl(String absUrl) {
                    this.absUrl = absUrl;
                }

                public void setActive(int active) {
                    this.active = active;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setDeleted(int deleted) {
                    this.deleted = deleted;
                }

                public void setExtendInfo(ExtendInfo extendInfo) {
                    this.extendInfo = extendInfo;
                }

                public void setFileSize(long fileSize) {
                    this.fileSize = fileSize;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMd5(String md5) {
                    this.md5 = md5;
                }

                public void setModifyTime(String modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public void setPackageName(String packageName) {
                    this.packageName = packageName;
                }

                public void setPlatformId(int platformId) {
                    this.platformId = platformId;
                }

                public void setSignMd5(String signMd5) {
                    this.signMd5 = signMd5;
                }

                public void setVersionCode(int versionCode) {
                    this.versionCode = versionCode;
                }

                /**
                 * APK metadata for a package. toBeanGame uses only packageName, versionCode,
                 * versionName, signMd5 and appName.
                 */
                public static class ExtendInfo {

                    @SerializedName("packageName")
                    public String packageName;
                    @SerializedName("versionCode")
                    public int versionCode;
                    @SerializedName("versionName")
                    public String versionName;
                    @SerializedName("signMd5")
                    public String signMd5;
                    /**
                     * SDK levels are plain ints. Absent keys leave them 0, so a 0 cannot be told
                     * apart from a missing value.
                     */
                    @SerializedName("minSdkVersion")
                    public int minSdkVersion;
                    @SerializedName("targetSdkVersion")
                    public int targetSdkVersion;
                    @SerializedName("maxSdkVersion")
                    public int maxSdkVersion;
                    /**
                     * privilegeInfo is kept as raw text and is not parsed here.
                     */
                    @SerializedName("privilegeInfo")
                    public String privilegeInfo;
                    @SerializedName("appName")
                    public String appName;
                    @SerializedName("googleVerify")
                    public int googleVerify;
                    @SerializedName("ucgameSdkVersion")
                    public String ucgameSdkVersion;

                    public String getAppName() {
                        return appName;
                    }

                    public int getGoogleVerify() {
                        return googleVerify;
                    }

                    public int getMaxSdkVersion() {
                        return maxSdkVersion;
                    }

                    public int getMinSdkVersion() {
                        return minSdkVersion;
                    }

                    public String getPackageName() {
                        return packageName;
                    }

                    public String getPrivilegeInfo() {
                        return privilegeInfo;
                    }

                    public String getSignMd5() {
                        return signMd5;
                    }

                    public int getTargetSdkVersion() {
                        return targetSdkVersion;
                    }

                    public String getUcgameSdkVersion() {
                        return ucgameSdkVersion;
                    }

                    public int getVersionCode() {
                        return versionCode;
                    }

                    public String getVersionName() {
                        return versionName;
                    }

                    public void setAppName(String appName) {
                        this.appName = appName;
                    }

                    public void setGoogleVerify(int googleVerify) {
                        this.googleVerify = googleVerify;
                    }

                    public void setMaxSdkVersion(int maxSdkVersion) {
                        this.maxSdkVersion = maxSdkVersion;
                    }

                    public void setMinSdkVersion(int minSdkVersion) {
                        this.minSdkVersion = minSdkVersion;
                    }

                    public void setPackageName(String packageName) {
                        this.packageName = packageName;
                    }

                    public void setPrivilegeInfo(String privilegeInfo) {
                        this.privilegeInfo = privilegeInfo;
                    }

                    public void setSignMd5(String signMd5) {
                        this.signMd5 = signMd5;
                    }

                    public void setTargetSdkVersion(int targetSdkVersion) {
                        this.targetSdkVersion = targetSdkVersion;
                    }

                    public void setUcgameSdkVersion(String ucgameSdkVersion) {
                        this.ucgameSdkVersion = ucgameSdkVersion;
                    }

                    public void setVersionCode(int versionCode) {
                        this.versionCode = versionCode;
                    }

                    public void setVersionName(String versionName) {
                        this.versionName = versionName;
                    }
                }
            }
        }
    }

    /**
     * Response status. code and msg are stored as received, and nothing in this class maps code
     * values to meanings.
     */
    public static class StateBean {

        @SerializedName("code")
        public int code;
        @SerializedName("msg")
        public String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
