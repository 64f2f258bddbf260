/*
 * Gson-mapped three-level response: a text string and a list of ListBean periods, each with an int
 * id, start and end time strings, and a list of InfoBean goods rows. Each goods row holds a name
 * and several int counters and ids. Every level implements Serializable, which Java serialization
 * needs all the way down through both lists. The getters and setters pass the public fields
 * through with no parsing, so startTime and endTime stay exactly as received, and absent numeric
 * keys read as 0.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanLimitWelfare implements Serializable {

    @SerializedName("text")
    public String text;
    @SerializedName("list")
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getText() {
        return text;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class ListBean implements Serializable {

        @SerializedName("id")
        public int id;
        /**
         * The times are kept as raw strings, so any comparison or formatting has to parse them
         * first; nothing in this class does.
         */
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("end_time")
        public String endTime;
        @SerializedName("info")
        public List<InfoBean> info;

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Because the class is static and nested, an InfoBean can be built and serialized without
         * a ListBean instance; Gson fills one from each element of the info array.
         */
        public static class InfoBean implements Serializable {

            @SerializedName("id")
            public int id;
            @SerializedName("goods_name")
            public String goodsName;
            /**
             * maxExNum, useGoldNum and restNum are independent ints from JSON; no code here
             * requires restNum to be at most maxExNum, or any of them to be non-negative.
             */
            @SerializedName("max_ex_num")
            public int maxExNum;
            @SerializedName("use_gold_num")
            public int useGoldNum;
            @SerializedName("rest_num")
            public int restNum;
            /**
             * exStatus, exGoodsId and exId come straight from their JSON keys and are not checked
             * against one another or against id.
             */
            @SerializedName("ex_status")
            public int exStatus;
            @SerializedName("ex_goods_id")
            public int exGoodsId;
            @SerializedName("ex_id")
            public int exId;

            public int getExGoodsId() {
                return exGoodsId;
            }

            public int getExId() {
                return exId;
            }

            public int getExStatus() {
                return exStatus;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getId() {
                return id;
            }

            public int getMaxExNum() {
                return maxExNum;
            }

            public int getRestNum() {
                return restNum;
            }

            public int getUseGoldNum() {
                return useGoldNum;
            }

            public void setExGoodsId(int exGoodsId) {
                this.exGoodsId = exGoodsId;
            }

            public void setExId(int exId) {
                this.exId = exId;
            }

            public void setExStatus(int exStatus) {
                this.exStatus = exStatus;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMaxExNum(int maxExNum) {
                this.maxExNum = maxExNum;
            }

            public void setRestNum(int restNum) {
                this.restNum = restNum;
            }

            public void setUseGoldNum(int useGoldNum) {
                this.useGoldNum = useGoldNum;
            }
        }
    }
}
