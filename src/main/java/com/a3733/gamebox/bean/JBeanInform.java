/*
 * Maps a response whose data key is a JSON array into a list of Data entries. Each entry carries
 * an id, a creation time, a title, a description, a type, extra text, a game name and picture, and
 * a read flag. The Java field is named dataList, but the annotation still makes it read the data
 * key.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanInform extends JBeanBase {

    /**
     * The JSON under data must be an array here. An object at that key makes Gson fail the parse,
     * and a missing key leaves dataList null.
     */
    @SerializedName("data")
    public List<Data> dataList;

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    public static class Data {
        @SerializedName("id")
        public String id;
        /**
         * Read as a long, so large numeric times fit without overflow; it is 0 when absent, and no
         * conversion to a date happens here.
         */
        @SerializedName("create_time")
        public long createTime;
        @SerializedName("title")
        public String title;
        @SerializedName("desc")
        public String desc;
        @SerializedName("type")
        public String type;
        @SerializedName("extra")
        public String extra;
        @SerializedName("gamename")
        public String gameName;
        @SerializedName("gamepic")
        public String gamePic;
        /**
         * A primitive flag, so an entry without the read key counts as false. setRead only changes
         * this object's field.
         */
        @SerializedName("read")
        public boolean read;

        public long getCreateTime() {
            return createTime;
        }

        public String getDesc() {
            return desc;
        }

        public String getExtra() {
            return extra;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGamePic() {
            return gamePic;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isRead() {
            return read;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGamePic(String gamePic) {
            this.gamePic = gamePic;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
