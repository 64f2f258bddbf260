/*
 * Gson-mapped response whose "data" object pairs a list of BeanGame entries with an integer "bal"
 * value.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanTransForm extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable like the outer class, because Java serialization writes nested objects along
     * with the outer one.
     */
    public static class DataBean implements Serializable {
        @SerializedName("list")
        public List<BeanGame> list;

        /**
         * Read as an int that stays 0 when the key is absent, so a real 0 can't be told apart from
         * a missing value.
         */
        @SerializedName("bal")
        public int bal;

        public int getBal() {
            return bal;
        }

        public List<BeanGame> getList() {
            return list;
        }

        public void setBal(int bal) {
            this.bal = bal;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }
    }
}
