/*
 * Holds the app's server-driven switches and screen flags in one process-wide instance.
 * List-shaped config is mirrored into database tables through DAOs from DbManager's session.
 * applyConfigs is the single entry point: it copies scalars onto fields, replaces stored ranking
 * tabs, hot searches, card tabs and the support contact, refreshes the in-memory hot game list,
 * and writes URLs and other values into the AppPrefs preferences. getRankingTabs and getKefu read
 * back from the tables, so those values survive restarts, while the plain fields last only as long
 * as the process.
 */
package app.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanConfigCardTab;
import com.a3733.gamebox.bean.BeanConfigCardTabDao;
import com.a3733.gamebox.bean.BeanConfigHotSearch;
import com.a3733.gamebox.bean.BeanConfigHotSearchDao;
import com.a3733.gamebox.bean.BeanConfigKefu;
import com.a3733.gamebox.bean.BeanConfigKefuDao;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.bean.BeanConfigRankingTabDao;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanIndexExtra;

import common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

// Stores per-session configuration, persists ranked navigation data, and exposes it to UI consumers.
public class ConfigManager {

    public static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Kept in memory only. applyConfigs replaces the list when the response carries one and leaves
     * it as it is otherwise.
     */
    public final List<BeanGame> hotGames = new ArrayList<>();
    /**
     * These hold raw server ints. isXhTradeHidden and isXhRecycleHidden treat only the value 1 as
     * hidden.
     */
    public int hideXhTrade;
    public int hideXhRecycle;

    public final BeanConfigCardTabDao cardTabDao;
    public final BeanConfigRankingTabDao rankingTabDao;
    public final BeanConfigHotSearchDao hotSearchDao;

    public boolean welfareEnabled;
    public int dlConfig;
    public boolean hideRebate;
    public boolean hideMineTab;
    public boolean reservedFlag;
    public int indexStyle;
    public boolean hideJfq;
    public boolean showCommunityTab;
    public boolean showHomeTab;
    public boolean showVideoTab;
    public boolean canRaffle;
    public boolean showBanner;
    public boolean couponEnabled;
    public String aliRzmy;
    public boolean oneKeyLoginEnabled;
    public boolean showLoginTips;
    public String platformIntroUrl;
    public boolean inviteEnabled;
    public boolean showThirdPartyLogin;
    public boolean showVisitorTag;
    public final BeanConfigKefuDao kefuDao;

    // Flags the screens set and read; the server config does not carry them.
    public boolean hasNotice;
    public boolean hasUnreadMessage;
    public boolean showRedPoint;
    public boolean couponRedPoint;
    public boolean needCouponGuide;
    public boolean showWelfareTime;
    public boolean showLegalItems;
    public boolean isBlue;
    public int subPackageType;
    public boolean showGameInfo;
    public boolean vipHidden;
    public boolean expediteAll;
    public boolean isBrandedPlatform;
    public boolean sjwyxhMode;
    public boolean enabled;

    public ConfigManager() {
        // This runs when the class loads, because INSTANCE is created statically.
        // DbManager.INSTANCE.daoSession must already exist by then.
        cardTabDao = DbManager.INSTANCE.daoSession.getBeanConfigCardTabDao();
        rankingTabDao = DbManager.INSTANCE.daoSession.getBeanConfigRankingTabDao();
        hotSearchDao = DbManager.INSTANCE.daoSession.getBeanConfigHotSearchDao();
        kefuDao = DbManager.INSTANCE.daoSession.getBeanConfigKefuDao();
    }

