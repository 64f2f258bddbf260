/*
 * Holds a text string, a list of dial entries and a list of reward records, which Gson fills from
 * the keys text, dial_list and max_reward. Each list element is its own nested Serializable bean.
 * Getters and setters pass values through unchanged, and a list stays null when its key is
 * missing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanGoldDial implements Serializable {
    @SerializedName("text")
    public String text;
    @SerializedName("dial_list")
    public List<DialListBean> dialList;
    @SerializedName("max_reward")
    public List<MaxRewardBean> maxReward;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<DialListBean> getDialList() {
        return dialList;
    }

    public void setDialList(List<DialListBean> dialList) {
        this.dialList = dialList;
    }

    public List<MaxRewardBean> getMaxReward() {
        return maxReward;
    }

    public void setMaxReward(List<MaxRewardBean> maxReward) {
        this.maxReward = maxReward;
    }

    /**
     * Each entry carries an int id, a goods name, an icon URL, an int gold amount and a double
     * ratio. Values are stored as sent, and no check across entries on the ratios happens in this
     * class.
     */
    public static class DialListBean implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("goods_name")
        public String goodsName;
        @SerializedName("goods_icon_url")
        public String goodsIconUrl;
        @SerializedName("award_gold_num")
        public int awardGoldNum;
        /**
         * A double, so a fractional ratio is kept as given. A missing key leaves 0.0.
         */
        @SerializedName("ratio")
        public double ratio;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsIconUrl() {
            return goodsIconUrl;
        }

        public void setGoodsIconUrl(String goodsIconUrl) {
            this.goodsIconUrl = goodsIconUrl;
        }

        public int getAwardGoldNum() {
            return awardGoldNum;
        }

        public void setAwardGoldNum(int awardGoldNum) {
            this.awardGoldNum = awardGoldNum;
        }

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }
    }

    /**
     * Holds a nickname and a num value, both kept as Strings. num is not a number here, so a
     * caller doing arithmetic or sorting must parse it first.
     */
    public static class MaxRewardBean implements Serializable {
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("num")
        public String num;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
