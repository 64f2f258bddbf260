/*
 * Gson response wrapper holding three game lists under data: a general list plus lists keyed as
 * yesterday and today. Each list is filled only from its own key, and nothing here merges them.
 * The wrapper and the data block are Serializable.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JGameNewGame extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        @SerializedName("list")
        public List<BeanGame> list;
        /**
         * The JSON keys are yesterday_list and today_list; this class works out no dates and
         * stores whatever the server groups under those keys.
         */
        @SerializedName("yesterday_list")
        public List<BeanGame> yesterdayList;
        @SerializedName("today_list")
        public List<BeanGame> todayList;

        public List<BeanGame> getList() {
            return list;
        }

        public List<BeanGame> getTodayList() {
            return todayList;
        }

        public List<BeanGame> getYesterdayList() {
            return yesterdayList;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }

        public void setTodayList(List<BeanGame> todayList) {
            this.todayList = todayList;
        }

        public void setYesterdayList(List<BeanGame> yesterdayList) {
            this.yesterdayList = yesterdayList;
        }
    }

}
