/*
 * Gson-mapped id and title pair whose game_cate key nests a list of the same type, forming a tree
 * of any depth. Each nested entry may carry its own gameCate or leave it null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanIdTitle implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("game_cate")
    public List<BeanIdTitle> gameCate;

    /**
     * Leaves gameCate null; code building a tree sets it afterwards with setGameCate.
     */
    public BeanIdTitle(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public BeanIdTitle() {
    }

    public List<BeanIdTitle> getGameCate() {
        return gameCate;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setGameCate(List<BeanIdTitle> gameCate) {
        this.gameCate = gameCate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
