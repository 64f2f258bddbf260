/*
 * Gson target for a response whose data is a JSON array, not an object; each element fills one
 * DataBean with cardpass, cardname and carddate.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanCardTaoList extends JBeanBase {

    @SerializedName("data")
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("cardpass")
        public String cardpass;
        @SerializedName("cardname")
        public String cardname;
        /**
         * carddate is a long, and this class only stores it; no conversion to a date or time
         * happens here.
         */
        @SerializedName("carddate")
        public long carddate;

        public long getCarddate() {
            return carddate;
        }

        public String getCardname() {
            return cardname;
        }

        public String getCardpass() {
            return cardpass;
        }

        public void setCarddate(long carddate) {
            this.carddate = carddate;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public void setCardpass(String cardpass) {
            this.cardpass = cardpass;
        }
    }
}
