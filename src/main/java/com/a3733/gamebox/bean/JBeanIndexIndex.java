/*
 * Maps one JSON response into nested objects with Gson. The top-level object holds a data object,
 * and that holds a configs object, an optional pop_ad wrapper, and lists of banners, actions,
 * games and other entries. Each @SerializedName ties a field to its JSON key, so a Java field can
 * be renamed without changing which key is read, but editing an annotation string changes the key.
 * The getters and setters only read and write the public fields and add no checks. Callers
 * therefore see whatever the parser left: null for any object or list whose key was absent, and 0
 * or false for absent primitives.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only data is declared here; anything shared with other responses comes from JBeanBase.
 */
public class JBeanIndexIndex extends JBeanBase {

    /**
     * Holds the whole payload from the data key. It is null when the response has no data key or
     * the key is JSON null, so check it before reaching into its members.
     */
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups every section of the payload. Each field is filled on its own, so one section can be
     * null or empty while the others are present.
     */
    public static class DataBean {
        @SerializedName("configs")
        public ConfigsBean configs;

        /**
         * Wrapped in PopAd rather than typed as BeanAction directly, so the JSON here is an object
         * that carries an action key. Reaching the action takes two null checks: first popAd, then
         * popAd.action.
         */
        @SerializedName("pop_ad")
        public PopAd popAd;

        /**
         * An empty JSON array gives an empty list, and a missing key gives null, so callers need
         * to handle both before iterating.
         */
        @SerializedName("banner")
        public List<BannerBean> banner;

        /**
         * Four lists here (hot_activity, grid_action, tab_action, user_center_action) share the
         * BeanAction element type. They come from separate keys and are never merged, so a change
         * to one key's handling does not reach the others.
         */
        @SerializedName("hot_activity")
        public List<BeanAction> hotActivity;

        @SerializedName("toutiao")
        public List<BeanToutiao> toutiao;

        /**
         * A list of games, as opposed to recommend_game below, which is a single object.
         */
        @SerializedName("game_list")
        public List<BeanGame> gameList;

        @SerializedName("grid_action")
        public List<BeanAction> gridAction;

        @SerializedName("tab_action")
        public List<BeanAction> tabAction;

        @SerializedName("recent_dl")
        public List<BeanRecentDl> recentDl;

        /**
         * One game object, not a list; it is null when absent, even if game_list is filled.
         */
        @SerializedName("recommend_game")
        public BeanGame recommendGame;

        @SerializedName("user_center_action")
        public List<BeanAction> userCenterAction;

        /**
         * A single object, not a list; it is null when the key is absent.
         */
        @SerializedName("notice")
        public BeanNotice notice;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public ConfigsBean getConfigs() {
            return configs;
        }

        public void setConfigs(ConfigsBean configs) {
            this.configs = configs;
        }

        public PopAd getPopAd() {
            return popAd;
        }

        public void setPopAd(PopAd popAd) {
            this.popAd = popAd;
        }

        public List<BeanAction> getHotActivity() {
            return hotActivity;
        }

        public void setHotActivity(List<BeanAction> hotActivity) {
            this.hotActivity = hotActivity;
        }

        public List<BeanToutiao> getToutiao() {
            return toutiao;
        }

        public void setToutiao(List<BeanToutiao> toutiao) {
            this.toutiao = toutiao;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }

        public List<BeanAction> getGridAction() {
            return gridAction;
        }

        public void setGridAction(List<BeanAction> gridAction) {
            this.gridAction = gridAction;
        }

        public List<BeanAction> getTabAction() {
            return tabAction;
        }

        public void setTabAction(List<BeanAction> tabAction) {
            this.tabAction = tabAction;
        }

        public List<BeanRecentDl> getRecentDl() {
            return recentDl;
        }

        public void setRecentDl(List<BeanRecentDl> recentDl) {
            this.recentDl = recentDl;
        }

        public BeanGame getRecommendGame() {
            return recommendGame;
        }

        public void setRecommendGame(BeanGame recommendGame) {
            this.recommendGame = recommendGame;
        }

        public List<BeanAction> getUserCenterAction() {
            return userCenterAction;
        }

        public void setUserCenterAction(List<BeanAction> userCenterAction) {
            this.userCenterAction = userCenterAction;
        }

        public BeanNotice getNotice() {
            return notice;
        }

        public void setNotice(BeanNotice notice) {
            this.notice = notice;
        }
    }

    /**
     * One banner entry. It mixes display keys (title, titleimg, type, extra) with game keys such
     * as dl_config, rating, has_coupon and company_name, and any of them may be missing from the
     * JSON.
     */
    public static class BannerBean {
        @SerializedName("id")
        public String id;
        @SerializedName("classid")
        public String classid;
        @SerializedName("title")
        public String title;
        @SerializedName("titleimg")
        public String titleimg;
        @SerializedName("type")
        public String type;
        @SerializedName("extra")
        public String extra;
        /**
         * Read as an int, so a missing key gives 0. A fractional value, or one outside int range,
         * makes Gson fail the parse instead of truncating it.
         */
        @SerializedName("dl_config")
        public int dlConfig;
        /**
         * A primitive boolean, so an absent key reads as false and can't be told apart from an
         * explicit false; has_coupon behaves the same way.
         */
        @SerializedName("enable_rebate")
        public boolean enableRebate;
        /**
         * A nested object that is null when absent, unlike the primitive flags around it.
         */
        @SerializedName("rating")
        public BeanRating rating;
        @SerializedName("has_coupon")
        public boolean hasCoupon;
        @SerializedName("h5_url")
        public String h5Url;
        @SerializedName("first_pay_icon")
        public String firstPayIcon;
        @SerializedName("online_time")
        public String onlineTime;
        @SerializedName("company_name")
        public String companyName;
        /**
         * Preset to 2.66 by the field initializer. Gson builds this class through its no-argument
         * constructor, so the preset survives when the scale key is absent or JSON null. It is
         * replaced only when the JSON supplies a number, e.g. scale 3 gives 3.0.
         */
        @SerializedName("scale")
        public double scale = 2.66;

