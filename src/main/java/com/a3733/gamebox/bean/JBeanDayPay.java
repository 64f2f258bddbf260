/*
 * Gson fills this class from a response whose "data" object has a sum and a rebate content text.
 * Both values are kept as strings and are read through getData() and the nested getters.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanDayPay extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A key missing from the JSON leaves its field null, so getSum() and getRebateContent() can
     * return null even when data itself is present.
     */
    public static class DataBean {

        @SerializedName("sum")
        public String sum;
        @SerializedName("rebate_content")
        public String rebateContent;

        public String getRebateContent() {
            return rebateContent;
        }

        public String getSum() {
            return sum;
        }

        public void setRebateContent(String rebateContent) {
            this.rebateContent = rebateContent;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
