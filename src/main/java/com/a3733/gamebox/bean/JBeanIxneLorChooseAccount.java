/*
 * Maps a JSON reply whose data object holds a list of accounts, each with an id, a nickname, a
 * status code, an rmb amount and an xh_id string. Gson fills the public fields by reflection, and
 * keys the JSON lacks leave nulls and zeros.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanIxneLorChooseAccount extends JBeanBase implements Serializable {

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
         * Null when the list key is missing and empty when the JSON sends []; callers must check
         * for both.
         */
        @SerializedName("list")
        public List<IxneLorAccountBean> list;

        public List<IxneLorAccountBean> getList() {
            return list;
        }

        public void setList(List<IxneLorAccountBean> list) {
            this.list = list;
        }

        public static class IxneLorAccountBean implements Serializable {
            @SerializedName("id")
            public int id;

            @SerializedName("nickname")
            public String nickname;

            @SerializedName("status")
            public int status;

            /**
             * A float keeps about seven significant digits: 19.9f widened to double reads
             * 19.899999618530273, so format the value for display instead of printing double
             * arithmetic on it.
             */
            @SerializedName("rmb")
            public float rmb;

            /**
             * This is text here, while JBeanIxneLorCreateOrder and JBeanIxneLorMyRecycle map the
             * same "xh_id" key to int. Matching across them needs a conversion such as
             * String.valueOf.
             */
            @SerializedName("xh_id")
            public String xhId;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public float getRmb() {
                return rmb;
            }

            public int getStatus() {
                return status;
            }

            public String getXhId() {
                return xhId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setRmb(float rmb) {
                this.rmb = rmb;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setXhId(String xhId) {
                this.xhId = xhId;
            }
        }
    }
}