        public String getClassid() {
            return classid;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getDlConfig() {
            return dlConfig;
        }

        public String getExtra() {
            return extra;
        }

        public String getFirstPayIcon() {
            return firstPayIcon;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getId() {
            return id;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public BeanRating getRating() {
            return rating;
        }

        public double getScale() {
            return scale;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleimg() {
            return titleimg;
        }

        public String getType() {
            return type;
        }

        public boolean isEnableRebate() {
            return enableRebate;
        }

        public boolean isHasCoupon() {
            return hasCoupon;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDlConfig(int dlConfig) {
            this.dlConfig = dlConfig;
        }

        public void setEnableRebate(boolean enableRebate) {
            this.enableRebate = enableRebate;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setFirstPayIcon(String firstPayIcon) {
            this.firstPayIcon = firstPayIcon;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setHasCoupon(boolean hasCoupon) {
            this.hasCoupon = hasCoupon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }

        public void setRating(BeanRating rating) {
            this.rating = rating;
        }

        public void setScale(double scale) {
            this.scale = scale;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleimg(String titleimg) {
            this.titleimg = titleimg;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Holds only the action under pop_ad. The action is null when that key is missing inside an
     * otherwise present pop_ad object.
     */
    public static class PopAd {

        @SerializedName("action")
        public BeanAction action;

        public BeanAction getAction() {
            return action;
        }

        public void setAction(BeanAction action) {
            this.action = action;
        }
    }

    /**
     * Settings that arrive with the response: strings for the charge URLs, channel, invite prize
     * and rsa_public_key, a nested kefu object, and three lists for hot search, ranking tabs and
     * card tabs.
     */
    public static class ConfigsBean {
        /**
         * Typed String even if the server sends a number. Gson stores a JSON number here as its
         * text, so it must be parsed before any arithmetic.
         */
        @SerializedName("invite_max_prize")
        public String inviteMaxPrize;
        /**
         * Kept as the raw string from the response; nothing in this class decodes or parses it.
         */
        @SerializedName("rsa_public_key")
        public String rsaPublicKey;
        @SerializedName("ptb_charge_url")
        public String ptbChargeUrl;
        @SerializedName("vip_charge_url")
        public String vipChargeUrl;
        /**
         * A nested object that is null when absent; its own fields are defined in BeanConfigKefu.
         */
        @SerializedName("kefu")
        public BeanConfigKefu kefu;
        @SerializedName("channel")
        public String channel;

        /**
         * Each of these three lists is null when its key is missing and empty when the array is
         * empty, so tab-building code has to handle both.
         */
        @SerializedName("hot_search")
        public List<BeanConfigHotSearch> hotSearch;

        @SerializedName("ranking_tab")
        public List<BeanConfigRankingTab> rankingTab;

        @SerializedName("card_tab")
        public List<BeanConfigCardTab> cardTab;

        public List<BeanConfigCardTab> getCardTab() {
            return cardTab;
        }

        public String getChannel() {
            return channel;
        }

        public List<BeanConfigHotSearch> getHotSearch() {
            return hotSearch;
        }

        public String getInviteMaxPrize() {
            return inviteMaxPrize;
        }

        public BeanConfigKefu getKefu() {
            return kefu;
        }

        public String getPtbChargeUrl() {
            return ptbChargeUrl;
        }

        public List<BeanConfigRankingTab> getRankingTab() {
            return rankingTab;
        }

        public String getRsaPublicKey() {
            return rsaPublicKey;
        }

        public String getVipChargeUrl() {
            return vipChargeUrl;
        }

        public void setCardTab(List<BeanConfigCardTab> cardTab) {
            this.cardTab = cardTab;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setHotSearch(List<BeanConfigHotSearch> hotSearch) {
            this.hotSearch = hotSearch;
        }

        public void setInviteMaxPrize(String inviteMaxPrize) {
            this.inviteMaxPrize = inviteMaxPrize;
        }

        public void setKefu(BeanConfigKefu kefu) {
            this.kefu = kefu;
        }

        public void setPtbChargeUrl(String ptbChargeUrl) {
            this.ptbChargeUrl = ptbChargeUrl;
        }

        public void setRankingTab(List<BeanConfigRankingTab> rankingTab) {
            this.rankingTab = rankingTab;
        }

        public void setRsaPublicKey(String rsaPublicKey) {
            this.rsaPublicKey = rsaPublicKey;
        }

        public void setVipChargeUrl(String vipChargeUrl) {
            this.vipChargeUrl = vipChargeUrl;
        }
    }
}
