/*
 * Maps a JSON reply whose data object carries a pay sum, recycle amounts in ptb and gold, a
 * minimum fee in ptb, a fee rate and a text string. The class only holds these values; it computes
 * no fee or payout from them.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanIxneLorPaySum extends JBeanBase implements Serializable {

    @SerializedName("data")
    public PaySumBean data;

    public PaySumBean getData() {
        return data;
    }

    public void setData(PaySumBean data) {
        this.data = data;
    }

    public static class PaySumBean implements Serializable {

        @SerializedName("pay_sum")
        public float paySum;

        @SerializedName("recycle_ptb")
        public int recyclePtb;

        /**
         * An int count of ptb; a missing key gives 0, which cannot be told apart from a real
         * minimum of 0.
         */
        @SerializedName("min_fee_ptb")
        public int minFeePtb;

        /**
         * The only double in these beans, so a rate such as 0.05 keeps more precision than the
         * float amounts beside it; a missing key leaves 0.0.
         */
        @SerializedName("fee_rate")
        public double feeRate;

        @SerializedName("text1")
        public String text1;

        @SerializedName("recycle_gold")
        public int recycleGold;

        public double getFeeRate() {
            return feeRate;
        }

        public int getMinFeePtb() {
            return minFeePtb;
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

        public String getText1() {
            return text1;
        }

        public void setFeeRate(double feeRate) {
            this.feeRate = feeRate;
        }

        public void setMinFeePtb(int minFeePtb) {
            this.minFeePtb = minFeePtb;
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

        public void setText1(String text1) {
            this.text1 = text1;
        }
    }
}
