/*
 * Gson-mapped question about a game. It bundles the question text and ids, its nested answer
 * block, the reward, the game's rating, cover picture, name, download count and tags, and the
 * is_self flag. One field, local, has no JSON mapping annotation and is set in app code through
 * setLocal.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRating;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanQuestion implements Serializable {

    @SerializedName("content")
    public String content;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("pid")
    public int pid;
    @SerializedName("game_id")
    public int gameId;
    @SerializedName("id")
    public int id;
    @SerializedName("status")
    public int status;
    /**
     * answer is a single nested object holding the total and the answer list, not a list itself.
     * An absent key leaves it null, so callers must check it before calling getAnswers.
     */
    @SerializedName("answer")
    public BeanAnswer answer;
    @SerializedName("reward")
    public int reward;
    @SerializedName("rating")
    public BeanRating rating;
    @SerializedName("titlepic")
    public String titlepic;
    @SerializedName("game_name")
    public String gameName;
    /**
     * totaldown arrives and is stored as text, not as a number, so it must be parsed before any
     * arithmetic.
     */
    @SerializedName("totaldown")
    public String totaldown;
    /**
     * is_self maps to a boolean named self, with isSelf and setSelf as accessors; a missing key
     * leaves it false.
     */
    @SerializedName("is_self")
    public boolean self;
    /**
     * Tag entries reuse BeanGame's nested AppTagBean type, so changes to that type change how this
     * list parses.
     */
    @SerializedName("app_tag")
    public List<BeanGame.AppTagBean> appTag;
    public boolean local; // 本地标记，无对应接口字段

    public BeanAnswer getAnswer() {
        return answer;
    }

    public List<BeanGame.AppTagBean> getAppTag() {
        return appTag;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public BeanRating getRating() {
        return rating;
    }

    public int getReward() {
        return reward;
    }

    public int getStatus() {
        return status;
    }

    public String getTitlepic() {
        return titlepic;
    }


    public String getTotaldown() {
        return totaldown;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isSelf() {
        return self;
    }

    public void setAnswer(BeanAnswer answer) {
        this.answer = answer;
    }

    public void setAppTag(List<BeanGame.AppTagBean> appTag) {
        this.appTag = appTag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRating(BeanRating rating) {
        this.rating = rating;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public void setTotaldown(String totaldown) {
        this.totaldown = totaldown;
    }
}
