/*
 * Shows one web page, either a URL or a raw HTML string, in a WebView. The static start methods
 * pack the content and display flags into Intent extras. initBeforeLayout reads them back,
 * onCreate styles the window and sets up the WebView clients, and onPostCreate attaches the
 * optional JavaScript bridge and loads the content. A file-chooser request from the page is held
 * in uploadMessageArray until it is answered by the image picker callback, by onActivityResult, or
 * by a delayed reset after the window regains focus. The toolbar menu and the week/month card
 * popup act on pageUrl and pageTitle, and onResume compares login state against the value captured
 * at creation.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.util.CommonPopupWindowUtils;
import cn.sharesdk.ShareInfo;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.ixnelor.MyTradeActivity;
import com.a3733.gamebox.util.WebViewUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.core.DbManager;
import app.core.ImagePicker;
import app.core.UserManager;
import jsbridge.JsBridge;
import app.account.ui.WebViewCopyLinkListener;
import app.account.ui.WebViewOpenInBrowserListener;
import app.account.ui.WebViewPopupListener;
import app.account.ui.WebViewReloadListener;
import app.account.ui.WebViewShareListener;
import app.comment.ShareHelper;
import app.game.box.util.UriUtils;
import common.view.ViewUtils;
import lib.common.base.event.RxBus;
import lib.util.DeviceUtils;
import lib.common.core.util.ImmersiveUtils;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WebViewActivity extends BaseActivity {

    /**
     * Request code for the non-image file chooser. onActivityResult sends results with this code
     * to uploadMessageArray and passes request codes it does not match to ImagePicker.
     */
    public static final int REQUEST_FILE_PICKER = 111;
    @BindView(R.id.rootView)
    public View rootView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * Read only from the launch Intent and never updated on navigation. Copy, open-in-browser and
     * share therefore always use the first URL, not the page currently shown.
     */
    public String pageUrl;
    /**
     * Null until the first page finishes loading; onPageFinished then keeps it equal to the text
     * shown in tvTitle.
     */
    public String pageTitle;
    public boolean addJsBridge;
    /**
     * When true, back presses skip the web history, and onDestroy starts MyTradeActivity.
     */
    public boolean isIxnelor;

    /**
     * Travels as a Serializable extra. When present, it replaces the default menu with one item
     * that opens menuData.url.
     */
    public MenuData menuData;
    public boolean hideToolbar;
    public boolean hideStatusBar;
    /**
     * Defaults to colorPrimary when the launcher passed no status_color extra.
     */
    public int statusColor;
    public ValueCallback<Uri> uploadMessage;
    /**
     * The file-chooser callback still waiting for an answer. It is answered once and then set to
     * null, so any path that sees null or a different callback knows the request was already
     * answered.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    /**
     * When non-empty it takes priority over pageUrl. onPostCreate then loads this HTML and never
     * calls loadUrl.
     */
    public String htmlData;
    /**
     * Subscribed only in HTML mode; onDestroy disposes it.
     */
    public Disposable eventDisposable;
    public JsBridge jsBridge;
    /**
     * Set by a bus event but acted on only in the next onResume, so the activity closes when it is
     * next resumed.
     */
    public boolean shouldFinish;
    @BindView(R.id.btnClose)
    public View btnClose;
    @BindView(R.id.tvWeekMonthTitle)
    public TextView tvWeekMonthTitle;
    @BindView(R.id.ivWeekMonthAction)
    public ImageView ivWeekMonthAction;
    @BindView(R.id.rlWeekMonthCard)
    public RelativeLayout rlWeekMonthCard;
    /**
     * Built the first time the week/month action icon is tapped and reused afterwards.
     */
    public CommonPopupWindowUtils popupWindow;
    @BindView(R.id.ivClose)
    public ImageView ivClose;
    /**
     * False only during the first onResume, so the reload and script-call logic runs only when the
     * user returns to the page.
     */
    public boolean hasResumed;
    /**
     * Login state captured in initBeforeLayout and compared in onResume.
     */
    public boolean wasLoggedIn;
    public boolean isWeekMonthCard;
    /**
     * Defaults to true, so the title is hidden only when a launcher explicitly passes false.
     */
    public boolean showTitle;

    /**
     * Delegates with the JavaScript bridge enabled.
     */
    public static void start(Context context, String url) {
        start(context, url, true);
    }

    /**
     * Each launcher shows a toast and returns without starting anything when the URL is null or
     * empty.
     */
    public static void start(Context context, String url, MenuData menuData, boolean addJsBridge) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", addJsBridge);
        intent.putExtra("menu", menuData);
        IntentUtils.startActivity(context, intent);
    }

    public static void start(Context context, String url, MenuData menuData, boolean addJsBridge, boolean showTitle) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", addJsBridge);
        intent.putExtra("menu", menuData);
        intent.putExtra("is_show_title", showTitle);
        IntentUtils.startActivity(context, intent);
    }

    /**
     * Example: url "a" with map {k=v, x=y} becomes "a?k=v&x=y", in keySet order. deleteCharAt
     * removes the trailing '&', or the '?' when the map is empty, so an empty map leaves the URL
     * unchanged.
     */
    public static void start(Context context, String url, Map<String, String> map) {
        if (map != null) {
            StringBuilder sb = new StringBuilder().append(url).append("?");
            for (String k : map.keySet()) {
                sb.append(k).append("=").append(map.get(k)).append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
            url = sb.toString();
        }
        start(context, url);
    }

    public static void start(Context context, String url, boolean addJsBridge) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", addJsBridge);
        IntentUtils.startActivity(context, intent);
    }

    /**
     * Started from a Fragment so the result goes to that fragment's onActivityResult. The bridge
     * is always enabled.
     */
    public static void startByOrder(Fragment context, String url, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context.getContext(), "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context.getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", true);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets the flag that shows the week/month card header and hides the toolbar.
     */
    public static void startByWeekMonthCard(Context context, String url, boolean isWeekMonthCard) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", true);
        intent.putExtra("is_week_month_card", isWeekMonthCard);
        IntentUtils.startActivity(context, intent);
    }



    public static void startByIxneLorDetail(Context context, String url, boolean isIxnelor) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", true);
        intent.putExtra("is_ixnelor", isIxnelor);
        IntentUtils.startActivity(context, intent);
    }

    /**
     * The result is delivered to the calling Activity under requestCode.
     */
    public static void startForResult(Activity context, String url, boolean addJsBridge, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", addJsBridge);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes no add_js extra, so initBeforeLayout reads false and HTML pages get no bridge.
     */
    public static void startFromHtml(Context context, String htmlData) {
        if (TextUtils.isEmpty(htmlData)) {
            ToastUtils.show(context, "htmlData cannot be empty");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("html_data", htmlData);
        IntentUtils.startActivity(context, intent);
    }

    /**
     * The hide_status_bar flag makes onCreate add FLAG_FULLSCREEN.
     */
    public static void startNoStatusBar(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", true);
        intent.putExtra("hide_status_bar", true);
        IntentUtils.startActivity(context, intent);
    }

    public static void startNoToolBar(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", true);
        intent.putExtra("hide_toolbar", true);
        IntentUtils.startActivity(context, intent);
    }

    /**
     * statusColor is used as the root view background behind the hidden toolbar.
     */
    public static void startNoToolBar(Context context, String url, int statusColor) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", true);
        intent.putExtra("hide_toolbar", true);
        intent.putExtra("status_color", statusColor);
        IntentUtils.startActivity(context, intent);
    }

    @Override
    public boolean isSlideEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_gm_pay;
    }

    @Override
    public void initBeforeLayout() {
        // A missing Intent leaves every flag at its field default and pageUrl null.
        Intent intent = getIntent();
        if (intent != null) {
            pageUrl = intent.getStringExtra("url");
            addJsBridge = intent.getBooleanExtra("add_js", false);
            isIxnelor = intent.getBooleanExtra("is_ixnelor", false);
            menuData = (MenuData) intent.getSerializableExtra("menu");
            hideToolbar = intent.getBooleanExtra("hide_toolbar", false);
            hideStatusBar = intent.getBooleanExtra("hide_status_bar", false);
            statusColor = intent.getIntExtra("status_color", getResources().getColor(R.color.colorPrimary));
            htmlData = intent.getStringExtra("html_data");
            isWeekMonthCard = intent.getBooleanExtra("is_week_month_card", false);
            showTitle = intent.getBooleanExtra("is_show_title", true);


       }

        IntentUtils.setupStatusBar(self);
        self.getPackageManager();
        self.getPackageName();
        DbManager.INSTANCE.daoSession.getLBeanUpdateAlertDao();

        // Taken before the page loads, so a login made inside the page shows up as a change in
        // onResume.
        wasLoggedIn = UserManager.INSTANCE.isLoggedIn();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pads the top by the status bar height so content starts below a status bar that is drawn
        // over the layout.
        if (statusBarDark) {
            rootView.setPadding(rootView.getPaddingLeft(), ViewUtils.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        if (hideStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        rootView.setBackgroundColor(statusColor);
        // Week/month card mode overrides statusColor with white and shows its own header in place
        // of the toolbar.
        if (isWeekMonthCard) {
            IntentUtils.setStatusBarLightMode(self, true);
            rootView.setBackgroundColor(getResources().getColor(R.color.white));
            rlWeekMonthCard.setVisibility(View.VISIBLE);
            tvWeekMonthTitle.setText("畅玩卡");
        } else {
            rlWeekMonthCard.setVisibility(View.GONE);
            rootView.setBackgroundColor(statusColor);
        }
        // The client from createWebViewClient handles URL interception and page-finished updates.
        WebViewUtils.initWebView(webView, self, swipeRefreshLayout, progressBar,
                createWebViewClient());

        // Third-party cookies are enabled only for this WebView, and onDestroy turns them off
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        webView.getSettings().setUseWideViewPort(true);
        // Set after initWebView, so this chrome client replaces any that call installed.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored before any picker opens, so every later path can answer or detect this
                // request.
                uploadMessageArray = filePathCallback;

                String[] acceptTypes = new String[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    acceptTypes = fileChooserParams.getAcceptTypes();
                }

                // The first accepted type picks the path: image types open the gallery picker, and
                // anything else opens a system chooser restricted to the APK MIME type.
                if (!acceptTypes[0].startsWith("image")) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("application/vnd.android.package-archive");
                    startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
                } else {
                    ImagePicker.openGallery2(self, new ImagePicker.SingleImageCallback() {
                        @Override
                        public void onError(String message) {
                            if (uploadMessageArray != filePathCallback) return; // already answered
                            uploadMessageArray = null;
                            // An empty array tells the WebView the selection was cancelled, so the
                            // page can ask again.
                            filePathCallback.onReceiveValue(new Uri[0]);
                        }

                        @Override
                        public void onSuccess(String path) {
                            if (uploadMessageArray != filePathCallback) return; // already answered
                            uploadMessageArray = null;
                            filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
                        }
                    });
                }

                // Returning true promises the WebView that filePathCallback will be answered
                // later.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) return;

                // At 100 the load is complete and the bar is hidden; otherwise it is shown with
                // the current value.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        // throttleFirst ignores further taps within 500 ms of the first, so a quick double tap
        // calls finish only once.
        RxView.clicks(ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Added before the content is loaded, so the page can use the BOX object from its first
        // script.
        if (addJsBridge) {
            jsBridge = new JsBridge(self, webView);
            webView.addJavascriptInterface(jsBridge, "BOX");
        }

        if (!TextUtils.isEmpty(htmlData)) {
            // Loaded with a null base URL and UTF-8 encoding.
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);

            // Only in HTML mode, a "finish_activity" string on the bus marks the activity for
            // closing on its next resume.
            eventDisposable = RxBus.Holder.INSTANCE.relay.ofType(String.class).subscribe(new Consumer<String>() {
                @Override
                public void accept(String event) {
                    if ("finish_activity".equals(event)) {
                        shouldFinish = true;
                    }
                }
            });
        } else {
            webView.loadUrl(pageUrl);
        }
    }

    @OnClick({R.id.btnClose, R.id.ivWeekMonthBack,
            R.id.ivWeekMonthAction, R.id.ivWeekMonthClose})
    public void onClick(View view) {
        // Taps that arrive too quickly after the previous one are dropped.
        if (ViewUtils.isFastClick()) {
            return;
        }

        int id = view.getId();
        switch (id) {
            case R.id.btnClose:
                // Calls the superclass directly, so it closes the page without stepping back
                // through the web history.
                super.onBackPressed();
                break;
            case R.id.ivWeekMonthBack:
                // Goes through the overridden onBackPressed, so it steps back in the web history
                // first.
                onBackPressed();
                break;
            case R.id.ivWeekMonthClose:
                finish();
                break;
            case R.id.ivWeekMonthAction:
                if (popupWindow == null) {
                    CommonPopupWindowUtils.Builder builder = new CommonPopupWindowUtils.Builder(self);
                    builder.params.view = null;
                    builder.params.layoutResId = R.layout.popup_web_view_action;
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to its
                    // layout.
                    builder.params.width = -2;
                    builder.params.height = -2;
                    builder.params.touchable = true;
                    builder.params.animationStyle = R.style.AnimDown;
                    builder.params.showBackground = true;
                    builder.params.backgroundLevel = 1.0F;
                    builder.listener = new WebViewPopupListener(this);
                    builder.params.hasChildViewListener = true;
                    popupWindow = builder.create();
                }

                // Shown anchored below the action icon each time, reusing the same popup.
                popupWindow.showAsDropDown(ivWeekMonthAction);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldFinish) {
            finish();
            return;
        }

        if (hasResumed) {
            boolean shouldRunOnResume = true;
            // Reloads at most once: wasLoggedIn then stays true, and a later logout does not reset
            // it.
            if (!wasLoggedIn && UserManager.INSTANCE.isLoggedIn()) { // 登录成功需要刷新页面
                shouldRunOnResume = false;
                webView.reload();
                wasLoggedIn = true;
            }
            // A reload on this resume skips the script call, since the page is loading again.
            if (webView != null && shouldRunOnResume) {
                try {
                    // Calls the page's global onResume function. Any exception from the call is
                    // swallowed.
                    webView.loadUrl("javascript:onResume()");
                } catch (Exception e) {
                }
            }
        }

        hasResumed = true;
    }

    @Override
    public void setupToolbar(Toolbar mToolbar) {
        if (mToolbar == null) return;
        // Both hide_toolbar and week/month card mode remove the toolbar completely.
        if (hideToolbar || isWeekMonthCard) {
            mToolbar.setVisibility(View.GONE);
        } else {
            if (!showTitle) {
                if (tvTitle != null) {
                    tvTitle.setVisibility(View.GONE);
                    ivClose.setVisibility(View.GONE);
                }
            }
            // The toolbar's own title is blanked because tvTitle shows the page title.
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The navigation arrow uses the overridden back logic, so it goes back in
                        // the web history first.
                        onBackPressed();
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FILE_PICKER:
                if (uploadMessageArray != null) {
                    // null means the user cancelled or no data came back; that case answers with
                    // an empty array below.
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    if (result != null) {
                        // If the content Uri resolves to a file path, the page gets a file Uri;
                        // otherwise it gets the original content Uri.
                        String uri = UriUtils.getPath(getApplicationContext(), result);
                        if (uri != null) {
                            File file = new File(uri);
                            Uri realUri = Uri.fromFile(file);
                            if (realUri != null) {
                                uploadMessageArray.onReceiveValue(new Uri[]{realUri});
                            }
                        } else {
                            uploadMessageArray.onReceiveValue(new Uri[]{result});
                        }
                    } else {
                        uploadMessageArray.onReceiveValue(new Uri[0]);
                    }
                    // Cleared after answering so the delayed focus handler does not answer the
                    // same request again.
                    uploadMessageArray = null;
                }
                break;
            // With RESULT_OK the page reloads; any other result code for 1001 is ignored.
            case 1001:
                if (resultCode == RESULT_OK) {
                    webView.reload();
                }
                break;
            default:
                ImagePicker.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Without the isIxnelor flag, back steps through the WebView history before closing the
        // activity.
        if (!isIxnelor && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuData == null) {
            getMenuInflater().inflate(R.menu.menu_webview, menu);
        } else {
            // Item id 1111 is matched in onOptionsItemSelected. SHOW_AS_ACTION_ALWAYS keeps it in
            // the toolbar instead of the overflow menu.
            MenuItem item = menu.add(0, 1111, 0, menuData.title);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Reverses the cookie setting made in onCreate before the WebView is destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, false);
        }

        webView.destroy();
        if (jsBridge != null) {
            jsBridge.releaseSubscriptions();
        }

        // Leaving this page in isIxnelor mode always opens MyTradeActivity as the activity is torn
        // down.
        if (isIxnelor) {
            IntentUtils.startActivity(self, MyTradeActivity.class);
        }

        // eventDisposable is null unless HTML mode subscribed.
        RxBus.dispose(eventDisposable);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes a tap that came too soon after the previous one, so nothing else
        // handles it.
        if (ViewUtils.isFastClick()) {
            return true;
        }

        int id = item.getItemId();
        switch (id) {
            case 1111:
                if (menuData == null) return true;
                // Opens the menu target in a new instance of this activity with the bridge
                // enabled.
                WebViewActivity.start(self, menuData.url);
                break;
            case R.id.action_refresh:
                webView.reload();
                break;
            case R.id.action_copy_url:
                // Copies the launch URL, not the page the user may have navigated to.
                DeviceUtils.copyToClipboard(self, pageUrl);
                ToastUtils.show(self, "已复制到剪切板");
                break;
            case R.id.action_open_in_browser:
                IntentUtils.openInBrowser(self, pageUrl);
                break;
            case R.id.action_share:
                // The title doubles as the share text. Both are null if sharing happens before the
                // first page finishes.
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setTitle(pageTitle);
                shareInfo.setText(pageTitle);
                shareInfo.setUrl(pageUrl);
                ShareHelper.share(self, shareInfo);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // When focus returns, for example after a chooser closes, any callback still unanswered
        // 100 ms later gets an empty result. The delay gives onActivityResult and the image
        // callbacks time to answer first; the identity check in the image callbacks then drops a
        // late answer.
        if (hasFocus) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task may run after the activity is gone, so it does nothing in
                    // that case.
                    if (IntentUtils.isFinishingOrDestroyed(self)) {
                        return;
                    }

                    if (uploadMessageArray != null) {
                        try {
                            uploadMessageArray.onReceiveValue(new Uri[0]);
                        } catch (Exception ignored) {
                        }
                        uploadMessageArray = null;
                    }

                    if (uploadMessage != null) {
                        try {
                            uploadMessage.onReceiveValue(null);
                        } catch (Exception ignored) {
                        }
                        uploadMessage = null;
                    }
                }
            }, 100);
        }
    }

    /**
     * Serializable so it can be passed through Intent extras and read back with
     * getSerializableExtra.
     */
    public static class MenuData implements Serializable {
        public String title;
        public String url;

        public MenuData(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {

            // URL of the last page that finished loading; null before the first one.
            public String currentUrl;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // interceptUrl gets the first chance at each navigation; true means it handled the
                // URL and the WebView must not load it.
                if (WebViewUtils.interceptUrl(self, view, url, pageUrl)) {
                    return true;
                } else {
                    // A navigation to the URL that just finished is loaded explicitly and
                    // consumed. Any other URL returns false, so the WebView loads it itself.
                    if (currentUrl != null && currentUrl.equals(url)) {
                        view.loadUrl(url);
                        return true;
                    } else
                        return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // An empty page title falls back to a fixed default text, so tvTitle and the share
                // title are never blank.
                if (isTitleEmpty(WebViewActivity.this, title)) {
                    title = "网页浏览";
                }
                if(tvTitle!=null)
                    tvTitle.setText(title);
                pageTitle = title;
                currentUrl = url;
                // Reports both the launch URL and the finished URL after each page load.
                WebViewUtils.onPageLoaded(self, pageUrl, currentUrl);
            }
        };
    }


    /**
     * Ignores activity and only checks text for null or empty.
     */
    public static boolean isTitleEmpty(WebViewActivity activity, CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    // Binds the actions of the week/month card popup menu.
    public static void initPopupView(WebViewActivity activity, View view) {
        // Each id must exist in the given view; a missing view makes the setOnClickListener calls
        // below throw NullPointerException.
        TextView tvShare = (TextView) view.findViewById(R.id.tvShare);
        TextView tvCopyUrl = (TextView) view.findViewById(R.id.tvCopyUrl);
        TextView tvOpenInBrowser = (TextView) view.findViewById(R.id.tvOpenInBrowser);
        TextView tvRefresh = (TextView) view.findViewById(R.id.tvRefresh);
        tvShare.setOnClickListener(new WebViewShareListener(activity));
        tvCopyUrl.setOnClickListener(new WebViewCopyLinkListener(activity));
        tvOpenInBrowser.setOnClickListener(new WebViewOpenInBrowserListener(activity));
        tvRefresh.setOnClickListener(new WebViewReloadListener(activity));
    }

}
