/*
 * Client for the main JSON API, normally used through the shared instance. Each public method
 * starts from the inherited buildCommonParams, adds its own form fields, and turns them into a
 * RequestWrapper with buildRequest for a fixed path. It then dispatches the request with either
 * request or subscribe(..., false), naming the bean class the reply is parsed into for the
 * callback. The constructor turns encryption off, so passwords pass through encryptPassword
 * unchanged and buildRequest receives false as its third argument. Every method returns void;
 * results arrive only through the callback.
 */
package app.net;

import android.app.Activity;
import android.text.TextUtils;

import cn.melsavio.libraries.bean.BeanApkInfo;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanAdAndCoupon;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.JBeanInform;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.bean.JBeanOnline;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanTransForm;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserFollow;
import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.bean.JBeanIxneLorPaySum;
import com.a3733.gamebox.bean.JBeanIxneLorTrade;
import com.a3733.gamebox.bean.JBeanZhuantiIndex;
import com.a3733.gamebox.bean.JBeanDalromexMyBalance;
import com.a3733.gamebox.bean.JBeanDalromexRule;
import com.a3733.gamebox.bean.cy.JBeanCommentList;

import common.util.StringUtils;
import common.view.ViewUtils;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class MainApi extends RetrofitApi {

    public static final MainApi instance = new MainApi();

    public static MainApi getInstance() {
        return instance;
    }

    /**
     * Sets the inherited encryptDisabled flag before any request is built. Every method reads it,
     * both inside encryptPassword and as !encryptDisabled passed to buildRequest.
     */
    public MainApi() {
        encryptDisabled = true;
    }

    /**
     * Like the other API classes, no converter factory is added; response parsing into bean
     * classes happens in the inherited request and subscribe paths.
     */
    @Override
    public Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient);
        return builder.build();
    }

    /**
     * 对密码进行rsa加密
     *
     * @param text 入参
     * @return rsa加密字符串
     */
    public final String encryptPassword(String text) {
        // TextUtils.isEmpty treats null and "" alike, so a missing password is sent as "" rather
        // than null.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // With the flag the constructor sets, non-empty text is returned as is. The RSA branch
        // below runs only when encryptDisabled is false.
        if (encryptDisabled) {
            return text;
        }
        String pubKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDKFTVRiCqgSbvgoM9NWCPX9tnr" +
                " 84u17yJE2jHBesklejdbtSTtiB1JvnWQW032mDmUQnH+oxkCb4+ys/Q/zp/njYDj" +
                " kmUwJE6A7PPZQyDhyBhAeLEbDws6AwiYUyITUq62vpDpuIYjRO0DhJFSuCM5sg6Y" +
                " rdHHo0qN+OSIa2wgAQIDAQAB";
        // The key is passed to ViewUtils.rsaEncrypt as the literal above, including its embedded
        // spaces.
        return ViewUtils.rsaEncrypt(text, pubKey);
    }

    /**
     * 登录接口
     *
     * @param username 用户名
     * @param password 密码
     * @param phone    手机号
     * @param code     动态码
     */
    public void login(Activity activity, String username, String password, String phone, String code,
                      String phoneToken, String countryCode, HttpCallback<JBeanUser> callback) {
        // Every field is put whether or not the caller filled it. Only the password is
        // transformed, via encryptPassword.
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("username", username);
        params.put("password", encryptPassword(password));
        params.put("phone", phone);
        params.put("code", code);
        params.put("phoneToken", phoneToken);
        params.put("countryCode", countryCode);

        String url = "api/user/login";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        // Login goes through subscribe with false instead of request. So do register, getInform,
        // getBalance, getDownloadedGames, setFavoriteGame, getOnlineList and getAdAndCoupon.
        subscribe(activity, callback, JBeanUser.class, observable, false);
    }

    public void changeUserInfoEx(BeanUserEx userEx, Activity activity, HttpCallback<JBeanUserEx> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // getSex() goes out as its decimal text, for example 1 becomes "1"; birthday and qq are
        // sent as given.
        params.put("sex", String.valueOf(userEx.getSex()));
        params.put("birthday", userEx.getBirthday());
        params.put("qq", userEx.getQq());
        String url = "api/user/changeInfoEx";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanUserEx.class, observable);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfoEx(boolean hint, Activity activity, HttpCallback<JBeanUserEx> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Booleans here are sent as "1"/"0". getTitleHints and getIndexExtra instead send
        // "true"/"false".
        params.put("hint", hint ? "1" : "0");
        String url = "api/user/infoEx";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanUserEx.class, observable);
    }

    /**
     * 绑定手机
     *
     * @param phone          手机号
     * @param code           验证码
     * @param countryCode    所在国家地区
     */
    public void bindPhone(String phone, String code, String countryCode, Activity activity, HttpCallback<JBeanBase> callback) {
        // Phone, code and country code are sent as given, and the reply is parsed only as
        // JBeanBase.
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("countryCode", countryCode);
        String url = "api/user/bindPhone";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanBase.class, observable);
    }

    /**
     * 解绑手机
     *
     * @param phone          手机号
     * @param code           验证码
     * @param countryCode    所在国家地区
     */
    public void unbindPhone(String phone, String code, String countryCode, Activity activity, HttpCallback<JBeanBase> callback) {
        // The parameter set is the same as bindPhone; only the path differs.
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("countryCode", countryCode);
        String url = "api/user/unbindPhone";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanBase.class, observable);
    }

    /**
     * 解绑微信
     *
     * @param password 密码
     */
    public void unbindWechat(Activity activity, String password, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Same password handling as login: empty or null becomes "", and otherwise the value goes
        // through encryptPassword.
        params.put("password", encryptPassword(password));
        String url = "api/user/wxUnbind";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanBase.class, observable);
    }

    public final void register(String phone, String code, String countryCode, String username, String password, Activity activity, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("countryCode", countryCode);
        params.put("username", username);
        // Register carries both the phone/code fields and the username/password fields in one
        // request.
        params.put("password", encryptPassword(password));
        String url = "api/user/register";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        subscribe(activity, callback, JBeanUser.class, observable, false);
    }

    public void getUserInfo(boolean returnErr, Activity activity, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // returnErr is sent as "1"/"0".
        params.put("returnErr", returnErr ? "1" : "0");
        String url = "api/user/info";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanUser.class, observable);
    }

    /**
     * 关注用户
     *
     * @param status   关注状态
     * @param userId   用户id
     * @param userFrom 用户来源
     */
    public void followUser(int status, int userId, int userFrom, Activity activity, HttpCallback<JBeanUserFollow> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // All three ints are sent as decimal text, for example status 0 becomes "0".
        params.put("status", String.valueOf(status));
        params.put("userId", String.valueOf(userId));
        params.put("userFrom", String.valueOf(userFrom));
        String url = "api/user/follow";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanUserFollow.class, observable);
    }

    /**
     * 获取消息列表
     */
    public void getInform(int page, Activity activity, HttpCallback<JBeanInform> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 20 here and in most list calls below; callers choose only the
        // page.
        params.put("listRows", "20");
        String url = "/api/user/inform";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        subscribe(activity, callback, JBeanInform.class, observable, false);
    }

    /**
     * 更改用户昵称
     */
    public void changeNickname(String nickname, Activity activity, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("nickname", nickname);
        String url = "api/user/changeInfo";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanUser.class, observable);
    }

    /**
     * 资源支持
     *
     * @param classId  资源分类id
     * @param sourceId 资源id
     */
    public void supportResource(int classId, int sourceId, Activity activity, HttpCallback<JBeanDynamicSupport> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", String.valueOf(classId));
        params.put("sourceId", String.valueOf(sourceId));
        String url = "api/resource/support";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanDynamicSupport.class, observable);
    }

    /**
     * 获取用户余额
     */
    public void getBalance(Activity activity, HttpCallback<JBeanBalance> callback) {

        // Only the common parameters are sent; the endpoint needs nothing else from the caller.
        LinkedHashMap<String, String> params = buildCommonParams();
        String url = "api/user/balance";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        subscribe(activity, callback, JBeanBalance.class, observable, false);

    }

    public void getDownloadedGames(int page, Activity activity, boolean isH5,
                                   HttpCallback<JBeanGameList> callback) {
        // The page size is fixed locally at 20, so page 3 asks for rows 41 to 60 if the server
        // counts pages from 1.
        int listRows = 20;
        LinkedHashMap<String, String> params = buildCommonParams();

        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        params.put("isH5", isH5 ? "1" : "0");
        String url = "api/user/downloadedGame";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        subscribe(activity, callback, JBeanGameList.class, observable, false);
    }

    public void setFavoriteGame(String gameClassId, String gameId, boolean isDelete, Activity activity,
                                HttpCallback<JBeanBaseBoolean> listener) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameClassId", gameClassId);
        params.put("gameId", gameId);
        // The same path both adds and removes a favourite; isDelete "1" removes and "0" adds.
        params.put("isDelete", isDelete ? "1" : "0");

        //收藏游戏
        String url = "api/user/favoriteGame";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        subscribe(activity, listener, JBeanBaseBoolean.class, observable, false);
    }

    /**
     * 游戏列表
     *
     * @param type      类型
     * @param order     排序方式
     * @param classId   游戏分类id
     * @param page      分页页码     int
     * @param activity  活动实例
     * @param listener  请求列表监听
     */
    public void getGameIndex(String type, String order, String classId,
                             String sizeId, int page, Activity activity, HttpCallback<JBeanGameList> listener) {
        // commonParamsWith starts the map with the common parameters plus type and order. Then
        // classId, sizeId with the page, and a fixed listRows are added.
        LinkedHashMap<String, String> params = StringUtils.commonParamsWith(this, "type", type, "order", order);
        params.put("classId", classId);
        StringUtils.putParamAndPage(params, "sizeId", sizeId, page, "page");
        params.put("listRows", "20");
        String url = "api/game/index";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, listener, JBeanGameList.class, observable);
    }

    /**
     * 新游
     */
    public void getNewGames(int page, Activity activity, HttpCallback<JBeanGameList> listener) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // putPageAndParam receives the page plus the pair listRows/"20", the same page size the
        // other list calls use.
        StringUtils.putPageAndParam(page, params, "page", "listRows", "20");
        String url = "api/game/newList";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, listener, JBeanGameList.class, observable);
    }

    /**
     * 预约游戏列表
     */
    public void getSubscribeGames(int page, Activity activity, HttpCallback<JBeanGameList> listener) {
        LinkedHashMap<String, String> params = buildCommonParams();
        StringUtils.putPageAndParam(page, params, "page", "listRows", "20");
        String url = "api/game/subscribeGames";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, listener, JBeanGameList.class, observable);
    }

    /**
     * 折扣游戏列表
     *
     * @param gameName 游戏名称    string
     */
    public void searchRebateGames(Activity activity, int page, String gameName, HttpCallback<JBeanGameList> listener) {
        LinkedHashMap<String, String> params = buildCommonParams();
        StringUtils.putPageAndParam(page, params, "page", "listRows", "20");
        // The search text goes out under the key "keyword", not under gameName.
        params.put("keyword", gameName);
        String url = "api/rebate/gameList";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, listener, JBeanGameList.class, observable);
    }

    public void getRecommendGames(int page, Activity activity, HttpCallback<JBeanGameList> listener) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Same page and page-size handling as getNewGames; only the path differs.
        StringUtils.putPageAndParam(page, params, "page", "listRows", "20");
        String url = "api/game/tuijian";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, listener, JBeanGameList.class, observable);
    }

    public void getUpgradeGames(List<BeanApkInfo> apkInfos, Activity activity, HttpCallback<JBeanGameList> listener) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // If serialising the list throws, gameJson is left out and the request still goes out with
        // only the common parameters.
        try {
            params.put("gameJson", gson.toJson(apkInfos));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "api/game/upgrade";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, listener, JBeanGameList.class, observable);
    }

    /**
     * 搜索游戏标题提示
     *
     * @param keyword     关键字
     * @param page        当前页码
     * @param listRows    一页显示条数
     */
    public void getTitleHints(String keyword, int page, int listRows,
                              boolean isRebate, Activity activity, HttpCallback<JBeanGameList> listener) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        // String.valueOf on a boolean yields "true"/"false", not the "1"/"0" used elsewhere.
        params.put("all", String.valueOf(isRebate));
        String url = "api/game/titleHints";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, listener, JBeanGameList.class, observable);
    }

    public void getGameList(String type, String order, String classId, int page,
                            Activity activity, HttpCallback<JBeanGameList> listener) {
        // This is getGameIndex with sizeId set to null; how null is handled is up to
        // putParamAndPage.
        getGameIndex(type, order, classId, null, page, activity, listener);
    }

    /**
     * 加速游戏列表
     *
     * @param order     排序
     * @param sizeId    筛选编号
     */
    public void getSpeedUpGames(int page, String order, String sizeId,
                                Activity activity, HttpCallback<JBeanGameList> listener) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // order and sizeId are put as given, including null.
        StringUtils.putPageAndParam(page, params, "page", "listRows", "20");
        params.put("order", order);
        params.put("sizeId", sizeId);
        String url = "api/game/speedUpList";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, listener, JBeanGameList.class, observable);
    }

    /**
     * 游戏分类
     */
    public void getGameCateNav(Activity activity, HttpCallback<JBeanGameCateNav> listener) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // getGameCateNav and getGameCateSimple call the same "api/game/cate" path. They differ
        // only in the classId field and in the bean the reply is parsed into.
        String url = "api/game/cate";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, listener, JBeanGameCateNav.class, observable);
    }

    /**
     * 获取分类信息
     */
    public void getGameCateSimple(String classId, Activity activity, HttpCallback<JBeanGameCateSimple> listener) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Adding classId asks the same category endpoint for a single category, parsed as
        // JBeanGameCateSimple.
        params.put("classId", classId);
        String url = "api/game/cate";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, listener, JBeanGameCateSimple.class, observable);
    }

    /**
     * 点击热词
     */
    public void clickHotWord(String keyword, Activity activity, HttpCallback<JBeanBase> listener) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("keyword", keyword);
        String url = "api/game/clickHotWord";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, null, JBeanBase.class, observable);
    }

    /**
     * 获取转游游戏列表
     *
     * @param page     页数
     * @param keyword  关键字
     */
    public void getDalromexGames(Activity activity, int page, String keyword, HttpCallback<JBeanTransForm> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // keyword is added together with the page through putParamAndPage; no page size is sent.
        StringUtils.putParamAndPage(params, "keyword", keyword, page, "page");
        String url = "api/dalromex/gameListNew";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanTransForm.class, observable);
    }

    /**
     * 获取用户转游余额信息
     */
    public void getDalromexBalance(Activity activity, boolean isRefresh, HttpCallback<JBeanDalromexMyBalance> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // refresh is sent as "1"/"0".
        params.put("refresh", isRefresh ? "1" : "0");
        String url = "api/dalromex/getBalance";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanDalromexMyBalance.class, observable);
    }

    /**
     * 获取转游规则列表
     */
    public void getDalromexRules(Activity activity, String gameId, HttpCallback<JBeanDalromexRule> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // gameId is the only field beyond the common ones.
        params.put("gameId", gameId);
        String url = "api/dalromex/rules";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanDalromexRule.class, observable);
    }

    /**
     * 获取卡密列表
     *
     * @param classId  分类id
     */
    public void getCardList(String gameId, String classId, int page,
                            Activity activity, HttpCallback<JBeanCardList> callback) {
        LinkedHashMap<String, String> params = StringUtils.commonParamsWith(this, "gameId", gameId, "classId", classId);
        // isHot is "1" only on page 1. From page 2 onward null is passed, so page 3 sends page 3
        // with isHot null.
        StringUtils.putParamAndPage(params, "isHot", page == 1 ? "1" : null, page, "page");
        params.put("listRows", "20");
        String url = "api/card/index";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanCardList.class, observable);
    }

    /**
     * 获取卡密
     *
     * @param xhId   小号ID
     */
    public void getCard(String cardId, String xhId,
                        Activity activity, HttpCallback<JBeanGetCardNumber> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("cardId", cardId);
        // xhId is sent as given alongside cardId.
        params.put("xhId", xhId);
        String url = "api/card/get";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanGetCardNumber.class, observable);
    }

    public void getComments(String sourceId, String order, int page, int listRows,
                            Activity activity, HttpCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("sourceId", sourceId);
        // Unlike most list calls, the caller supplies the page size here.
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        params.put("order", order);
        String url = "api/comment/comments";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanCommentList.class, observable);
    }

    public void getShareInfo(Activity activity, String type, String id,
                             HttpCallback<JBeanShareInfo> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // type and id together select what share data the server returns.
        params.put("type", type);
        params.put("id", id);
        String url = "api/common/shareInfo";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanShareInfo.class, observable);
    }

    public void takeCoupon(Activity activity, String couponId,
                           HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // couponId is the only field beyond the common ones.
        params.put("couponId", couponId);
        String url = "api/coupon/take";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanBase.class, observable);
    }

    public void getFirstCouponStatus(Activity activity,
                                     HttpCallback<JBeanCouponFisrtReceive> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Only the common parameters are sent.
        String url = "api/coupon/isReceiveFirstC";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanCouponFisrtReceive.class, observable);
    }

    public void getIndexIndex(int page, Activity activity,
                              HttpCallback<JBeanIndexIndex> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // The page goes with a fixed "v" of "1" in place of a page size.
        StringUtils.putPageAndParam(page, params, "page", "v", "1");
        String url = "api/index/index";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanIndexIndex.class, observable);
    }

    public void getOnlineList(Activity activity, int page,
                              HttpCallback<JBeanOnline> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Only the page is sent, with no listRows.
        params.put("page", String.valueOf(page));
        String url = "api/index/onlineList";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        subscribe(activity, callback, JBeanOnline.class, observable, false);
    }

    public void getIndexExtra(Activity activity, boolean isStartUp, boolean isRetry,
                              HttpCallback<JBeanIndexExtra> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Both flags go out as "true"/"false" via String.valueOf.
        params.put("startup", String.valueOf(isStartUp));
        params.put("retry", String.valueOf(isRetry));
        String url = "api/index/extra";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanIndexExtra.class, observable);
    }

    public void getAdAndCoupon(Activity activity,
                               HttpCallback<JBeanAdAndCoupon> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        String url = "api/index/adAndCoupon";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        subscribe(activity, callback, JBeanAdAndCoupon.class, observable, false);
    }

    public void getTradeList(Activity activity, int page, String isDone, String order,
                             String device, String cate, String gameId, String tradeId,
                             HttpCallback<JBeanIxneLorTrade> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // isDone is added with the page through putPageAndParam. The remaining filters are put as
        // given, including null.
        StringUtils.putPageAndParam(page, params, "page", "isDone", isDone);
        params.put("order", order);
        params.put("deviceFrom", device);
        params.put("cateType", cate);
        params.put("tradeId", tradeId);
        params.put("gameId", gameId);
        String url = "api/ixnelor/tradeList";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanIxneLorTrade.class, observable);
    }

    public void getPaySum(Activity activity, String tradeId, String orderId,
                          HttpCallback<JBeanIxneLorPaySum> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("xhId", tradeId);
        params.put("type", orderId);
        String url = "api/ixnelor/paySum";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanIxneLorPaySum.class, observable);
    }

    public void recycleAccount(Activity activity, String xhId, String ptb,
                               String gameArea, String code, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // ptb is sent under the key recyclePtb and code under smsCode.
        params.put("xhId", xhId);
        params.put("recyclePtb", ptb);
        params.put("smsCode", code);
        params.put("gameArea", gameArea);
        String url = "api/ixnelor/recycle";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanBase.class, observable);
    }

    public void getAllPlayers(Activity activity, int page, String type, String keyword,
                              HttpCallback<JBeanIxneLorAllPlayer> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // type is added with the page through putPageAndParam; keyword follows as given.
        StringUtils.putPageAndParam(page, params, "page", "type", type);
        params.put("keyword", keyword);
        String url = "api/ixnelor/allPayerList";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanIxneLorAllPlayer.class, observable);
    }

    public void changeTradeStatus(Activity activity, String orderId, String status,
                                  HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("tradeId", orderId);
        params.put("status", status);
        String url = "api/ixnelor/changeTradeStatus";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanBase.class, observable);
    }

    public void changeOrderStatus(Activity activity, String orderId, String status,
                                  HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Same shape as changeTradeStatus except for the key orderId and the path.
        params.put("orderId", orderId);
        params.put("status", status);
        String url = "api/ixnelor/changeOrderStatus";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanBase.class, observable);
    }

    public void getIntegralApps(Activity activity, int page,
                                HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Same page and page-size handling as the game list calls, but parsed as JBeanGameList
        // from the integral endpoint.
        StringUtils.putPageAndParam(page, params, "page", "listRows", "20");
        String url = "api/integral/apps";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanGameList.class, observable);
    }

    /**
     * Takes no callback: request receives null, so nothing is reported back to the caller.
     */
    public void claimMissionReward(Activity activity, String type) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", type);
        String url = "api/mission/reward";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, null, JBeanBase.class, observable);
    }

    public void getNewsMessages(Activity activity, String type, int page,
                                HttpCallback<JBeanNewsMessage> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // The type argument is sent under the key classId, together with the page.
        StringUtils.putParamAndPage(params, "classId", type, page, "page");
        params.put("listRows", "20");
        String url = "api/news/message";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanNewsMessage.class, observable);
    }

    public void getZhuantiIndex(int page, Activity activity, HttpCallback<JBeanZhuantiIndex> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 20, as in the other list calls.
        params.put("listRows", "20");
        String url = "api/subject/index";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanZhuantiIndex.class, observable);
    }

    /**
     * 获取服务器列表
     *
     * @param type   类型
     */
    public void getServerList(List<String> ids, String gameId, String type, int page,
                              Activity activity, HttpCallback<JBeanServerList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Gson turns the ids into a JSON array string, for example ["3","7"], and a null list
        // becomes "null". Unlike getUpgradeGames, a serialisation failure here is not caught.
        params.put("ids", gson.toJson(ids));
        params.put("gameId", gameId);
        StringUtils.putParamAndPage(params, "type", type, page, "page");
        params.put("listRows", "20");
        String url = "api/server/index";
        RequestWrapper observable = buildRequest(url, params, !encryptDisabled, true);
        request(activity, callback, JBeanServerList.class, observable);
    }
}
