/*
 * Maps the JSON reply that lists recycle records: data carries a record count, a gold total, one
 * text string and a list of records. Each record pairs an int xh_id and member id with the paid
 * sum, ptb and gold amounts, redeem values, timestamps, a countdown, a nested BeanGame and a
 * BeanStatus. Gson writes every field by reflection, so missing keys leave 0, 0.0 or null. The
 * data-level totals are taken as sent; nothing here recomputes them from the list.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanIxneLorMyRecycle extends JBeanBase implements Serializable {
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * recycle_count arrives on its own; it is not derived from list.size() and may differ from
         * it.
         */
        @SerializedName("recycle_count")
        public int recycleCount;

        /**
         * An int, so a gold total sent with decimals, such as 12.5, makes Gson throw rather than
         * round.
         */
        @SerializedName("recycle_gold_sum")
        public int recycleGoldSum;

        @SerializedName("text1")
        public String text1;

        /**
         * Null when the list key is missing and empty for []; both cases need handling before
         * iterating.
         */
        @SerializedName("list")
        public List<IxneLorRecycleRecordBean> list;

        public List<IxneLorRecycleRecordBean> getList() {
            return list;
        }

        public int getRecycleCount() {
            return recycleCount;
        }

        public int getRecycleGoldSum() {
            return recycleGoldSum;
        }

        public String getText1() {
            return text1;
        }

        public void setList(List<IxneLorRecycleRecordBean> list) {
            this.list = list;
        }

        public void setRecycleCount(int recycleCount) {
            this.recycleCount = recycleCount;
        }

        public void setRecycleGoldSum(int recycleGoldSum) {
            this.recycleGoldSum = recycleGoldSum;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        /**
         * Static nested, so Gson can create each record and Java serialization can write it with
         * the list without an enclosing instance.
         */
        public static class IxneLorRecycleRecordBean implements Serializable {
            @SerializedName("id")
            public int id;

            /**
             * An int here but a String in JBeanIxneLorChooseAccount, for the same "xh_id" key.
             */
            @SerializedName("xh_id")
            public int xhId;

            @SerializedName("mem_id")
            public int memId;

            /**
             * pay_sum is the only float among these amounts; recycle_ptb, recycle_gold and
             * redeem_ptb are ints, so a value such as 5.5 in one of those makes Gson throw.
             */
            @SerializedName("pay_sum")
            public float paySum;

            @SerializedName("recycle_ptb")
            public int recyclePtb;

            @SerializedName("recycle_gold")
            public int recycleGold;

            @SerializedName("redeem_ptb")
            public int redeemPtb;

            @SerializedName("status")
            public int status;

            /**
             * Both timestamps are long and kept as sent; their unit is whatever the server uses.
             */
            @SerializedName("create_time")
            public long createTime;

            @SerializedName("update_time")
            public long updateTime;

            @SerializedName("app_id")
            public int appId;

            @SerializedName("nickname")
            public String nickname;

            /**
             * A full nested BeanGame object, unlike JBeanIxneLorAllPlayer rows, which carry
             * game_name and game_icon as flat strings; a missing game key leaves it null.
             */
            @SerializedName("game")
            public BeanGame game;

            /**
             * The status_info object arrives separately from the int status; nothing here checks
             * that they agree.
             */
            @SerializedName("status_info")
            public BeanStatus statusInfo;

            /**
             * Held as the value in the reply; nothing in this bean decreases it as time passes.
             */
            @SerializedName("countdown")
            public long countdown;

            /**
             * redeem_price and redeem_price_gold are both floats, kept apart from the int
             * redeem_ptb; none of the three is derived from another here.
             */
            @SerializedName("redeem_price")
            public float redeemPrice;

            @SerializedName("redeem_price_gold")
            public float redeemPriceGold;

            public int getAppId() {
                return appId;
            }

            public long getCountdown() {
                return countdown;
            }

            public long getCreateTime() {
                return createTime;
            }

            public BeanGame getGame() {
                return game;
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

            public float getPaySum() {
                return paySum;
            }

            public int getRecycleGold() {
                return recycleGold;
            }

            public int getRecyclePtb() {
                return recyclePtb;
            }

            public float getRedeemPrice() {
                return redeemPrice;
            }

            public float getRedeemPriceGold() {
                return redeemPriceGold;
            }

            public int getRedeemPtb() {
                return redeemPtb;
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

            public int getXhId() {
                return xhId;
            }

            public void setAppId(int appId) {
                this.appId = appId;
            }

            public void setCountdown(long countdown) {
                this.countdown = countdown;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setGame(BeanGame game) {
                this.game = game;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMemId(int memId) {
                this.memId = memId;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPaySum(float paySum) {
                this.paySum = paySum;
            }

            public void setRecycleGold(int recycleGold) {
                this.recycleGold = recycleGold;
            }

            public void setRecyclePtb(int recyclePtb) {
                this.recyclePtb = recyclePtb;
            }

            public void setRedeemPrice(float redeemPrice) {
                this.redeemPrice = redeemPrice;
            }

            public void setRedeemPriceGold(float redeemPriceGold) {
                this.redeemPriceGold = redeemPriceGold;
            }

            public void setRedeemPtb(int redeemPtb) {
                this.redeemPtb = redeemPtb;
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

            public void setXhId(int xhId) {
                this.xhId = xhId;
            }
        }
    }
}
