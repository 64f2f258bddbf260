/*
 * Gson-mapped group for a home page footer section: an id, a class id, a title and the list of
 * games it holds, each read from the JSON key named in its annotation. It is Serializable, with
 * plain getters and setters and no other logic.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanHomeFoot implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("classId")
    public String classId;
    @SerializedName("title")
    public String title;
    /**
     * Left null, not empty, when the games key is missing.
     */
    @SerializedName("games")
    public List<BeanGame> games;

    public String getClassId() {
        return classId;
    }

    public List<BeanGame> getGames() {
        return games;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setGames(List<BeanGame> games) {
        this.games = games;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
