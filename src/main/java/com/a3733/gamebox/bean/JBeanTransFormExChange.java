/*
 * Gson-mapped response whose "data" object carries three integers: "money", "reach_money" and
 * "expire_time".
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanTransFormExChange extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so it can be written together with the Serializable outer response.
     */
    public static class DataBean implements Serializable {
        @SerializedName("money")
        public int money;

        @SerializedName("reach_money")
        public int reachMoney;

        /**
         * Each of these three fields is an int, so the JSON value must be a whole number within
         * int range. A key that is left out reads as 0, which looks the same as an explicit zero.
         */
        @SerializedName("expire_time")
        public int expireTime;

        public int getExpireTime() {
            return expireTime;
        }

        public int getMoney() {
            return money;
        }

        public int getReachMoney() {
            return reachMoney;
        }

        public void setExpireTime(int expireTime) {
            this.expireTime = expireTime;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setReachMoney(int reachMoney) {
            this.reachMoney = reachMoney;
        }
    }

}
