/*
 * Gson model for a rule list response: data carries a bal number, a text1 string, one game object
 * and a list of rules. Each ListBean gives an amount as the numbers zyd and rmb plus their
 * separate text forms zydStr and rmbStr, which the server fills independently. Each item also has
 * a viewType field that the caller may set after parsing through setViewType. A missing list or
 * game leaves its field null, and missing numbers read as 0.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 返回转游规则
 */
public class JBeanDalromexRule extends JBeanBase implements Serializable {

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
         * The same bal key as JBeanDalromexMyBalance, also an int that stays 0 when missing.
         */
        @SerializedName("bal")
        public int bal;
        @SerializedName("text1")
        public String text1;
        /**
         * The JSON key game is mapped to the field beanGame, so its accessors are getBeanGame and
         * setBeanGame rather than getGame.
         */
        @SerializedName("game")
        public BeanGame beanGame;
        @SerializedName("list")
        public List<ListBean> list;

        public static long getSerialVersionUID() {
            return -2326567095525811248L;
        }

        public int getBal() {
            return bal;
        }

        public BeanGame getBeanGame() {
            return beanGame;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getText1() {
            return text1;
        }

        public void setBal(int bal) {
            this.bal = bal;
        }

        public void setBeanGame(BeanGame beanGame) {
            this.beanGame = beanGame;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public static class ListBean implements Serializable {

            @SerializedName("id")
            public int id;
            @SerializedName("content")
            public String content;
            @SerializedName("zyd")
            public int zyd;
            /**
             * Parsed as a float just like the rule amount in the submission records; rmbStr is a
             * separate key, so the two forms can disagree.
             */
            @SerializedName("rmb")
            public float rmb;
            @SerializedName("zyd_str")
            public String zydStr;
            @SerializedName("rmb_str")
            public String rmbStr;

            public int viewType; // 自己定义，不是后台返回的

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public float getRmb() {
                return rmb;
            }

            public String getRmbStr() {
                return rmbStr;
            }

            public int getViewType() {
                return viewType;
            }

            public int getZyd() {
                return zyd;
            }

            public String getZydStr() {
                return zydStr;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRmb(float rmb) {
                this.rmb = rmb;
            }

            public void setRmbStr(String rmbStr) {
                this.rmbStr = rmbStr;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public void setZyd(int zyd) {
                this.zyd = zyd;
            }

            public void setZydStr(String zydStr) {
                this.zydStr = zydStr;
            }
        }
    }

}
