/*
 * Gson target for a balance response whose data carries int counts for gold, ptb and coupon, a
 * clocked_in flag, an is_svip flag and a sviptime value.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanBalance extends JBeanBase {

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
        @SerializedName("ptb")
        public int ptb;
        @SerializedName("coupon")
        public int coupon;
        @SerializedName("clocked_in")
        public boolean clockedIn;
        @SerializedName("is_svip")
        public boolean isSvip;
        /**
         * sviptime is read as a long, so it can hold values past 2147483647 that would fail in the
         * int fields above.
         */
        @SerializedName("sviptime")
        public long svipTime;

        public int getCoupon() {
            return coupon;
        }

        public int getGold() {
            return gold;
        }

        public int getPtb() {
            return ptb;
        }

        public long getSvipTime() {
            return svipTime;
        }

        public boolean isClockedIn() {
            return clockedIn;
        }

        public boolean isSvip() {
            return isSvip;
        }

        public void setClockedIn(boolean clockedIn) {
            this.clockedIn = clockedIn;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setPtb(int ptb) {
            this.ptb = ptb;
        }

        /**
         * setSvip assigns the field isSvip, which Gson fills from is_svip; the setter and getter
         * names do not affect parsing.
         */
        public void setSvip(boolean svip) {
            isSvip = svip;
        }

        public void setSvipTime(long svipTime) {
            this.svipTime = svipTime;
        }
    }
}
