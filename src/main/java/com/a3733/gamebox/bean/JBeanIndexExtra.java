/*
 * Gson-mapped response whose data section carries a notice, an index ad, a can_raffle flag and a
 * ConfigsBean of server settings: URLs, tab names and icons, on/off switches, int-coded options
 * and lists of hot games, hot searches, ranking tabs and card tabs. JBeanIndexExtra extends
 * JBeanBase and adds the data field; DataBean links to ConfigsBean, a sibling static class,
 * through configs. Gson fills each field from its @SerializedName key, and the accessors only read
 * or replace fields, so no call order matters. isHideJfq is the one accessor that computes
 * anything, turning the int hideJfq into a boolean.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanIndexExtra extends JBeanBase {

    /**
     * data is null when the key is missing, so code reaching configs through
     * getData().getConfigs() needs a null check at each step.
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
     * DataBean and ConfigsBean do not implement Serializable, unlike the beans in the two other
     * files.
     */
    public static class DataBean {

        @SerializedName("notice")
        public BeanNotice notice;
        /**
         * Gson matches the key index_ad, not the field name, so renaming indexAd leaves parsing
         * unchanged while editing the string changes which key is read.
         */
        @SerializedName("index_ad")
        public BeanPushAd indexAd;
        /**
         * canRaffle is a primitive boolean and reads false both for an explicit false and for a
         * missing key.
         */
        @SerializedName("can_raffle")
        public boolean canRaffle;
        /**
         * configs points to the sibling ConfigsBean class, which is declared at the outer level
         * rather than inside DataBean.
         */
        @SerializedName("configs")
        public ConfigsBean configs;

        public BeanNotice getNotice() {
            return notice;
        }

        public void setNotice(BeanNotice notice) {
            this.notice = notice;
        }

        public BeanPushAd getIndexAd() {
            return indexAd;
        }

        public void setIndexAd(BeanPushAd indexAd) {
            this.indexAd = indexAd;
        }

        public boolean isCanRaffle() {
            return canRaffle;
        }

        public void setCanRaffle(boolean canRaffle) {
            this.canRaffle = canRaffle;
        }

        public ConfigsBean getConfigs() {
            return configs;
        }

        public void setConfigs(ConfigsBean configs) {
            this.configs = configs;
        }

    }

    /**
     * ConfigsBean holds the settings block; its String and List fields stay null and its primitive
     * fields stay 0 or false when the matching key is absent.
     */
    public static class ConfigsBean {

        @SerializedName("channel")
        public String channel;
        /**
         * rsaPublicKey keeps the text exactly as received; nothing in this class decodes or checks
         * it.
         */
        @SerializedName("rsa_public_key")
        public String rsaPublicKey;
        @SerializedName("top_bg")
        public String topBg;
        @SerializedName("gold_url")
        public String goldUrl;
        @SerializedName("ptb_url")
        public String ptbUrl;
        @SerializedName("invite_max_prize")
        public String inviteMaxPrize;
        /**
         * indexStyle is an int with no interpretation here; 0 stands for both a missing key and an
         * explicit 0.
         */
        @SerializedName("index_style")
        public int indexStyle;
        @SerializedName("svip_url")
        public String svipUrl;
        @SerializedName("svip_renew_url")
        public String svipRenewUrl;
        /**
         * Like each boolean switch in this class, showCoupon is off unless the server sends true.
         */
        @SerializedName("show_coupon")
        public boolean showCoupon;
        @SerializedName("kefu")
        public BeanConfigKefu kefu;
        @SerializedName("index_tab_name3")
        public String indexTabName3;
        @SerializedName("center_tab")
        public String centerTab;
        /**
         * dlConfig is an int read and returned as is; its meaning is not set in this class.
         */
        @SerializedName("dl_config")
        public int dlConfig;
        @SerializedName("ptb_charge_url")
        public String ptbChargeUrl;
        @SerializedName("vip_charge_url")
        public String vipChargeUrl;
        @SerializedName("show_video")
        public boolean showVideo;
        @SerializedName("show_index")
        public boolean showIndex;
        @SerializedName("go_to_box")
        public boolean goToBox;
        @SerializedName("show_dynamic")
        public boolean showDynamic;
        @SerializedName("hide_mine")
        public boolean hideMine;
        @SerializedName("hide_rebate")
        public boolean hideRebate;
        @SerializedName("show_tp_login")
        public boolean showTpLogin;
        @SerializedName("show_visitor_tag")
        public boolean showVisitorTag;
        @SerializedName("show_invite")
        public boolean showInvite;
        /**
         * disSSL is a plain boolean like the other switches; nothing in this class acts on it.
         */
        @SerializedName("dis_ssl")
        public boolean disSSL;
        /**
         * hideJfq, hideXhTrade and hideXhRecycle are ints, not booleans like hideMine and
         * hideRebate; only hideJfq has a boolean view, isHideJfq, and the other two are exposed as
         * raw ints.
         */
        @SerializedName("hide_jfq")
        public int hideJfq;
        @SerializedName("hide_xh_trade")
        public int hideXhTrade;
        @SerializedName("hide_xh_recycle")
        public int hideXhRecycle;
        @SerializedName("auth_status")
        public int authStatus;
        /**
         * The field aLiRzmy is read and written through getALiRzmy and setALiRzmy, spelled with a
         * capital A after get and set.
         */
        @SerializedName("ali_rzmy")
        public String aLiRzmy;
        @SerializedName("flavor")
        public int flavor;
        /**
         * The key plat_url fills platFormUrl, so searching the JSON for the field name will not
         * find it.
         */
        @SerializedName("plat_url")
        public String platFormUrl;
        @SerializedName("tab_icons")
        public List<String> tabIcons;
        /**
         * The key hot_search_game fills hotGame, a list of BeanGame; hot_search fills hotSearch,
         * and the two lists are independent.
         */
        @SerializedName("hot_search_game")
        public List<BeanGame> hotGame;
        @SerializedName("hot_search")
        public List<BeanConfigHotSearch> hotSearch;
        @SerializedName("ranking_tab")
        public List<BeanConfigRankingTab> rankingTab;
        @SerializedName("card_tab")
        public List<BeanConfigCardTab> cardTab;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getRsaPublicKey() {
            return rsaPublicKey;
        }

        public void setRsaPublicKey(String rsaPublicKey) {
            this.rsaPublicKey = rsaPublicKey;
        }

        /**
         * tabTextColor is declared further down, among the methods; Java resolves fields anywhere
         * in the class body, so this getter and its setter work regardless of position.
         */
        public String getTabTextColor() {
            return tabTextColor;
        }

        public void setTabTextColor(String tabTextColor) {
            this.tabTextColor = tabTextColor;
        }

        public String getTopBg() {
            return topBg;
        }

        public void setTopBg(String topBg) {
            this.topBg = topBg;
        }

        public String getGoldUrl() {
            return goldUrl;
        }

        public void setGoldUrl(String goldUrl) {
            this.goldUrl = goldUrl;
        }

        public String getPtbUrl() {
            return ptbUrl;
        }

        public void setPtbUrl(String ptbUrl) {
            this.ptbUrl = ptbUrl;
        }

        public String getInviteMaxPrize() {
            return inviteMaxPrize;
        }

        public void setInviteMaxPrize(String inviteMaxPrize) {
            this.inviteMaxPrize = inviteMaxPrize;
        }

        public int getIndexStyle() {
            return indexStyle;
        }

        public void setIndexStyle(int indexStyle) {
            this.indexStyle = indexStyle;
        }

        public String getSvipUrl() {
            return svipUrl;
        }

        public void setSvipUrl(String svipUrl) {
            this.svipUrl = svipUrl;
        }

        public String getSvipRenewUrl() {
            return svipRenewUrl;
        }

        public void setSvipRenewUrl(String svipRenewUrl) {
            this.svipRenewUrl = svipRenewUrl;
        }

        public boolean isShowCoupon() {
            return showCoupon;
        }

        public void setShowCoupon(boolean showCoupon) {
            this.showCoupon = showCoupon;
        }

        public BeanConfigKefu getKefu() {
            return kefu;
        }

        public void setKefu(BeanConfigKefu kefu) {
            this.kefu = kefu;
        }

        public String getIndexTabName3() {
            return indexTabName3;
        }

        public void setIndexTabName3(String indexTabName3) {
            this.indexTabName3 = indexTabName3;
        }

        public String getCenterTab() {
            return centerTab;
        }

        public void setCenterTab(String centerTab) {
            this.centerTab = centerTab;
        }

        public int getDlConfig() {
            return dlConfig;
        }

        public void setDlConfig(int dlConfig) {
            this.dlConfig = dlConfig;
        }

        public String getPtbChargeUrl() {
            return ptbChargeUrl;
        }

        public void setPtbChargeUrl(String ptbChargeUrl) {
            this.ptbChargeUrl = ptbChargeUrl;
        }

        public String getVipChargeUrl() {
            return vipChargeUrl;
        }

        public void setVipChargeUrl(String vipChargeUrl) {
            this.vipChargeUrl = vipChargeUrl;
        }

        public boolean isShowVideo() {
            return showVideo;
        }

        public void setShowVideo(boolean showVideo) {
            this.showVideo = showVideo;
        }

        public boolean isShowIndex() {
            return showIndex;
        }

        public void setShowIndex(boolean showIndex) {
            this.showIndex = showIndex;
        }

        public boolean isGoToBox() {
            return goToBox;
        }

        public void setGoToBox(boolean goToBox) {
            this.goToBox = goToBox;
        }

        public boolean isShowDynamic() {
            return showDynamic;
        }

        public boolean isShowTpLogin() {
            return showTpLogin;
        }

        public boolean isShowVisitorTag() {
            return showVisitorTag;
        }

        public boolean isShowInvite() {
            return showInvite;
        }

        public void setShowDynamic(boolean showDynamic) {
            this.showDynamic = showDynamic;
        }

        /**
         * The annotation binds the key tab_text_color to the field below it; Gson reads declared
         * fields by reflection, so a field placed among methods is parsed like any other.
         */
        @SerializedName("tab_text_color")

        public String tabTextColor;

        public boolean isHideMine() {
            return hideMine;
        }

        public void setHideMine(boolean hideMine) {
            this.hideMine = hideMine;
        }

        public boolean isHideRebate() {
            return hideRebate;
        }

        public void setHideRebate(boolean hideRebate) {
            this.hideRebate = hideRebate;
        }

        public boolean isDisSSL() {
            return disSSL;
        }

        public void setDisSSL(boolean disSSL) {
            this.disSSL = disSSL;
        }

        /**
         * Returns the raw int, so callers that need more than the equals-1 test in isHideJfq can
         * see values such as 2.
         */
        public int getHideJfq() {
            return hideJfq;
        }

        /**
         * Only the exact value 1 yields true: 1 gives true, while 0, 2, -1 or a missing key, which
         * leaves 0, all give false.
         */
        public boolean isHideJfq() {
            return hideJfq == 1;
        }

        public void setHideJfq(int hideJfq) {
            this.hideJfq = hideJfq;
        }

        public int getHideXhTrade() {
            return hideXhTrade;
        }

        public void setHideXhTrade(int hideXhTrade) {
            this.hideXhTrade = hideXhTrade;
        }

        public int getHideXhRecycle() {
            return hideXhRecycle;
        }

        public void setHideXhRecycle(int hideXhRecycle) {
            this.hideXhRecycle = hideXhRecycle;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getALiRzmy() {
            return aLiRzmy;
        }

        public void setALiRzmy(String aLiRzmy) {
            this.aLiRzmy = aLiRzmy;
        }

        public int getFlavor() {
            return flavor;
        }

        public void setFlavor(int flavor) {
            this.flavor = flavor;
        }

        public String getPlatFormUrl() {
            return platFormUrl;
        }

        public void setPlatFormUrl(String platFormUrl) {
            this.platFormUrl = platFormUrl;
        }

        public List<String> getTabIcons() {
            return tabIcons;
        }

        public void setTabIcons(List<String> tabIcons) {
            this.tabIcons = tabIcons;
        }

        /**
         * Returns the live list reference; null means the key was absent and an empty list means
         * the server sent [].
         */
        public List<BeanGame> getHotGame() {
            return hotGame;
        }

        public void setHotGame(List<BeanGame> hotGame) {
            this.hotGame = hotGame;
        }

        public List<BeanConfigHotSearch> getHotSearch() {
            return hotSearch;
        }

        public void setHotSearch(List<BeanConfigHotSearch> hotSearch) {
            this.hotSearch = hotSearch;
        }

        public List<BeanConfigRankingTab> getRankingTab() {
            return rankingTab;
        }

        public void setRankingTab(List<BeanConfigRankingTab> rankingTab) {
            this.rankingTab = rankingTab;
        }

        /**
         * cardTab, like the other list getters here, returns the stored reference, so edits
         * through it change this bean.
         */
        public List<BeanConfigCardTab> getCardTab() {
            return cardTab;
        }

        public void setCardTab(List<BeanConfigCardTab> cardTab) {
            this.cardTab = cardTab;
        }

    }
}
