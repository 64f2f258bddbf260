/*
 * Full-screen, toolbar-less WebView page that loads a URL passed by intent and can expose a
 * JsBridge as "BOX". The static start methods pack the URL and flags into the intent, and
 * initBeforeLayout reads them back. onCreate hides the system bars, configures the WebView, file
 * chooser and progress bar, and subscribes to the RxBus FINISH event; onPostCreate then attaches
 * the bridge and loads the page. Callbacks share two fields: uploadMessageArray carries a pending
 * file-chooser answer, and fromLauncher decides in onDestroy whether MainActivity is relaunched.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.util.WebViewUtils;
import com.mjb.spqsy.R;

import app.account.ui.FullScreenWebViewClient;
import app.core.AppPrefs;
import app.core.DbManager;
import app.core.ImagePicker;
import jsbridge.JsBridge;

import lib.common.base.event.RxBus;
import lib.common.core.util.ImmersiveUtils;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;

public class FullScreenWebViewActivity extends BaseActivity {

    // 通过 RxBus 发送此事件可关闭本页面
    public static final String FINISH = "FullScreenWebViewActivity.finish";

    public static final String KEY_URL = "url";
    public static final String KEY_ADD_JS = "add_js";
    public static final String KEY_FULL_S = "full_s";
    public static final String KEY_FROM_LAUNCHER = "from_launcher";

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public String url;
    public boolean addJs;
    public boolean fromLauncher;

    // 文件选择回调
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending answer for the page's file chooser. It is set in onShowFileChooser and cleared by
     * whichever answers first: the picker result or the focus-return fallback.
     */
    public ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Default entry: JS bridge on and the full-screen flag set, opening as a new document task.
     */
    public static void start(Context context, String url) {
        start(context, url, true, true);
    }

    /**
     * Appends params as a query string, each key=value followed by '&', then drops the last
     * character. Example: url "a" with {x:1, y:2} becomes "a?x=1&y=2". An empty map yields "a?",
     * trimmed to "a", and null params leave url as is. Map iteration order decides the parameter
     * order.
     */
    public static void start(Context context, String url, Map<String, String> params) {
        if (null != params) {
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            for (String key : params.keySet()) {
                sb.append(key).append("=").append(params.get(key)).append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
            url = sb.toString();
        }

        start(context, url, true);
    }

    /**
     * Unlike the four-argument form, this adds no task flags and no KEY_FULL_S extra.
     */
    public static void start(Context context, String url, boolean addJs) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }

        Intent intent = new Intent(context, FullScreenWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_ADD_JS, addJs);
        IntentUtils.startActivity(context, intent);
    }

    public static void start(Context context, String url, boolean addJs, boolean screenScaleEnable) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }

        Intent intent = new Intent(context, FullScreenWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_ADD_JS, addJs);
        intent.putExtra(KEY_FULL_S, screenScaleEnable);

        // NEW_DOCUMENT with MULTIPLE_TASK makes every call open a separate document task rather
        // than reusing an existing one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        IntentUtils.startActivity(context, intent);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_toolbar_webview;
    }

    public JsBridge jsBridge;

    @Override
    public void initBeforeLayout() {
        // Extras are read here, before the layout, because onPostCreate uses url and addJs; a
        // missing intent leaves url null and addJs false.
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(KEY_URL);
            addJs = intent.getBooleanExtra(KEY_ADD_JS, false);
            intent.getBooleanExtra(KEY_FULL_S, false);

            fromLauncher = intent.getBooleanExtra(KEY_FROM_LAUNCHER, false);
        }

        IntentUtils.setupStatusBar(self);


        self.getPackageManager();
        self.getPackageName();

        DbManager.INSTANCE.daoSession.getLBeanUpdateAlertDao();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FINISH is posted before this instance subscribes below, so other open instances already
        // subscribed close while this one is unaffected.
        RxBus.Holder.INSTANCE.relay.accept(FINISH);

