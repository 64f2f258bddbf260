/*
 * Holds one game record that Gson fills from JSON, with each annotated field bound to the key in
 * its @SerializedName. The same object also serves as a list row: setToutiao and the *AndViewType
 * setters store a section's data and set viewType to a fixed code in the same call. Several
 * getters return derived values rather than the field as stored. Text fields become Spanned
 * through ViewUtils, timestamps are formatted as yyyy-MM-dd, and some null strings and lists
 * become empty ones. Discount labels are built from the rebate fields only when classid is "107".
 * The class and every nested type declared in it implement Serializable, so the object can go
 * through Java serialization.
 */
package com.a3733.gamebox.bean;

import android.text.Spanned;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import common.view.ViewUtils;

import lib.common.base.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public, so code can read them directly and skip what some getters do. For example,
 * sizeA read as a field is returned as stored, while getSizeA blanks it for H5 games. In the same
 * way, activity stays raw while getActivity converts it.
 */
public class BeanGame implements Serializable {

    @SerializedName("scale")
    public double scale = 18.0 / 8;
    @SerializedName("id")
    public String id;
    @SerializedName("newstime")
    public long newstime;
    @SerializedName("truetime")
    public long truetime;
    @SerializedName("titleurl")
    public String titleurl;
    @SerializedName("title")
    public String title;
    @SerializedName("favorite_num")
    public String favoriteNum;
    @SerializedName("online_time")
    public String onlineTime;
    @SerializedName("titlepic")
    public String titlepic;
    @SerializedName("gm_url")
    public String gmUrl;
    @SerializedName("h5_url")
    public String h5Url;
    @SerializedName("rating")
    public BeanRating rating;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("version")
    public String version;
    @SerializedName("version_code")
    public int versionCode;
    @SerializedName("size_a")
    public String sizeA;
    @SerializedName("down_a")
    public String downA;
    @SerializedName("totaldown")
    public String totaldown;
    @SerializedName("state")
    public String state;
    @SerializedName("tag_name")
    public String tagName;
    @SerializedName("classid")
    public String classid;
    @SerializedName("qq_qun")
    public String qqQun;
    @SerializedName("license_md5")
    public String licenseMd5;
    /**
     * Both rebate values feed the discount getters. A value of 0 gives no label, and any other
     * value v is shown as v / 10f followed by 折, so 75 becomes "7.5折".
     */
    @SerializedName("pay_rebate")
    public int payRebate;
    @SerializedName("f_pay_rebate")
    public int firstPayRebate;
    @SerializedName("newstext")
    public String newstext;
    @SerializedName("smalltext")
    public String smalltext;
    @SerializedName("activity")
    public String activity;
    @SerializedName("kefu_qq")
    public String kefuQq;
    @SerializedName("kefu_qq_url")
    public String kefuQqUrl;
    @SerializedName("coupon")
    public BeanCouponGame couponGame;
    @SerializedName("coupon_total")
    public int couponTotal;
    @SerializedName("coupon_num")
    public int couponNum;
    @SerializedName("has_coupon")
    public boolean hasCoupon;
    @SerializedName("coupon_money")
    public double couponMoney;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("share_title")
    public String shareTitle;
    @SerializedName("header_title")
    public String headerTitle;
    @SerializedName("header_tag")
    public String headerTag;
    @SerializedName("header_color")
    public String headerColor;
    @SerializedName("first_pay_icon")
    public String firstPlayIcon;
    @SerializedName("game_tag")
    public String gameTag;
    @SerializedName("icon_tag")
    public String iconTag;
    @SerializedName("morepic")
    public MorepicBean morepic;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("video_thumb")
    public String videoThumb;
    @SerializedName("video")
    public VideoBean video;
    @SerializedName("start_time")
    public long startTime; // 开服时间
    @SerializedName("subscribe_num")
    public int subscribeNum; // 预约人数
    @SerializedName("subscribed")
    public int subscribed; // 是否已预约
    @SerializedName("add_gold")
    public int addGold; // 预约得到的金币数
    @SerializedName("is_favorite")
    public boolean isFavorite;
    @SerializedName("is_tuijian")
    public boolean isTuijian;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("app_md5")
    public String appMd5;
    @SerializedName("card_count")
    public int cardCount;
    @SerializedName("titleimg")
    public String titleimg;
    @SerializedName("app_tag")
    public List<AppTagBean> appTag;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("mod_up_name")
    public String modUpName;
    @SerializedName("features")
    public String features;
    @SerializedName("ad")
    public boolean ad;
    /**
     * Stored untrimmed. getYxftitle trims it on every read.
     */
    @SerializedName("yxftitle")
    public String yxftitle;
    @SerializedName("enable_rebate")//是否是返利
    public boolean canRebate;
    @SerializedName("enable_speedup")//是否是变速
    public boolean canSpeedup;
    @SerializedName("mod_game_statement")//模拟玩游戏说明
    public String modGameStatement;
    @SerializedName("uc_dl")
    public int ucDl;
    @SerializedName("dl_config")
    public int dlConfig;
    @SerializedName("vip_price")
    public List<BeanVipPrice> vipPrice;

