/*
 * Holds a list response whose "data" object wraps a list of BeanH5Game entries. Callers reach the
 * entries through getData().getList(), and either step can return null when the server omits its
 * key.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * H5游戏
 */
public class JBeanH5Game extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("list")
        public List<BeanH5Game> list;

        public List<BeanH5Game> getList() {
            return list;
        }

        public void setList(List<BeanH5Game> list) {
            this.list = list;
        }
    }
}
