/*
 * Exposes Android actions to page JavaScript running in a WebView: each @JavascriptInterface
 * method is called by the page, usually on a WebView background thread, and either returns a value
 * or opens a screen, dialog, share sheet or login flow. Share and Wx login results come back as
 * RxBus events, and one-shot subscriptions held in fields turn them into a network report or a
 * script call back into the page. The owner should call releaseSubscriptions when it is torn down
 * so pending subscriptions do not outlive it.
 */
package jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.sharesdk.ShareInfo;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JSBeanAuthInfo;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliGuideActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnMakeGoldActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;
import com.a3733.gamebox.wxapi.WXEntryActivity;

import lib.common.base.event.RxBus;
import lib.common.base.util.GsonProvider;
import lib.common.base.util.IntentUtils;
import lib.common.core.util.ImmersiveUtils;
import lib.util.DeviceUtils;
import lib.util.ToastUtils;

import app.net.AppEnvironment;
import app.net.MainApi;
import app.net.RetrofitApi;
import app.core.ChannelManager;
import app.core.ConfigManager;
import app.core.LoginHelper;
import app.core.UserManager;
import app.core.AppPrefs;
import app.comment.ShareHelper;
import app.comment.ShortcutIconCallback;
import app.comment.WxLoginHelper;

import common.view.ViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;

public class JsBridge {

    public Activity activity;
    public WebView webView;
    /**
     * Read once at construction, so getAuthInfo always reports the value from that moment.
     */
    public int versionCode;

    public Disposable shareSubscription;
    /**
     * Latest value passed to share; the pending share_success handler reads this field, so a
     * second share before success overwrites what gets reported.
     */
    public String activityParam;

    public Disposable wxSubscription;

