/*
 * Holds a data object with an ArrayList of mission entries, each with an image URL, title,
 * subtitle and info string. No field here carries a SerializedName annotation, so any JSON mapping
 * uses the Java field names, such as list and mImgUrl, as keys. The entry setters return the entry
 * itself, so several values can be set in one chained expression.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class JBeanMission extends JBeanBase implements Serializable {

    public BeanData data;

    public BeanData getData() {
        return data;
    }

    public void setData(BeanData data) {
        this.data = data;
    }

    /**
     * Serializable, like its entries, and it uses ArrayList, which is serializable, so the whole
     * list can be written along with its parent.
     */
    public static class BeanData implements Serializable {
        public ArrayList<BeanMission> list;

        public ArrayList<BeanMission> getList() {
            return list;
        }

        public void setList(ArrayList<BeanMission> list) {
            this.list = list;
        }
    }

    public static class BeanMission implements Serializable {

        public String mImgUrl;
        public String mTitle;
        public String mSubTitle;
        public String mMissionInfo;

        public String getmImgUrl() {
            return mImgUrl;
        }

        public String getmMissionInfo() {
            return mMissionInfo;
        }

        public String getmSubTitle() {
            return mSubTitle;
        }

        public String getmTitle() {
            return mTitle;
        }

        /**
         * Returns this so calls chain. For example, new BeanMission().setmTitle(t).setmSubTitle(s)
         * yields one entry with both values set.
         */
        public BeanMission setmImgUrl(String mImgUrl) {
            this.mImgUrl = mImgUrl;
            return this;
        }

        public BeanMission setmMissionInfo(String mMissionInfo) {
            this.mMissionInfo = mMissionInfo;
            return this;
        }

        public BeanMission setmSubTitle(String mSubTitle) {
            this.mSubTitle = mSubTitle;
            return this;
        }

        public BeanMission setmTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }
    }
}
