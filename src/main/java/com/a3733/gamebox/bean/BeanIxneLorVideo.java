/*
 * Maps one video record from JSON, with Gson filling each public field by its SerializedName key.
 * The getters and setters just read and write those fields, and the class is Serializable so it
 * can be passed through Java serialization.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 小号视频实体类
 */

public class BeanIxneLorVideo implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("mem_id")
    public int memId;
    @SerializedName("xh_id")
    public int xhId;
    @SerializedName("game_id")
    public int gameId;
    @SerializedName("video_url")
    public String videoUrl;
    /**
     * videoMd5 is stored as the string sent, and nothing here checks it against the content at
     * videoUrl.
     */
    @SerializedName("video_md5")
    public String videoMd5;
    /**
     * A missing status reads as 0, the same as an explicit 0, so the two cannot be told apart.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("ip")
    public String ip;
    @SerializedName("uuid")
    public String uuid;
    /**
     * Unlike the long times in the sibling beans, these two are int, so they hold at most
     * 2147483647. A larger JSON number makes Gson throw a JsonSyntaxException during parsing
     * rather than truncate the value.
     */
    @SerializedName("create_time")
    public int createTime;
    @SerializedName("update_time")
    public int updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemId() {
        return memId;
    }

    public void setMemId(int memId) {
        this.memId = memId;
    }

    public int getXhId() {
        return xhId;
    }

    public void setXhId(int xhId) {
        this.xhId = xhId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoMd5() {
        return videoMd5;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }
}
