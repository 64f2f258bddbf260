/*
 * Builds web page addresses by appending fixed paths to BuildConfig.BASE_URL. Each getter is
 * static and builds a new string on every call.
 */
package app.net;

import config.BuildConfig;

public class WebUrls {

    /**
     * None of the paths starts with a slash, so BASE_URL must end with one. The agreement and
     * privacy pages also end in the fixed segment "yueyou" after "/c/".
     */
    public static String getAgreementUrl() {
        return BuildConfig.BASE_URL + "api/html/agreement/c/" + "yueyou";
    }

    public static String getReportUrl() {
        return BuildConfig.BASE_URL + "h5/comment/report";
    }

    public static String getComplainUrl() {
        return BuildConfig.BASE_URL + "h5/html/complainfeedback";
    }

    public static String getCouponExplainUrl() {
        return BuildConfig.BASE_URL + "h5/html/couponExplain";
    }

    public static String getExpHelpUrl() {
        return BuildConfig.BASE_URL + "api/html/expHelp";
    }

    public static String getGameQuestionUrl() {
        return BuildConfig.BASE_URL + "h5/html/gameQuestion";
    }

    public static String getMissionUrl() {
        return BuildConfig.BASE_URL + "h5/mission/index";
    }

    public static String getPayHelpUrl() {
        return BuildConfig.BASE_URL + "api/html/payHelp";
    }

    public static String getPrivacyUrl() {
        return BuildConfig.BASE_URL + "api/html/privacy/c/" + "yueyou";
    }

    public static String getTradeExplainUrl() {
        return BuildConfig.BASE_URL + "h5/html/tradeexplain";
    }

    public static String getGameCardUrl() { return BuildConfig.BASE_URL + "h5/game_card/index"; }

}
