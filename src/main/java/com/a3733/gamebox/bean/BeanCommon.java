/*
 * Serializable, Gson-mapped list item whose viewType tells which of its many optional fields a row
 * uses, from banners and game lists to rebate, collect, footer, category and tab data. Several
 * setters set viewType along with their data: setRebateAndViewType uses 6, setTabAction 7,
 * setFootList 8 and setGameCate 9, while setCollectAndViewType takes the type as an argument. The
 * last such setter called wins; e.g. setFootList then setTabAction leaves viewType at 7 while
 * footList stays filled.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.a3733.gamebox.bean.homepage.BeanHomeRebate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanCommon implements Serializable {

    /**
     * Gson writes fields directly and never calls the setters, so a parsed item gets its type only
     * from view_type in the JSON.
     */
    @SerializedName("view_type")
    public int viewType;

    @SerializedName("header_title")
    public String headerTitle;

    @SerializedName("header_color")
    public String headerColor;

    @SerializedName("url")
    public String url;
    @SerializedName("title")
    public String title;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("game")
    public BeanGame game;

    /**
     * Serializing an item writes its lists too, so each element type must be Serializable for that
     * to succeed.
     */
    @SerializedName("ad_banner_list")
    public List<JBeanIndexIndex.BannerBean> adBannerList;

    @SerializedName("game_list")
    public List<BeanGame> gameList;

    @SerializedName("text1")
    public String text1;
    @SerializedName("toutiao")
    public List<BeanToutiao> toutiao;

    @SerializedName("extra_id")
    public String extraId;
    @SerializedName("cate_list")
    public List<BeanGameCate> cateList;
    /**
     * rebate, footList, gameCate and tabAction have no SerializedName, so Gson matches them by
     * these exact field names.
     */
    public List<BeanHomeRebate> rebate;
    @SerializedName("collect")
    public BeanHomeCollect collect;
    public List<BeanHomeFoot> footList;

    /**
     * Default 2.66, kept by Gson when the JSON has no scale key, since the implicit no-argument
     * constructor runs.
     */
    @SerializedName("scale")
    public double scale = 2.66;

    public BeanHomeGameCate gameCate; // 游戏分类

    public List<BeanAction> tabAction;

    public List<JBeanIndexIndex.BannerBean> getAdBannerList() {
        return adBannerList;
    }

    public List<BeanGameCate> getCateList() {
        return cateList;
    }

    public BeanHomeCollect getCollect() {
        return collect;
    }

    public String getExtraId() {
        return extraId;
    }


    public List<BeanHomeFoot> getFootList() {
        return footList;
    }

    public BeanGame getGame() {
        return game;
    }

    public BeanHomeGameCate getGameCate() {
        return gameCate;
    }

    public List<BeanGame> getGameList() {
        return gameList;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public List<BeanHomeRebate> getRebate() {
        return rebate;
    }

    public double getScale() {
        return scale;
    }

    public List<BeanAction> getTabAction() {
        return tabAction;
    }

    public String getText1() {
        return text1;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The accessor names say ToutiaoList, but the field and the JSON key are toutiao.
     */
    public List<BeanToutiao> getToutiaoList() {
        return toutiao;
    }

    public String getUrl() {
        return url;
    }

    public int getViewType() {
        return viewType;
    }

    public void setAdBannerList(List<JBeanIndexIndex.BannerBean> adBannerList) {
        this.adBannerList = adBannerList;
    }

    public void setCateList(List<BeanGameCate> cateList) {
        this.cateList = cateList;
    }

    /**
     * Sets the type before the data; unlike the fixed-type setters, here the caller chooses
     * viewType.
     */
    public void setCollectAndViewType(BeanHomeCollect collect, int viewType) {
        setViewType(viewType);
        this.collect = collect;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void setFootList(List<BeanHomeFoot> footList) {
        setViewType(8);
        this.footList = footList;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public void setGameCate(BeanHomeGameCate gameCate) {
        setViewType(9);
        this.gameCate = gameCate;
    }

    public void setGameList(List<BeanGame> gameList) {
        this.gameList = gameList;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setRebateAndViewType(List<BeanHomeRebate> rebate) {
        setViewType(6);
        this.rebate = rebate;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setTabAction(List<BeanAction> tabAction) {
        setViewType(7);
        this.tabAction = tabAction;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToutiaoList(List<BeanToutiao> toutiao) {
        this.toutiao = toutiao;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
