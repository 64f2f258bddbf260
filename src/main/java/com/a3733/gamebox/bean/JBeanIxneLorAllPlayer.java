/*
 * Maps a JSON reply for Gson: the top-level data key becomes DataBean, which holds three text
 * strings and a list of rows, and each row describes one entry with member ids, a nickname, game
 * name and icon, a status code with a BeanStatus object, and an xh_id. Gson writes the public
 * fields directly by reflection, so the setters do not run during parsing, and a key missing from
 * the JSON leaves its field at null, 0 or false. Each nested class implements Serializable, so the
 * rows can be serialized together with their parent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanIxneLorAllPlayer extends JBeanBase implements Serializable {

    /**
     * This is the only key read at this level; when the reply has no data key or sends null for
     * it, getData returns null and callers must check it before reaching the list.
     */
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson and Java serialization can create it without an enclosing
     * JBeanIxneLorAllPlayer instance.
     */
    public static class DataBean implements Serializable {
        /**
         * text1 to text3 are kept exactly as they arrive; nothing here formats or checks them.
         */
        @SerializedName("text1")
        public String text1;

        @SerializedName("text2")
        public String text2;

        @SerializedName("text3")
        public String text3;

        /**
         * Gson builds an ArrayList for this List in JSON order; an empty JSON array gives an empty
         * list but a missing key gives null, so the two cases need separate handling.
         */
        @SerializedName("list")
        public List<IxneLorAllPlayerList> list;

        public List<IxneLorAllPlayerList> getList() {
            return list;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getText3() {
            return text3;
        }

        public void setList(List<IxneLorAllPlayerList> list) {
            this.list = list;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public void setText3(String text3) {
            this.text3 = text3;
        }

        public static class IxneLorAllPlayerList implements Serializable {

            /**
             * id and mem_id are separate int keys; a JSON string such as "42" still parses into
             * them, but a non-numeric value makes Gson throw.
             */
            @SerializedName("id")
            public int id;

            @SerializedName("mem_id")
            public int memId;

            @SerializedName("nickname")
            public String nickname;

            /**
             * The raw status code and the status_info object arrive as separate keys; nothing in
             * this class keeps the two in step.
             */
            @SerializedName("status")
            public int status;

            @SerializedName("app_id")
            public int appId;

            /**
             * Both timestamps are long, so values past the int range still fit; their unit is
             * whatever the server sends.
             */
            @SerializedName("create_time")
            public long createTime;

            @SerializedName("update_time")
            public long updateTime;

            @SerializedName("game_name")
            public String gameName;

            @SerializedName("game_icon")
            public String gameIcon;

            /**
             * A String, as in JBeanIxneLorChooseAccount, so rows from the two replies can be
             * matched with equals without any conversion.
             */
            @SerializedName("xh_id")
            public String xhId;

            @SerializedName("status_info")
            public BeanStatus statusInfo;

            /**
             * A missing key leaves this false, the same value as an explicit false.
             */
            @SerializedName("need_game_area")
            public boolean needGameArea;

            /**
             * No annotation, so under Gson's default field naming it only reads a JSON key spelled
             * pkgName; otherwise it holds whatever setPkgName stores.
             */
            public String pkgName;

            /**
             * Like pkgName it has no annotation; it stays 0 until setViewType or a viewType key
             * assigns it.
             */
            public int viewType;

            public int getAppId() {
                return appId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public String getGameName() {
                return gameName;
            }

            public int getId() {
                return id;
            }

            public int getMemId() {
                return memId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPkgName() {
                return pkgName;
            }

            public int getStatus() {
                return status;
            }

            public BeanStatus getStatusInfo() {
                return statusInfo;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getViewType() {
                return viewType;
            }

            public String getXhId() {
                return xhId;
            }

            public boolean isNeedGameArea() {
                return needGameArea;
            }

            public void setAppId(int appId) {
                this.appId = appId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMemId(int memId) {
                this.memId = memId;
            }

            public void setNeedGameArea(boolean needGameArea) {
                this.needGameArea = needGameArea;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPkgName(String pkgName) {
                this.pkgName = pkgName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusInfo(BeanStatus statusInfo) {
                this.statusInfo = statusInfo;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public void setXhId(String xhId) {
                this.xhId = xhId;
            }
        }
    }
}
