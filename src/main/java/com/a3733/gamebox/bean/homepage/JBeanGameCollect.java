/*
 * Gson response wrapper that nests a list of games under data.games, on top of the base response
 * fields inherited from the parent. Both levels are Serializable, so the whole response can be
 * serialized at once.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanGameCollect extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("games")
        public List<BeanGame> games;

        public List<BeanGame> getGames() {
            return games;
        }

        public void setGames(List<BeanGame> games) {
            this.games = games;
        }
    }

}
