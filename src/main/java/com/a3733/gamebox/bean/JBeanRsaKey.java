/*
 * Gson-mapped response carrying one RSA public key string: the JSON "data" object fills DataBean,
 * and its "rsa_public_key" key fills rsaPublicKey.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanRsaKey extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * If the response has no "data" object, data stays null, so check getData() before calling
     * getRsaPublicKey().
     */
    public static class DataBean {
        @SerializedName("rsa_public_key")
        public String rsaPublicKey;

        public String getRsaPublicKey() {
            return rsaPublicKey;
        }

        public void setRsaPublicKey(String rsaPublicKey) {
            this.rsaPublicKey = rsaPublicKey;
        }
    }
}
