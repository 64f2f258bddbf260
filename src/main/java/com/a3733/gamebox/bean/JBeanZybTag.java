/*
 * Holds the parsed form of a JSON reply whose data object maps numeric keys to strings. Gson fills
 * code, ip and time at the top level, then copies the values under the keys "1", "2", "3", "15",
 * "38", "54", "59", "62" and "67" into the nine DataBean fields. Other keys in that object are
 * dropped during parsing, and any of the nine that are absent leave their field null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanZybTag implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("ip")
    public String ip;
    /**
     * time is an int here, so a JSON number above 2147483647 makes Gson throw instead of
     * truncating.
     */
    @SerializedName("time")
    public int time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean implements Serializable {

        /**
         * Every value is a String, so a JSON number under one of these keys is kept as its digit
         * text.
         */
        @SerializedName("1")
        public String item1;
        @SerializedName("2")
        public String item2;
        @SerializedName("3")
        public String item3;
        @SerializedName("15")
        public String item15;
        @SerializedName("38")
        public String item38;
        @SerializedName("54")
        public String item54;
        @SerializedName("59")
        public String item59;
        @SerializedName("62")
        public String item62;
        @SerializedName("67")
        public String item67;

        public String get$1() {
            return item1;
        }

        public void set$1(String item1) {
            this.item1 = item1;
        }

        public String get$2() {
            return item2;
        }

        public void set$2(String item2) {
            this.item2 = item2;
        }

        public String get$3() {
            return item3;
        }

        public void set$3(String item3) {
            this.item3 = item3;
        }

        public String get$15() {
            return item15;
        }

        public void set$15(String item15) {
            this.item15 = item15;
        }

        public String get$38() {
            return item38;
        }

        public void set$38(String item38) {
            this.item38 = item38;
        }

        public String get$54() {
            return item54;
        }

        public void set$54(String item54) {
            this.item54 = item54;
        }

        public String get$59() {
            return item59;
        }

        public void set$59(String item59) {
            this.item59 = item59;
        }

        public String get$62() {
            return item62;
        }

        public void set$62(String item62) {
            this.item62 = item62;
        }

        public String get$67() {
            return item67;
        }

        public void set$67(String item67) {
            this.item67 = item67;
        }
    }
}
