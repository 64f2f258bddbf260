/*
 * Gson-mapped response pairing an is_watch flag and a free-count integer with a list of records.
 * Each record carries ids, a count, a result code, a mobile string, IP values, a uuid and a
 * creation time and date. The top level and the nested ListBean implement Serializable, so the
 * list must hold only ListBean instances for Java serialization to succeed. All getters and
 * setters pass the public fields straight through, and absent JSON keys leave ints at 0, the
 * boolean at false and strings and the list at null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanGoldWon implements Serializable {

    @SerializedName("is_watch")
    public boolean isWatch;
    @SerializedName("free_num")
    public int freeNum;
    @SerializedName("list")
    public List<ListBean> list;

    public int getFreeNum() {
        return freeNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The getter keeps the doubled Is prefix, so bean-style introspection sees the boolean
     * property as isWatch rather than watch.
     */
    public boolean isIsWatch() {
        return isWatch;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    public void setIsWatch(boolean watch) {
        isWatch = watch;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("rule_id")
        public int ruleId;
        @SerializedName("num")
        public int num;
        @SerializedName("result")
        public int result;
        @SerializedName("mobile")
        public String mobile;
        /**
         * ip is read from a JSON number into an int, while ipStr holds a separate string form; no
         * code here keeps the two in step.
         */
        @SerializedName("ip")
        public int ip;
        @SerializedName("ip_str")
        public String ipStr;
        @SerializedName("uuid")
        public String uuid;
        /**
         * createTime is a long and createDate is a string; neither is derived from the other here,
         * so each comes only from its own JSON key.
         */
        @SerializedName("create_time")
        public long createTime;
        @SerializedName("create_date")
        public String createDate;
        @SerializedName("rule_name")
        public String ruleName;

        public String getCreateDate() {
            return createDate;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getIpStr() {
            return ipStr;
        }

        public int getIpX() {
            return ip;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNum() {
            return num;
        }

        public int getResult() {
            return result;
        }

        public int getRuleId() {
            return ruleId;
        }

        public String getRuleName() {
            return ruleName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIpStr(String ipStr) {
            this.ipStr = ipStr;
        }

        public void setIpX(int ip) {
            this.ip = ip;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setRuleId(int ruleId) {
            this.ruleId = ruleId;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
