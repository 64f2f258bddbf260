/*
 * Full-screen activity that shows a URL in a WebView, optionally exposing a JsBridge to the page
 * under the name "BOX". start builds the intent, and initBeforeLayout reads "url" and "add_js"
 * back from it. onCreate sets up the WebView through WebViewUtils with an H5WebViewClient, and
 * onPostCreate registers the bridge and loads the URL. The back key walks the page history and
 * asks for confirmation before leaving, while the toolbar close icon leaves at once.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.base.BasicActivity;
import cn.sharesdk.ShareInfo;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.util.DeviceUtils;
import lib.common.core.util.ImmersiveUtils;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import app.core.DbManager;
import app.account.ui.H5WebViewClient;
import app.comment.ShareHelper;
import jsbridge.JsBridge;

public class H5WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * URL read from the starting intent. The menu actions copy, open and share this address.
     */
    public String url;
    /**
     * Whether the page gets the JsBridge. start(Context, String) defaults it to true, while a
     * missing intent extra reads as false.
     */
    public boolean addJs;
    public String shareTitle;

    public JsBridge jsBridge;

    /**
     * Static helpers that forward to TextUtils.isEmpty and to the activity's self field.
     */
    public static boolean isEmptyText(H5WebViewActivity activity, CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static BasicActivity getSelf(H5WebViewActivity activity) {
        return activity.self;
    }

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_webview;
    }

    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        if (intent != null) {
            // Read before the layout is built, so url and addJs are set by the time onPostCreate
            // uses them.
            url = intent.getStringExtra("url");
            addJs = intent.getBooleanExtra("add_js", false);
        }
        IntentUtils.setupStatusBar(self);

        Activity activity = self;
        activity.getPackageManager();
        activity.getPackageName();
        DbManager.INSTANCE.daoSession.getLBeanUpdateAlertDao();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏

        WebViewUtils.initWebView(webView, self, swipeRefreshLayout, progressBar, new H5WebViewClient(this, swipeRefreshLayout));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The interface is added before loadUrl, so it is present on the first page. WebView
        // exposes added objects only to pages loaded afterwards.
        if (addJs) {
            jsBridge = new JsBridge(self);
            webView.addJavascriptInterface(jsBridge, "BOX");
        }
        webView.loadUrl(url);
    }

    public static void start(Context context, String url) {
        start(context, url, true);
    }

    public static void start(Context context, String url, boolean addJs) {
        // An empty or null URL shows a toast and starts nothing.
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", addJs);
        IntentUtils.startIntent(context, intent);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        if (null == toolbar) return;

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp); // 设置返回键图标
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the base back handling directly, skipping this class's history and
                    // confirmation steps, so the close icon leaves at once.
                    H5WebViewActivity.super.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count, and request code 1001 reloads the page.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1001:
                webView.reload();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first. Only when no history is left does it ask
        // before finishing.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            ViewUtils.showConfirmDialog(self, "确认要退出游戏？", (dialog, which) -> finish());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The bridge exists only when addJs was set. Its subscriptions are released before the
        // base teardown runs.
        if (jsBridge != null) {
            jsBridge.releaseSubscriptions();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A fast repeated tap is consumed without any action.
        if(ViewUtils.isFastClick()) return true;
        switch (item.getItemId()) {
            case R.id.action_copy_url:
                DeviceUtils.copyToClipboard(self, this.url);
                ToastUtils.show(self, "已复制到剪切板");
                return true;
            case R.id.action_open_in_browser:
                IntentUtils.openInBrowser(self, this.url);
                return true;
            case R.id.action_refresh:
                webView.reload();
                return true;
            case R.id.action_share:
                // Title and text both come from shareTitle, and the link is the starting URL.
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setTitle(shareTitle);
                shareInfo.setText(shareTitle);
                shareInfo.setUrl(this.url);
                ShareHelper.share(self, shareInfo);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