//        隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemUi();

        // Keeps the screen on only when the user preference asks for it.
        if (AppPrefs.INSTANCE.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        WebViewUtils.initWebView(webView, self, swipeRefreshLayout, progressBar, new FullScreenWebViewClient(this, swipeRefreshLayout));

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);// 是否支持HTML的“viewport”标签或者使用wide viewport

        //api 21以上启用第三方cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        if (webView.isHardwareAccelerated()) {//使用硬件图层
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        webView.setWebChromeClient(new WebChromeClient() {

            // Returning true tells the WebView the callback is taken and must later be answered
            // exactly once. The identity checks below and the focus-return fallback coordinate
            // that answer through uploadMessageArray.
            @Override
            public boolean onShowFileChooser(
                    WebView webView, final ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageArray = filePathCallback;
                ImagePicker.openGallery2(self, new ImagePicker.SingleImageCallback() {

                    @Override
                    public void onSuccess(String path) {
                        if (uploadMessageArray != filePathCallback) return; // already answered
                        uploadMessageArray = null;
                        filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
                    }

                    @Override
                    public void onError(String message) {
                        if (uploadMessageArray != filePathCallback) return; // already answered
                        uploadMessageArray = null;
                        // An empty array, not null, reports that no file was chosen.
                        filePathCallback.onReceiveValue(new Uri[0]);
                    }
                });

                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // progressBar is nulled when the binding is released, so late progress events are
                // ignored.
                if (progressBar == null)
                    return;

                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });

        // Closing through FINISH clears fromLauncher, so onDestroy does not reopen MainActivity.
        eventSubscription = RxBus.Holder.INSTANCE.relay.ofType(String.class)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        String action = (String) o;
                        if (FINISH.equals(action)) {
                            fromLauncher = false;
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The bridge is registered before loadUrl so page script can reach it as BOX from the
        // first load.
        if (addJs) {
            jsBridge = new JsBridge(self);
            webView.addJavascriptInterface(jsBridge, "BOX");
        }
        webView.loadUrl(url);
    }

    public Disposable eventSubscription;

    @Override
    public void finish() {
        // When not in portrait, the screen is first forced to portrait and finish is retried after
        // 400 ms. By then the orientation check normally passes and super.finish runs.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            self.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FullScreenWebViewActivity.this.finish();
                }
            }, 400L);
        } else {
            super.finish();
        }
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    /**
     * FLAG_FULLSCREEN hides the status bar. From API 19 the navigation bar is also hidden with
     * sticky immersive mode, so a swipe shows it only briefly.
     */
    public void hideSystemUi() {
//        隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hide only the navigation
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    // Hide navigation bar
                    );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 1001 is the request code GMWebViewActivity.startPay uses, and a non-internal
        // GMWebViewActivity always sets RESULT_OK on finish, so returning from it reloads this
        // page. Other codes go to ImagePicker for its gallery results.
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    webView.reload();
                }
                break;
            default:
                ImagePicker.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public long lastBackPressTime;

    /**
     * Requires two presses within 2000 ms to exit. Example: a press at 0 ms stores the time and
     * shows a toast, and a press at 1500 ms exits. A press at 2500 ms would instead toast again
     * and restart the window.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = now;
            ToastUtils.show(self, "再按一次退出游戏");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Third-party cookies are switched off for this WebView before it is destroyed, undoing
        // the setting made in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, false);
        }

        webView.destroy();

        if (jsBridge != null) {
            jsBridge.releaseSubscriptions();
        }

        RxBus.dispose(eventSubscription);

        // Pages opened with KEY_FROM_LAUNCHER return the user to MainActivity on close, unless
        // FINISH cleared the flag.
        if (fromLauncher) {
            IntentUtils.startActivity(self, MainActivity.class);
        }

        super.onDestroy();
    }

    public boolean firstResume = true;

    @Override
    public void onResume() {
        hideSystemUi();

        // The first resume is skipped because the page is only just loading. Later returns call
        // the page's onResume() JavaScript function, and any exception from that is ignored.
        if (!firstResume) {
            try {
                // 回到前台时通知网页
                if (null != webView) {
                    webView.loadUrl("javascript:onResume()");
                }
            } catch (Exception ignored) {
            }
        }
        firstResume = false;

        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 100 ms after focus returns, any file-chooser callback still unanswered gets an empty
        // result, so the page is not left waiting if the picker closed without one. A finishing
        // activity is skipped.
        if (hasFocus) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing())
                        return;

                    try {
                        if (uploadMessageArray != null) {
                            uploadMessageArray.onReceiveValue(new Uri[0]);
                            uploadMessageArray = null;
                        }

                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                    } catch (Exception e) {
                    }
                }
            }, 100);
        }
    }
}
