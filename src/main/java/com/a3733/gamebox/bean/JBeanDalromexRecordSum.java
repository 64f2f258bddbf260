/*
 * Gson model whose data object carries one total already formatted as text in sum_str, so the
 * client does no summing here. It declares its own code field instead of inheriting one.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 转游提交记录总额
 */
public class JBeanDalromexRecordSum implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when sum_str is missing.
         */
        @SerializedName("sum_str")
        public String sumStr;

        public String getSumStr() {
            return sumStr;
        }

        public void setSumStr(String sumStr) {
            this.sumStr = sumStr;
        }
    }
}