    // Applies back-end configuration to local persistent storage and session flags.
    public void applyConfigs(Activity activity, JBeanIndexExtra.DataBean response, boolean isSilentMode) {
        JBeanIndexExtra.ConfigsBean config = response.getConfigs();
        // With no configs block nothing changes: fields, tables and preferences keep their
        // previous values, and the notice below is not shown.
        if (config == null) {
            return;
        }

        hideXhTrade = config.getHideXhTrade();
        hideXhRecycle = config.getHideXhRecycle();
        couponEnabled = config.isShowCoupon();
        hideRebate = config.isHideRebate();
        showCommunityTab = config.isShowDynamic();
        showHomeTab = config.isShowIndex();
        showVideoTab = config.isShowVideo();
        hideMineTab = config.isHideMine();
        dlConfig = config.getDlConfig();
        indexStyle = config.getIndexStyle();
        hideJfq = config.isHideJfq();
        // Unlike the other flags, canRaffle is read from the response itself, not from its configs
        // block.
        canRaffle = response.isCanRaffle();
        aliRzmy = config.getALiRzmy();
        // One-key login turns on only for an auth status of exactly 1; any other value turns it
        // off.
        oneKeyLoginEnabled = config.getAuthStatus() == 1;
        platformIntroUrl = config.getPlatFormUrl();
        showThirdPartyLogin = config.isShowTpLogin();
        showVisitorTag = config.isShowVisitorTag();
        inviteEnabled = config.isShowInvite();

        List<BeanConfigRankingTab> rankingTabs = config.getRankingTab();
        // Ranking tabs are replaced only by a non-empty list, so an empty list keeps the stored
        // tabs. Hot search and card tabs below differ: there a non-null empty list clears the
        // table.
        if (rankingTabs != null && !rankingTabs.isEmpty()) {
            rankingTabDao.deleteAll();
            rankingTabDao.insertInTx(rankingTabs);
        }

        List<BeanConfigHotSearch> hotSearch = config.getHotSearch();
        if (hotSearch != null) {
            // The delete and the insert form a full replacement. insertInTx writes the new rows in
            // one transaction, but the delete runs on its own beforehand.
            hotSearchDao.deleteAll();
            hotSearchDao.insertInTx(hotSearch);
        }

        List<BeanConfigCardTab> cardTab = config.getCardTab();
        if (cardTab != null) {
            cardTabDao.deleteAll();
            cardTabDao.insertInTx(cardTab);
        }

        BeanConfigKefu kefu = config.getKefu();
        if (kefu != null) {
            kefuDao.deleteAll();
            // Deleting first keeps at most one support contact row, and that row is what getKefu
            // returns.
            kefuDao.insert(kefu);
        }

        List<BeanGame> hotGame = config.getHotGame();
        if (hotGame != null) {
            hotGames.clear();
            hotGames.addAll(hotGame);
        }

        String channel = config.getChannel();
        // The server's channel goes into the "channel" preference under the same rules as
        // ChannelManager.setChannel. ChannelManager's in-memory field is not touched here;
        // initChannel reads the stored value the next time it runs.
        if (!TextUtils.isEmpty(channel) && !"empty".equalsIgnoreCase(channel)) {
            AppPrefs prefs = AppPrefs.INSTANCE;
            if (!TextUtils.isEmpty(channel) && !"empty".equalsIgnoreCase(channel)) {
                String currentChannel = prefs.preferences.getString("channel", "");
                if (!channel.equalsIgnoreCase(currentChannel)) {
                    StringUtils.putString(prefs.preferences, "channel", channel);
                }
            }
        }

        AppPrefs prefs = AppPrefs.INSTANCE;

        String ptbChargeUrl = config.getPtbChargeUrl();
        // A null charge URL keeps the old value, but an empty string is written. The URLs below
        // skip empty values as well.
        if (ptbChargeUrl != null) {
            StringUtils.putString(prefs.preferences, "ptb_charge_url", ptbChargeUrl);
        }

        String svipUrl = config.getSvipUrl();
        if (!TextUtils.isEmpty(svipUrl)) {
            StringUtils.putString(prefs.preferences, "vip_charge_url", svipUrl);
        }

        String svipRenewUrl = config.getSvipRenewUrl();
        if (!TextUtils.isEmpty(svipRenewUrl)) {
            StringUtils.putString(prefs.preferences, "svip_renew_url", svipRenewUrl);
        }

        String inviteMaxPrize = config.getInviteMaxPrize();
        if (!TextUtils.isEmpty(inviteMaxPrize)) {
            StringUtils.putString(prefs.preferences, "invite_max_prize", inviteMaxPrize);
        }

        String fanliIcon = config.getCenterTab();
        // fanli_icon is written every time. A null center tab therefore removes the stored value,
        // because putString with null acts as a remove in SharedPreferences.
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putString("fanli_icon", fanliIcon);
        editor.apply();

        String ptbUrl = config.getPtbUrl();
        if (!TextUtils.isEmpty(ptbUrl)) {
            StringUtils.putString(prefs.preferences, "ptb_url", ptbUrl);
        }

        String goldUrl = config.getGoldUrl();
        if (!TextUtils.isEmpty(goldUrl)) {
            StringUtils.putString(prefs.preferences, "gold_url", goldUrl);
        }

        int flavor = config.getFlavor();
        // A flavor of zero counts as unset and leaves the stored flavor unchanged.
        if (flavor != 0) {
            SharedPreferences.Editor flavorEditor = prefs.preferences.edit();
            flavorEditor.putInt("flavor", flavor);
            flavorEditor.apply();
        }

        // Silent mode skips only the "index" notice; all the storage above has already happened.
        if (!isSilentMode) {
            NoticeManager.getInstance().show(activity, "index", response.getNotice());
        }

        // Before a fixed epoch-millisecond cutoff, the disSSL flag is set on the config object
        // from the response. No field or preference here changes.
        if (System.currentTimeMillis() < 1550620800000L) {
            config.setDisSSL(true);
        }
    }

    // Returns the singleton ConfigManager instance.
    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public BeanConfigKefu getKefu() {
        // Returns the first stored row, which applyConfigs keeps as the only one, or null when the
        // table is empty.
        java.util.ArrayList<BeanConfigKefu> kefus = (java.util.ArrayList<BeanConfigKefu>) kefuDao.queryBuilder().list();
        if (!kefus.isEmpty()) {
            return kefus.get(0);
        }
        return null;
    }

    // Fetches the stored ranking tabs, adding default tabs when none are stored.
    public List<BeanConfigRankingTab> getRankingTabs() {
        List<BeanConfigRankingTab> tabs = rankingTabDao.queryBuilder().list();
        // The three defaults, with ids 101, 102 and 103, are added to the query result and never
        // saved. Each call rebuilds them until applyConfigs stores real tabs.
        if (tabs.isEmpty()) {
            tabs.add(new BeanConfigRankingTab("畅销榜", "101"));
            tabs.add(new BeanConfigRankingTab("新游榜", "102"));
            tabs.add(new BeanConfigRankingTab("下载榜", "103"));
        }
        return tabs;
    }

    public boolean isXhRecycleHidden() {
        return hideXhRecycle == 1;
    }

    public boolean isXhTradeHidden() {
        return hideXhTrade == 1;
    }

    public void setShowLoginTips(boolean showLoginTips) {
        this.showLoginTips = showLoginTips;
    }

    public void setSjwyxhMode(boolean sjwyxhMode) {
        this.sjwyxhMode = sjwyxhMode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShowWelfare(boolean showWelfare) {
        this.welfareEnabled = showWelfare;
    }

}
