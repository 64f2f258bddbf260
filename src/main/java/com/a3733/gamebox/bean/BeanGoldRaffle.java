/*
 * Gson-mapped response holding a gold balance, a free-count integer and a list of prize entries.
 * Each ListBean entry maps its own id, name, icon URL, ratio and gold award from JSON. The outer
 * object and the nested ListBean both implement Serializable, so the whole tree, list included,
 * can go through Java serialization; a list element of a non-Serializable type would make that
 * fail. Fields are public, and the getters and setters read and write them directly with no checks
 * or copying.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanGoldRaffle implements Serializable {

    @SerializedName("gold")
    public int gold;
    @SerializedName("free_num")
    public int freeNum;
    @SerializedName("list")
    public List<ListBean> list;

    public int getFreeNum() {
        return freeNum;
    }

    public int getGold() {
        return gold;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("goods_name")
        public String goodsName;
        @SerializedName("goods_icon_url")
        public String goodsIconUrl;
        /**
         * ratio is a double, so JSON values such as 0.25 or 25 both map without loss; nothing here
         * checks what range the ratios fall in or what they add up to across the list.
         */
        @SerializedName("ratio")
        public double ratio;
        @SerializedName("award_gold_num")
        public int awardGoldNum;

        public int getAwardGoldNum() {
            return awardGoldNum;
        }

        public String getGoodsIconUrl() {
            return goodsIconUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getId() {
            return id;
        }

        public double getRatio() {
            return ratio;
        }

        public void setAwardGoldNum(int awardGoldNum) {
            this.awardGoldNum = awardGoldNum;
        }

        public void setGoodsIconUrl(String goodsIconUrl) {
            this.goodsIconUrl = goodsIconUrl;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }
    }
}