    @SerializedName("game_list")
    public List<BeanGame> gameList;
    @SerializedName("news_groups")
    public List<List<BeanNews>> newsGroups;
    @SerializedName("type")
    public List<String> type;
    @SerializedName("sign")
    public List<String> sign;
    @SerializedName("zhuanti_bean")
    public BeanZhuanti zhuantiBean;
    @SerializedName("notices")
    public List<BeanNotice> notices;

    public List<BeanZhuanti.InfoBean> zhuanti;
    public List<BeanAction> tabAction;
    public List<BeanAction> hotActivity;
    public List<BeanRecentDl> recentDl;
    public List<BeanAction> gridAction;
    public List<BeanToutiao> toutiao;
    public boolean recommendGame;
    /**
     * Parsed from "view_type", but any later call to setToutiao or an *AndViewType setter
     * overwrites it. The last such call decides the value.
     */
    @SerializedName("view_type")
    public int viewType;

    /**
     * Returns the converted text while the activity field keeps the raw string. Null handling
     * depends on ViewUtils.toSpanned.
     */
    public Spanned getActivity() {
        return ViewUtils.toSpanned(activity);
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    /**
     * trim removes leading and trailing whitespace. A null title is returned as null, not as "".
     */
    public String getYxftitle() {
        if (yxftitle != null) {
            return yxftitle.trim();
        }
        return null;
    }

    public void setYxftitle(String yxftitle) {
        this.yxftitle = yxftitle;
    }

    public List<BeanToutiao> getToutiao() {
        return toutiao;
    }

    public void setToutiao(List<BeanToutiao> toutiao) {
        // Like the *AndViewType setters, this also sets viewType, here to 15, before storing the
        // list.
        setViewType(15);
        this.toutiao = toutiao;
    }

    public List<BeanAction> getGridAction() {
        return gridAction;
    }

    public void setGridActionAndViewType(List<BeanAction> gridAction) {
        // Sets view type code 4. Passing a null list still sets the code.
        setViewType(4);
        this.gridAction = gridAction;
    }

    public List<BeanAction> getTabAction() {
        return tabAction;
    }

    public void setTabActionAndViewType(List<BeanAction> tabAction) {
        // Sets view type code 3 along with the list.
        setViewType(3);
        this.tabAction = tabAction;
    }

    public List<BeanAction> getHotActivity() {
        return hotActivity;
    }

    public void setHotActivityAndViewType(List<BeanAction> hotActivity) {
        // Sets view type code 6 along with the list.
        setViewType(6);
        this.hotActivity = hotActivity;
    }

    public boolean isCanRebate() {
        return canRebate;
    }

    public void setCanRebate(boolean canRebate) {
        this.canRebate = canRebate;
    }

    public boolean isCanSpeedup() {
        return canSpeedup;
    }

    public void setCanSpeedup(boolean canSpeedup) {
        this.canSpeedup = canSpeedup;
    }

    public int isUcDl() {
        return ucDl;
    }

    public void setUcDl(int ucDl) {
        this.ucDl = ucDl;
    }

    public String getModGameStatement() {
        return modGameStatement;
    }

    public void setModGameStatement(String modGameStatement) {
        this.modGameStatement = modGameStatement;
    }

    /**
     * Null becomes "", so callers can use the result without a null check. The field itself stays
     * null.
     */
    public String getModUpName() {
        return modUpName == null ? "" : modUpName;
    }

    public void setModUpName(String modUpName) {
        this.modUpName = modUpName;
    }

    public List<BeanVipPrice> getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(List<BeanVipPrice> vipPrice) {
        this.vipPrice = vipPrice;
    }

    public boolean isRecommendGame() {
        return recommendGame;
    }

    public void setRecommendGameAndViewType(boolean recommendGame) {
        // Sets code 5 even when recommendGame is false, so calling this with false still changes
        // the row's view type.
        setViewType(5);
        this.recommendGame = recommendGame;
    }

    public List<BeanRecentDl> getRecentDl() {
        return recentDl;
    }

    public void setRecentDlAndViewType(List<BeanRecentDl> recentDl) {
        // Sets view type code 7 along with the list.
        setViewType(7);
        this.recentDl = recentDl;
    }

    public String getFeatures() {
        // Null becomes "", as in getModUpName.
        return features == null ? "" : features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. The size is therefore returned only when h5Url
     * is null or empty; for example, h5Url "x" with sizeA "12M" gives "".
     */
    public String getSizeA() {
        if (!TextUtils.isEmpty(h5Url)) { // H5游戏不展示包大小
            return "";
        }
        return sizeA;
    }

    public void setSizeA(String sizeA) {
        this.sizeA = sizeA;
    }

    public String getGmUrl() {
        return gmUrl;
    }

    public void setGmUrl(String gmUrl) {
        this.gmUrl = gmUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Converts newstext on each call; the field keeps the raw string.
     */
    public Spanned getNewstext() {
        return ViewUtils.toSpanned(newstext);
    }

    public void setNewstext(String newstext) {
        this.newstext = newstext;
    }

    public String getTitleimg() {
        return titleimg;
    }

    public void setTitleimg(String titleimg) {
        this.titleimg = titleimg;
    }

    public String getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(String favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public String getKefuQqUrl() {
        return kefuQqUrl;
    }

    public void setKefuQqUrl(String kefuQqUrl) {
        this.kefuQqUrl = kefuQqUrl;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isTuijian() {
        return isTuijian;
    }

    public void setTuijian(boolean tuijian) {
        isTuijian = tuijian;
    }

    public String getIconTag() {
        return iconTag;
    }

    public void setIconTag(String iconTag) {
        this.iconTag = iconTag;
    }

    public BeanCouponGame getCouponGame() {
        return couponGame;
    }

    public void setCouponGame(BeanCouponGame couponGame) {
        this.couponGame = couponGame;
    }

    public BeanZhuanti getBeanZhuanti() {
        return zhuantiBean;
    }

    public void setBeanZhuanti(BeanZhuanti beanZhuanti) {
        this.zhuantiBean = beanZhuanti;
    }

    public List<String> getType() {
        // A null list yields a new empty ArrayList on each call. Items added to that result are
        // not stored back into the field.
        return type == null ? new ArrayList<>() : type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getSign() {
        // Same null rule as getType: a fresh empty list, not stored in the field.
        return sign == null ? new ArrayList<>() : sign;
    }

    public void setSign(List<String> sign) {
        this.sign = sign;
    }

    /**
     * Joins type entries and then sign entries, keeping at most maxNum items with " | " between
     * them. For example, type [A, B], sign [C] and maxNum 2 give "A | B"; with maxNum 5 the result
     * is "A | B | C".
     */
    public String getTypeStr(int maxNum) {
        // The copy is needed because addAll on the list from getType would append sign entries
        // into the type field whenever that field is non-null.
        List<String> strings = new ArrayList<>(getType());
        strings.addAll(getSign());
        StringBuilder sb = new StringBuilder();

        int size = strings.size();
        // Caps the count at maxNum. A maxNum of 0 or less, or two empty lists, gives "".
        int max = size > maxNum ? maxNum : size;
        for (int i = 0; i < max; i++) {
            // Puts the separator before every item except the first, so there is no leading or
            // trailing " | ".
            if (i != 0) {
                sb.append(" | ");
            }
            String str = strings.get(i);
            sb.append(str);
        }
        return sb.toString();
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getDownA() {
        return downA;
    }

    public void setDownA(String downA) {
        this.downA = downA;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public int getAddGold() {
        return addGold;
    }

    public void setAddGold(int addGold) {
        this.addGold = addGold;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public List<AppTagBean> getAppTag() {
        return appTag;
    }

    public void setAppTag(List<AppTagBean> appTag) {
        this.appTag = appTag;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public String getFirstPlayIcon() {
        return firstPlayIcon;
    }

    public void setFirstPlayIcon(String firstPlayIcon) {
        this.firstPlayIcon = firstPlayIcon;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public MorepicBean getMorepic() {
        return morepic;
    }

    public void setMorepic(MorepicBean morepic) {
        this.morepic = morepic;
    }

    public String getHeaderTag() {
        return headerTag;
    }

    public void setHeaderTag(String headerTag) {
        this.headerTag = headerTag;
    }

    public String getQqQun() {
        return qqQun;
    }

    public void setQqQun(String qqQun) {
        this.qqQun = qqQun;
    }

    public String getLicenseMd5() {
        return licenseMd5;
    }

    public void setLicenseMd5(String licenseMd5) {
        this.licenseMd5 = licenseMd5;
    }

    public Spanned getSmalltext() {
        // Converted through ViewUtils like the other text getters. getRawSmallText returns the
        // same field without conversion.
        return ViewUtils.toSpanned(smalltext);
    }

    public void setSmalltext(String smalltext) {
        this.smalltext = smalltext;
    }

    public String getRawSmallText() {
        return smalltext;
    }

    public int getPayRebate() {
        return payRebate;
    }

    /**
     * Uses only payRebate and ignores firstPayRebate. It returns null when classid is not "107" or
     * the rebate is 0. For example, payRebate 85 gives "8.5折".
     */
    public String getRawDiscount() {
        if (!"107".equals(classid)) {
            return null;
        }
        if (payRebate == 0) {
            return null;
        } else if (payRebate == 100) {
            return "10折";
        }
        // Float division followed by string concatenation keeps one decimal, so 80 gives "8.0折"
        // and 5 gives "0.5折".
        return payRebate / 10f + "折";
    }

    public void setPayRebate(int payRebate) {
        this.payRebate = payRebate;
    }
    
    /**
     * Same rules as getRawDiscount, but the first-pay label wins when there is one. For example,
     * firstPayRebate 50 and payRebate 80 give "5.0折". With firstPayRebate 0 the same object gives
     * "8.0折".
     */
    public String getDiscount() {
        if (!"107".equals(classid)) {
            return null;
        }
        // The classid check inside getFirstDiscount repeats the one above. A null here means
        // falling back to payRebate.
        String fd = getFirstDiscount();
        if (fd != null) {
            return fd;
        }
        if (payRebate == 0) {
            return null;
        } else if (payRebate == 100) {
            return "10折";
        }
        return payRebate / 10f + "折";
    }

    public String getFirstDiscount() {
        if (!"107".equals(classid)) {
            return null;
        }
        // Returns null for 100 as well as 0, so in getDiscount a first rebate of 100 falls through
        // to the payRebate label.
        if (firstPayRebate == 0 || firstPayRebate == 100) {
            return null;
        }
        return firstPayRebate / 10f + "折";
    }

    public int getFirstPayRebate() {
        return firstPayRebate;
    }

    public void setFirstPayRebate(int firstPayRebate) {
        this.firstPayRebate = firstPayRebate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getTitleurl() {
        return titleurl;
    }

    public void setTitleurl(String titleurl) {
        this.titleurl = titleurl;
    }

    public void setNewstime(long newstime) {
        this.newstime = newstime;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public long getTrueTime() {
        return truetime;
    }

    /**
     * Formats truetime with the yyyy-MM-dd pattern through DateUtils; the unit of the long is
     * whatever DateUtils.format expects.
     */
    public String getTrueTimeFormat() {
        return DateUtils.format(truetime, "yyyy-MM-dd");
    }

    public void setTrueTime(long trueTime) {
        this.truetime = trueTime;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotaldown() {
        return totaldown;
    }

    public void setTotaldown(String totaldown) {
        this.totaldown = totaldown;
    }

    public BeanRating getRating() {
        return rating;
    }

    public void setRating(BeanRating rating) {
        this.rating = rating;
    }

    /**
     * Returns a formatted String while setNewstime takes a long. Gson writes fields directly, so
     * this mismatch does not affect parsing.
     */
    public String getNewstime() {
        return DateUtils.format(newstime, "yyyy-MM-dd");
    }

    public long getNewstimeLong() {
        return newstime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<BeanNotice> getNotices() {
        return notices;
    }

    public void setNotices(List<BeanNotice> notices) {
        this.notices = notices;
    }

    public List<BeanGame> getGameList() {
        return gameList;
    }

    public void setGameList(List<BeanGame> gameList) {
        this.gameList = gameList;
    }

    public List<BeanZhuanti.InfoBean> getZhuanti() {
        return zhuanti;
    }

    public void setZhuanti(List<BeanZhuanti.InfoBean> zhuanti) {
        this.zhuanti = zhuanti;
    }

    public List<List<BeanNews>> getNewsGroups() {
        return newsGroups;
    }

    public void setNewsGroups(List<List<BeanNews>> newsGroups) {
        this.newsGroups = newsGroups;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public int getCouponTotal() {
        return couponTotal;
    }

    public void setCouponTotal(int couponTotal) {
        this.couponTotal = couponTotal;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public int getDlConfig() {
        return dlConfig;
    }

    public void setDlConfig(int dlConfig) {
        this.dlConfig = dlConfig;
    }

    public String getGameTag() {
        return gameTag;
    }

    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getKefuQq() {
        return kefuQq;
    }

    public void setKefuQq(String kefuQq) {
        this.kefuQq = kefuQq;
    }

    /**
     * Fills from the "video" object with its own title, url and thumb. These are separate from the
     * top-level videoUrl and videoThumb fields, and nothing here keeps the two in sync.
     */
    public static class VideoBean implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        @SerializedName("thumb")
        public String thumb;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds the "small" and "big" string lists as sent. Either list is null if its key is missing,
     * and no matching length between them is enforced here.
     */
    public static class MorepicBean implements Serializable {
        @SerializedName("small")
        public List<String> small;
        @SerializedName("big")
        public List<String> big;

        public List<String> getSmall() {
            return small;
        }

        public void setSmall(List<String> small) {
            this.small = small;
        }

        public List<String> getBig() {
            return big;
        }

        public void setBig(List<String> big) {
            this.big = big;
        }
    }

    /**
     * Holds one entry of the "app_tag" array. name, icon, type and color are all Strings passed
     * through unchanged, with no parsing of color.
     */
    public static class AppTagBean implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("icon")
        public String icon;
        @SerializedName("type")
        public String type;
        @SerializedName("color")
        public String color;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Holds one entry of the "vip_price" array. recharge is kept as a String, so any arithmetic on
     * it needs parsing by the caller.
     */
    public static class BeanVipPrice implements Serializable {
        @SerializedName("level_title")
        public String levelTitle;
        @SerializedName("recharge")
        public String recharge;
        @SerializedName("separator")
        public String separator;

        public String getLevelTitle() {
            return levelTitle;
        }

        public void setLevelTitle(String levelTitle) {
            this.levelTitle = levelTitle;
        }

        public String getRecharge() {
            return recharge;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }

        public String getSeparator() {
            return separator;
        }

        public void setSeparator(String separator) {
            this.separator = separator;
        }
    }

}
