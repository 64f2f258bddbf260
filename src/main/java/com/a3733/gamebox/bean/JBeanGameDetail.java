/*
 * Holds a game detail response made of the game itself, a list of liked games, a coupon summary,
 * question data and a server entry, each filled by Gson from its JSON key. Coupon groups two
 * parallel sets of count, sum and coupon list, the plain ones and the s-prefixed ones, plus a take
 * count. The outer class, DataBean and Coupon all implement Serializable.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏详情
 */
public class JBeanGameDetail extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("detail")
        public BeanGame detail;
        @SerializedName("liked")
        public List<BeanGame> liked;
        @SerializedName("coupon")
        public Coupon coupon;
        @SerializedName("question")
        public BeanQuestionGame question;
        /**
         * The JSON key is "service", but the field and its accessors are named server. The mapping
         * holds only through this annotation, so it must move with any rename.
         */
        @SerializedName("service")
        public BeanServer server;

        public Coupon getCoupon() {
            return coupon;
        }

        public BeanGame getDetail() {
            return detail;
        }

        public List<BeanGame> getLiked() {
            return liked;
        }

        public BeanQuestionGame getQuestion() {
            return question;
        }

        public BeanServer getServer() {
            return server;
        }

        public void setCoupon(Coupon coupon) {
            this.coupon = coupon;
        }

        public void setDetail(BeanGame detail) {
            this.detail = detail;
        }

        public void setLiked(List<BeanGame> liked) {
            this.liked = liked;
        }

        public void setQuestion(BeanQuestionGame question) {
            this.question = question;
        }

        public void setServer(BeanServer server) {
            this.server = server;
        }
    }

    /**
     * count and sCount are ints, while sum and sSum are strings. Totals therefore arrive as text
     * and must be parsed before any arithmetic.
     */
    public static class Coupon implements Serializable {

        @SerializedName("count")
        public int count;
        @SerializedName("sum")
        public String sum;
        @SerializedName("s_count")
        public int sCount;
        @SerializedName("s_sum")
        public String sSum;
        /**
         * takeCount is read from its own key and is not computed from list or sList here.
         */
        @SerializedName("take_count")
        public int takeCount;
        @SerializedName("list")
        public List<BeanCoupon> list;
        @SerializedName("s_list")
        public List<BeanCoupon> sList;

        public int getCount() {
            return count;
        }

        public List<BeanCoupon> getList() {
            return list;
        }

        public String getSum() {
            return sum;
        }

        public int getTakeCount() {
            return takeCount;
        }

        /**
         * The s-prefixed accessors are spelled getsCount, getsList and getsSum, and their setters
         * setsCount, setsList and setsSum, each with a lowercase s.
         */
        public int getsCount() {
            return sCount;
        }

        public List<BeanCoupon> getsList() {
            return sList;
        }

        public String getsSum() {
            return sSum;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<BeanCoupon> list) {
            this.list = list;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public void setTakeCount(int takeCount) {
            this.takeCount = takeCount;
        }

        public void setsCount(int sCount) {
            this.sCount = sCount;
        }

        public void setsList(List<BeanCoupon> sList) {
            this.sList = sList;
        }

        public void setsSum(String sSum) {
            this.sSum = sSum;
        }
    }
}
