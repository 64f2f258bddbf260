/*
 * Gson target for a coupon list response: data holds a list array whose items fill BeanAllCoupon
 * objects from snake_case keys. The outer class, DataBean and BeanAllCoupon all implement
 * Serializable, so a parsed response can go whole through Java serialization. Gson sets the public
 * fields directly, so the getters and setters only serve other callers.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * JBeanBase does not implement Serializable, so Java serialization of this object skips code, msg,
 * time, points and ip; on reading back they are reset by the no-arg constructor of JBeanBase,
 * leaving 0 and null.
 */
public class JBeanAllCoupon extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A missing list key leaves list null rather than empty, while an empty JSON array gives an
     * empty list, so readers of getList() must allow for null.
     */
    public static class DataBean implements Serializable{
        @SerializedName("list")
        public List<BeanAllCoupon> list;

        public List<BeanAllCoupon> getList() {
            return list;
        }

        public void setList(List<BeanAllCoupon> list) {
            this.list = list;
        }

        /**
         * Being static, BeanAllCoupon needs no enclosing DataBean instance, so Gson and Java
         * deserialization can build each item on its own.
         */
        public static class BeanAllCoupon implements Serializable{

            @SerializedName("id")
            public int id;
            @SerializedName("type")
            public int type;
            /**
             * money and reach_money are doubles, so a value such as 9.5 is kept as sent; the int
             * fields here differ, as Gson fails on 9.5 for id or type but accepts 9 or 9.0.
             */
            @SerializedName("money")
            public double money;
            @SerializedName("reach_money")
            public double reachMoney;
            @SerializedName("game_id")
            public int gameId;
            @SerializedName("bundle_id")
            public String bundleId;
            /**
             * createTime and expireTime are int, so they hold at most 2147483647; Gson throws when
             * a larger number arrives for either.
             */
            @SerializedName("create_time")
            public int createTime;
            @SerializedName("expire_time")
            public int expireTime;
            @SerializedName("max_take")
            public int maxTake;
            @SerializedName("period")
            public int period;
            /**
             * take_status must arrive as true or false; a JSON number such as 1 makes Gson fail
             * for this boolean field.
             */
            @SerializedName("take_status")
            public boolean takeStatus;
            @SerializedName("remain")
            public int remain;
            @SerializedName("record_total")
            public int recordTotal;
            @SerializedName("titlepic")
            public String titlepic;
            @SerializedName("package_name")
            public String packageName;
            @SerializedName("remark")
            public String remark;
            @SerializedName("title")
            public String title;

            public String getBundleId() {
                return bundleId;
            }

            public int getCreateTime() {
                return createTime;
            }

            public int getExpireTime() {
                return expireTime;
            }

            public int getGameId() {
                return gameId;
            }

            public int getId() {
                return id;
            }

            public int getMaxTake() {
                return maxTake;
            }

            public double getMoney() {
                return money;
            }

            public String getPackageName() {
                return packageName;
            }

            public int getPeriod() {
                return period;
            }

            public double getReachMoney() {
                return reachMoney;
            }

            public int getRecordTotal() {
                return recordTotal;
            }

            public int getRemain() {
                return remain;
            }

            public String getRemark() {
                return remark;
            }

            public String getTitle() {
                return title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public int getType() {
                return type;
            }

            public boolean isTakeStatus() {
                return takeStatus;
            }

            public void setBundleId(String bundleId) {
                this.bundleId = bundleId;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public void setExpireTime(int expireTime) {
                this.expireTime = expireTime;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMaxTake(int maxTake) {
                this.maxTake = maxTake;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public void setReachMoney(double reachMoney) {
                this.reachMoney = reachMoney;
            }

            public void setRecordTotal(int recordTotal) {
                this.recordTotal = recordTotal;
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTakeStatus(boolean takeStatus) {
                this.takeStatus = takeStatus;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitlepic(String titlepic) {
                this.titlepic = titlepic;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
