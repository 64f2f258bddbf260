/*
 * Reloads the fragment by loading whatever URL its url field holds at click time, rather than
 * calling reload() on the current page.
 */
package app.account.ui;

import android.view.View;

import com.a3733.gamebox.ui.etc.WebViewFragment;

public class WebViewFragmentReloadListener implements View.OnClickListener {
    private final WebViewFragment fragment;

    public WebViewFragmentReloadListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.webView.loadUrl(fragment.url);
    }
}
