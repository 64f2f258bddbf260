/*
 * Gson model whose data object pairs one BeanGame with a list of BeanIxneLorVideo items. Either
 * may be null when its key is missing, while an empty JSON array gives an empty list rather than
 * null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 小号交易详情视频
 */
public class JBeanIxneLorVideo extends JBeanBase implements Serializable {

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
         * Nested game object.
         */
        @SerializedName("game")
        public BeanGame game;
        @SerializedName("list")
        public List<BeanIxneLorVideo> list;

        public BeanGame getGame() {
            return game;
        }

        public List<BeanIxneLorVideo> getList() {
            return list;
        }

        public void setGame(BeanGame game) {
            this.game = game;
        }

        public void setList(List<BeanIxneLorVideo> list) {
            this.list = list;
        }

    }
}