    /**
     * Without a WebView the Wx login result is never sent to a page, because wxOAuth2 checks
     * webView for null before posting the script.
     */
    public JsBridge(Activity activity) {
        this.activity = activity;
        versionCode = ImmersiveUtils.getVersionCode(activity);
        updateChecker = new LoginHelper(this.activity);
    }

    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        versionCode = ImmersiveUtils.getVersionCode(activity);
        updateChecker = new LoginHelper(this.activity);
    }

    /**
     * Nulling the fields after disposal lets a later share or wxOAuth2 call subscribe again, since
     * both only subscribe when their field is null.
     */
    public void releaseSubscriptions() {
        RxBus.dispose(shareSubscription);
        shareSubscription = null;
        RxBus.dispose(wxSubscription);
        wxSubscription = null;
    }

    @JavascriptInterface
    public void bindPhone() {
        // Dialogs must be shown on the UI thread, and page calls arrive on a background thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new BindPhoneDialog(activity).show();
            }
        });
    }

    @JavascriptInterface
    public void checkUpdate() {
        updateChecker.checkUpdate();
    }

    @JavascriptInterface
    public void close() {
        activity.finish();
    }

    @JavascriptInterface
    public void close(boolean hasResult) {
        // When false, the result is left untouched, so the caller sees whatever was set before, by
        // default RESULT_CANCELED.
        if (hasResult) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    @JavascriptInterface
    public void createShortcut(String iconUrl, String appId, String name) {
        // All three values must be non-empty; otherwise the call silently does nothing.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(iconUrl)) {
            new ShortcutIconCallback(activity, appId, null, null, activity, name, iconUrl, true).create();
        }
    }

    @JavascriptInterface
    public String getAuthInfo() {
        // Builds the JSON the page uses for authentication: channel, current token, device uuid
        // and version code, with the test flag always false.
        JSBeanAuthInfo authInfo = new JSBeanAuthInfo();
        authInfo.setChannel(ChannelManager.INSTANCE.getChannelOrEmpty());
        authInfo.setTest(false);
        authInfo.setToken(UserManager.INSTANCE.getToken());
        authInfo.setUuid(AppPrefs.INSTANCE.getUuid());
        authInfo.setVersionCode(versionCode);
        return GsonProvider.getGson().toJson(authInfo);
    }

    @JavascriptInterface
    public String getFrom() {
        return "6";
    }

    @JavascriptInterface
    public String getModel() {
        return Build.MODEL;
    }

    @JavascriptInterface
    public String getPackageName() {
        return activity.getPackageName();
    }

    @JavascriptInterface
    public String getToken() {
        return UserManager.INSTANCE.getToken();
    }

    @JavascriptInterface
    public void goToGame(String id) {
        GameDetailActivity.start(activity, id);
    }

    public long lastLoginClickTime;
    public int loginClickCount;

    @JavascriptInterface
    public void login() {
        long timeMillis = System.currentTimeMillis();
        // Calls less than 200 ms after the last accepted call are dropped and do not advance the
        // counter. Example: calls at 0, 100 and 500 ms; the first opens login (count 0 to 1), the
        // second is dropped, the third passes the debounce but count 1 is odd, so nothing opens
        // and count becomes 2.
        if (timeMillis - lastLoginClickTime < 200L) {
            return;
        }
        lastLoginClickTime = timeMillis;
        // only every other call opens the login screen
        if (loginClickCount % 2 == 0) {
            LoginActivity.startForResult(activity);
        }
        loginClickCount++;
    }

    @JavascriptInterface
    public void makeGold() {
        IntentUtils.start(activity, BtnMakeGoldActivity.class);
    }

    @JavascriptInterface
    public void memAuth() {
    }

    @JavascriptInterface
    public void onUserLogin(String token) {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show(activity, "token不能为空");
            return;
        }
        ViewUtils.showLoading(activity, "请稍等……");
        // Loading stays visible until the callback; both branches dismiss it, and only success
        // replaces the stored user.
        UserManager.INSTANCE.loginByToken(activity, token, new UserManager.LoginCallback() {
            @Override
            public void onSuccess(final BeanUser bean) {
                ViewUtils.dismissLoading();
                UserManager.INSTANCE.updateUser(bean);
            }

            @Override
            public void onFailure(String msg) {
                ViewUtils.dismissLoading();
                ToastUtils.show(activity, msg);
            }
        });
    }

    @JavascriptInterface
    public void openApp(String packageName) {
        // Shows a toast and stops when the package is not installed, before asking for its launch
        // intent.
        if (!ImmersiveUtils.isAppInstalled(activity, packageName)) {
            ToastUtils.show(activity, "未安装该应用");
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void openInBrowser(String url) {
        IntentUtils.openInBrowser(activity, url);
    }

    @JavascriptInterface
    public void openInNewWindow(String url) {
        // Rapid repeated calls are ignored here; the hidden-toolbar variant below has no such
        // guard.
        if (ViewUtils.isFastClick()) return;
        WebViewActivity.start(activity, url);
    }

    @JavascriptInterface
    public void openInNewWindowHiddenToolBar(String url) {
        WebViewActivity.startNoToolBar(activity, url);
    }

    @JavascriptInterface
    public void openQQ(String number) {
        DeviceUtils.openQQ(activity, number);
    }

    @JavascriptInterface
    public void receiveFirstChargeSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Broadcasts a plain string event on the UI thread for any RxBus subscriber that
                // hides the first-coupon float image.
                RxBus.Holder.INSTANCE.relay.accept("float_image_first_coupon_hide");
            }
        });
    }

    @JavascriptInterface
    public void sendEmail(String email) {
        DeviceUtils.sendEmail(activity, email, "", "");
    }

    @JavascriptInterface
    public void setCanScreenShots(boolean can) {
        // FLAG_SECURE blocks screenshots and screen recording of this window; clearing it allows
        // them again.
        if (can) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @JavascriptInterface
    public void setScreenOrientation(String orientation) {
        // Skipped entirely on API level O (26). Only the exact string "0" gives portrait; any
        // other value, including null, gives landscape.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            activity.setRequestedOrientation("0".equals(orientation) ?
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @JavascriptInterface
    public void setShowRedPoint(boolean show) {
        ConfigManager.INSTANCE.showRedPoint = show;
    }

    @JavascriptInterface
    public void share(String shareUrl, String activityParam) {
        this.activityParam = activityParam;
        // Despite its name, the first argument is parsed as ShareInfo JSON.
        ShareInfo shareInfo = GsonProvider.getGson().fromJson(shareUrl, ShareInfo.class);
        ShareHelper.share(activity, shareInfo);
        // Subscribes only once; later shares reuse the existing subscription, which reads
        // activityParam when the event arrives.
        if (shareSubscription == null) {
            shareSubscription = RxBus.Holder.INSTANCE.relay.ofType(String.class).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    // Other string events are ignored and keep the subscription alive, so a share
                    // that never succeeds leaves it open until releaseSubscriptions.
                    if ("share_success".equals(s)) {
                        RetrofitApi retrofitApi = MainApi.instance;
                        LinkedHashMap<String, String> params = retrofitApi.buildCommonParams();
                        params.put("activity", JsBridge.this.activityParam);
                        retrofitApi.request(activity, null, JBeanBase.class,
                                retrofitApi.buildRequest(AppEnvironment.INSTANCE.baseUrl + "h5/html/shareActivity",
                                        params,
                                        false, true));
                        // Disposing after the first success means each share reports at most once.
                        RxBus.dispose(shareSubscription);
                        shareSubscription = null;
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void showActivity(String activityId) {
        switch (activityId) {
            case "qd":
                IntentUtils.start(activity, ClockInActivity.class);
                break;
            case "fx":
                IntentUtils.start(activity, InviteFriendsActivity.class);
                break;
            case "grzx":
                IntentUtils.start(activity, MyProfileActivity.class);
                break;
            case "zjb":
                makeGold();
                break;
            case "index":
                // Finishes this screen and then starts the main screen from the same activity
                // context.
                activity.finish();
                IntentUtils.start(activity, MainActivity.class);
                break;
            case "fl":
                // Claims a mission reward with argument "1" before opening the guide screen.
                MainApi.instance.claimMissionReward(activity, "1");
                FanliGuideActivity.start(activity);
                break;
            default:
                // Any other id is treated as a fully qualified class name; an unknown class or
                // failed start is printed and swallowed, so nothing opens.
                try {
                    Intent intent = new Intent(activity, Class.forName(activityId));
                    IntentUtils.startIntent(activity, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @JavascriptInterface
    public void showPlatformIntroduced(String videoUrl) {
        BeanGame.VideoBean videoBean = new BeanGame.VideoBean();
        videoBean.setTitle("平台介绍");
        videoBean.setUrl(videoUrl);
        VideoPlayerActivity.start(activity, null, videoBean, true);
    }

    @JavascriptInterface
    public void showVideoAd(int scriptId) {
    }

    @JavascriptInterface
    public void viewImage(String url) {
        PhotoViewerActivity.start(activity, null, url);
    }

    @JavascriptInterface
    public void wxOAuth2() {
        // Starts the Wx login, whose result is expected back on RxBus as a
        // WXEntryActivity.StringPair carrying the access token first and the open id second.
        WxLoginHelper.getInstance().login(activity);
        if (wxSubscription == null) {
            wxSubscription = RxBus.Holder.INSTANCE.relay.ofType(WXEntryActivity.StringPair.class)
                    .subscribe(new Consumer<WXEntryActivity.StringPair>() {
                        @Override
                        public void accept(WXEntryActivity.StringPair strings) throws Exception {
                            // A null pair is ignored and keeps the subscription waiting; the first
                            // non-null pair ends it, whether or not a script was posted.
                            if (strings != null) {
                                final String access_token = strings.first;
                                final String openId = strings.second;
                                if (webView != null && activity != null) {
                                    try {
                                        // Posted to the UI thread because WebView.loadUrl must run
                                        // there; any exception from posting is ignored.
                                        activity.runOnUiThread(new WxUserInfoScript(JsBridge.this, access_token, openId));
                                    } catch (Exception e) {
                                        // ignored
                                    }
                                }
                                RxBus.dispose(wxSubscription);
                                wxSubscription = null;
                            }
                        }
                    });
        }
    }

    /**
     * Used by checkUpdate, and created in both constructors from the same activity.
     */
    public LoginHelper updateChecker;

}
