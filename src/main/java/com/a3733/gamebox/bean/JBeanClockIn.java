/*
 * Gson target for a response whose data carries gold figures, max_days, surplus_repair_num, watch
 * settings and text. It also holds a gold_box_list of GoldBoxBean entries and two lists of date
 * strings, clock_in_date and repair_date. The class and its nested types only store what the JSON
 * holds and compute nothing from it.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanClockIn extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("gold")
        public int gold;
        /**
         * gold is an int while gold_num is read as a String, so gold_num keeps whatever text the
         * server sends; a JSON number there is also accepted, as Gson turns it into its text form.
         */
        @SerializedName("gold_num")
        public String goldNum;
        @SerializedName("max_days")
        public int maxDays;
        @SerializedName("text1")
        public String text1;
        @SerializedName("surplus_repair_num")
        public int surplusRepairNum;
        @SerializedName("watch_type")
        public int watchType;
        @SerializedName("watch_text")
        public String watchText;
        @SerializedName("gold_box_list")
        public List<GoldBoxBean> goldBoxList;
        /**
         * Both date lists keep each entry as the raw string sent; nothing here parses or sorts
         * them, so comparing entries depends on the server's format.
         */
        @SerializedName("clock_in_date")
        public List<String> clockInDate;
        @SerializedName("repair_date")
        public List<String> repairDate;

        public List<String> getClockInDate() {
            return clockInDate;
        }

        public int getGold() {
            return gold;
        }

        public List<GoldBoxBean> getGoldBoxList() {
            return goldBoxList;
        }

        public String getGoldNum() {
            return goldNum;
        }

        public int getMaxDays() {
            return maxDays;
        }

        public List<String> getRepairDate() {
            return repairDate;
        }

        public int getSurplusRepairNum() {
            return surplusRepairNum;
        }

        public String getText1() {
            return text1;
        }

        public String getWatchText() {
            return watchText;
        }

        public int getWatchType() {
            return watchType;
        }

        public void setClockInDate(List<String> clockInDate) {
            this.clockInDate = clockInDate;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setGoldBoxList(List<GoldBoxBean> goldBoxList) {
            this.goldBoxList = goldBoxList;
        }

        public void setGoldNum(String goldNum) {
            this.goldNum = goldNum;
        }

        public void setMaxDays(int maxDays) {
            this.maxDays = maxDays;
        }

        public void setRepairDate(List<String> repairDate) {
            this.repairDate = repairDate;
        }

        public void setSurplusRepairNum(int surplusRepairNum) {
            this.surplusRepairNum = surplusRepairNum;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public void setWatchText(String watchText) {
            this.watchText = watchText;
        }

        public void setWatchType(int watchType) {
            this.watchType = watchType;
        }

        /**
         * One entry of gold_box_list; gold, box_num and state must all be integral numbers in the
         * JSON, since Gson rejects a value such as 2.5 for an int field.
         */
        public static class GoldBoxBean {

            @SerializedName("gold")
            public int gold;
            @SerializedName("box_num")
            public int boxNum;
            @SerializedName("state")
            public int state;

            public int getBoxNum() {
                return boxNum;
            }

            public int getGold() {
                return gold;
            }

            public int getState() {
                return state;
            }

            public void setBoxNum(int boxNum) {
                this.boxNum = boxNum;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
