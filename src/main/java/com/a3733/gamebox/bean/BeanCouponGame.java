/*
 * Holds one Gson-parsed response made of three counts and a list, plus a parallel s-prefixed set
 * (s_sum, s_count, s_list) kept in separate fields with getters such as getsCount. Serializable is
 * declared on both the outer class and CouponGameItem because serializing the outer object also
 * serializes every list element.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanCouponGame implements Serializable {

    @SerializedName(value = "sum")
    public int sum;

    @SerializedName(value = "s_sum")
    public int sSum;

    @SerializedName(value = "take_count")
    public int takeCount;

    @SerializedName(value = "count")
    public int count;

    @SerializedName(value = "s_count")
    public int sCount;

    /**
     * Stays null, not empty, when the JSON has no "list" key, so callers must check before
     * iterating; the same holds for sList.
     */
    @SerializedName(value = "list")
    public List<CouponGameItem> list;

    @SerializedName(value = "s_list")
    public List<CouponGameItem> sList;

    public int getCount() {
        return count;
    }

    public List<CouponGameItem> getList() {
        return list;
    }

    public int getSum() {
        return sum;
    }

    public int getTakeCount() {
        return takeCount;
    }

    /**
     * The odd getter and setter names (getsCount, setsList and the like) come from the s prefix on
     * the field names, and callers use them as they stand.
     */
    public int getsCount() {
        return sCount;
    }

    public List<CouponGameItem> getsList() {
        return sList;
    }

    public int getsSum() {
        return sSum;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<CouponGameItem> list) {
        this.list = list;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setTakeCount(int takeCount) {
        this.takeCount = takeCount;
    }

    public void setsCount(int sCount) {
        this.sCount = sCount;
    }

    public void setsList(List<CouponGameItem> sList) {
        this.sList = sList;
    }

    public void setsSum(int sSum) {
        this.sSum = sSum;
    }

    /**
     * Static, so each item carries no hidden reference to an enclosing BeanCouponGame and can be
     * built or serialized independently.
     */
    public static class CouponGameItem implements Serializable {
        @SerializedName("id") // 优惠券Id
        public int id;
        @SerializedName("max_take")
        public int maxTake;
        @SerializedName("type")
        public int type;
        @SerializedName("money")
        public int money;
        @SerializedName("reach_money")
        public int reachMoney;

        public int getId() {
            return id;
        }

        public int getMaxTake() {
            return maxTake;
        }

        public int getMoney() {
            return money;
        }

        public int getReachMoney() {
            return reachMoney;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMaxTake(int maxTake) {
            this.maxTake = maxTake;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setReachMoney(int reachMoney) {
            this.reachMoney = reachMoney;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
