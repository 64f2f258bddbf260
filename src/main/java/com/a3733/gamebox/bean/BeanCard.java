/*
 * Gson-mapped, Serializable record of a card and its related data: ids, title, game, body and
 * text, time bounds, a pass string, share title and url, counts and display values. Most getters
 * return fields as stored. getCardbody and getCardtext instead pass the stored strings through b.p
 * and return a Spanned, so the setters take raw strings while those two getters return a converted
 * value.
 */
package com.a3733.gamebox.bean;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import e.z.b;

import java.io.Serializable;

public class BeanCard implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    /**
     * Java serialization of a card also writes this game, which only works if BeanGame is itself
     * Serializable.
     */
    @SerializedName("game")
    public BeanGame game;
    /**
     * The JSON key is classid, and the getter and setter are spelled getClassid and setClassid,
     * not after the field name.
     */
    @SerializedName("classid")
    public String classId;

    @SerializedName("cardbody")
    public String cardbody;

    @SerializedName("starttime")
    public long starttime;

    @SerializedName("endtime")
    public long endtime;

    @SerializedName("cardtext")
    public String cardtext;

    @SerializedName("cardpass")
    public String cardpass;

    @SerializedName("share_title")
    public String shareTitle;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("remain")
    public int remain;

    /**
     * The implicit no-argument constructor lets Gson keep this preset text, meaning each user may
     * use it only once, when the JSON has no notes key; an explicit JSON null replaces it with
     * null.
     */
    @SerializedName("notes")
    public String notes = "每个用户仅可使用一次"; // 注意事项
    @SerializedName("qq_qun")
    public String qqQun;

    @SerializedName("integral")
    public int integral;
    /**
     * The default of 3.30 is kept when the JSON lacks scale, on the same terms as notes.
     */
    @SerializedName("scale")
    public double scale = 3.30;

    @SerializedName("titlepic")
    public String titlepic;

    /**
     * Preset text meaning usable across the board, kept on the same terms as notes.
     */
    @SerializedName("usable_range")
    public String usableRange = "全场通用";

    @SerializedName("yi_ling_qu")
    public int yiLingQu;

    public String getClassid() {
        return classId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Converts on every call, so the stored string stays raw and a null or changed cardbody goes
     * straight to b.p.
     */
    public Spanned getCardbody() {
        return b.p(cardbody);
    }

    public BeanGame getGame() {
        return game;
    }

    public long getStarttime() {
        return starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public String getCardpass() {
        return cardpass;
    }

    public Spanned getCardtext() {
        return b.p(cardtext);
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getRemain() {
        return remain;
    }

    public String getNotes() {
        return notes;
    }

    public String getQqQun() {
        return qqQun;
    }

    public int getIntegral() {
        return integral;
    }

    public double getScale() {
        return scale;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public String getUsableRange() {
        return usableRange;
    }

    public int getYiLingQu() {
        return yiLingQu;
    }

    public void setClassid(String classId) {
        this.classId = classId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCardbody(String cardbody) {
        this.cardbody = cardbody;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setCardpass(String cardpass) {
        this.cardpass = cardpass;
    }

    public void setCardtext(String cardtext) {
        this.cardtext = cardtext;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setQqQun(String qqQun) {
        this.qqQun = qqQun;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public void setUsableRange(String usableRange) {
        this.usableRange = usableRange;
    }

    public void setYiLingQu(int yiLingQu) {
        this.yiLingQu = yiLingQu;
    }
}
