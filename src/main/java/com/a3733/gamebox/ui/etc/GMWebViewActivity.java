/*
 * WebView page with two modes chosen by the is_3733 extra. Internal mode has the JS bridge and no
 * close button; payment mode is opened for a result and always reports RESULT_OK on finish. Its
 * WebView client routes links by mode and sets the title from each loaded page.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.a3733.gamebox.util.WebViewUtils;

import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

public class GMWebViewActivity extends WebViewActivity {

    public boolean isInternalSite; // 是否为内部站点

    public static void start3733(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }

        Intent intent = new Intent(context, GMWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_3733", true);
        IntentUtils.startActivity(context, intent);
    }

    /**
     * Opens payment mode with request code 1001, which the caller's onActivityResult can use to
     * refresh.
     */
    public static void startPay(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(activity, "url cannot be empty");
            return;
        }

        Intent intent = new Intent(activity, GMWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_3733", false);
        activity.startActivityForResult(intent, 1001);
    }

    public static boolean isTitleEmpty(GMWebViewActivity activity, CharSequence title) {
        return TextUtils.isEmpty(title);
    }

    @Override
    public void initBeforeLayout() {
        super.initBeforeLayout();
        if (getIntent() != null) {
            isInternalSite = getIntent().getBooleanExtra("is_3733", false);
        }
        // This is set after super.initBeforeLayout, so only internal mode enables the JS bridge; a
        // missing intent leaves both false.
        addJsBridge = isInternalSite;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        btnClose.setVisibility(isInternalSite ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finish() {
        if (!isInternalSite) {
            //“支付”时，不管支付成功或取消，都进行“onActivityResult”的回调刷新
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // In internal mode, any host other than the one checked or its subdomains opens as
                // a new payment-mode page instead of loading here. Example: a link on another
                // domain starts startPay, while a link on a subdomain of the checked host loads in
                // place. A URL without a host also goes to startPay.
                if (isInternalSite) {
                    //站外链接以支付页打开
                    String host = Uri.parse(url).getHost();
                    if (host == null || !(host.equals("portal.example") || host.endsWith(".portal.example"))) {
                        startPay(self, url);
                        return true;
                    }
                } else { //非内部站点
                    if (url.startsWith("weixin")) { //weixin 链接交给系统处理
                        IntentUtils.openInBrowser(self, url);
                        return true;
                    }
                }
                // All other links load in this WebView, and true is returned in every branch, so
                // the system never handles them itself.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Empty titles fall back to the default label, and pageTitle is stored even when
                // tvTitle is absent.
                String title = view.getTitle();
                if (isTitleEmpty(GMWebViewActivity.this, title)) {
                    title = "网页浏览";
                }
                if (tvTitle != null)
                    tvTitle.setText(title);
                pageTitle = title;
            }
        };
    }

}
