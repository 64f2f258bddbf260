/*
 * Parsed category response holding two id-and-title lists: game categories from "game_cate" and
 * size categories from "size_cate". Either list is null when its key is missing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏 分类
 */
public class JBeanGameCateSimple extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only DataBean implements Serializable here; the outer JBeanGameCateSimple does not.
     */
    public static class DataBean implements Serializable {
        @SerializedName("game_cate")
        public List<BeanIdTitle> gameCate;
        @SerializedName("size_cate")
        public List<BeanIdTitle> sizeCate;

        public List<BeanIdTitle> getGameCate() {
            return gameCate;
        }

        public List<BeanIdTitle> getSizeCate() {
            return sizeCate;
        }

        public void setGameCate(List<BeanIdTitle> gameCate) {
            this.gameCate = gameCate;
        }

        public void setSizeCate(List<BeanIdTitle> sizeCate) {
            this.sizeCate = sizeCate;
        }
    }
}
