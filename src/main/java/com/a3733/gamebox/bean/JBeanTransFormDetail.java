/*
 * Gson-mapped detail response whose "data" object carries a text line "text1", an integer "bal"
 * and a list of BeanTransFormExChange entries.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanTransFormDetail extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so that it is written along with the outer Serializable response.
     */
    public static class DataBean implements Serializable {

        @SerializedName("text1")
        public String text1;

        /**
         * Null when "list" is missing, while an empty JSON array gives an empty list, so callers
         * must handle both cases.
         */
        @SerializedName("list")
        public List<BeanTransFormExChange> list;

        /**
         * An int that defaults to 0 when the key is absent, the same as an explicit zero.
         */
        @SerializedName("bal")
        public int bal;

        public int getBal() {
            return bal;
        }

        public List<BeanTransFormExChange> getList() {
            return list;
        }

        public String getText1() {
            return text1;
        }

        public void setBal(int bal) {
            this.bal = bal;
        }

        public void setList(List<BeanTransFormExChange> list) {
            this.list = list;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }
    }


}
