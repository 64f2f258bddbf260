/*
 * Click handler that ignores the emitted value. It runs MainMySelfFragment.checkLogin with true,
 * and when that passes it opens the url from WebUrls.getExpHelpUrl in a WebViewActivity started
 * from the fragment's activity field.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;
import io.reactivex.functions.Consumer;

/**
 * Opens the experience help URL from WebUrls in a WebView. Requires login.
 */
public class MySelfExpHelpClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfExpHelpClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // A false checkLogin result drops the click.
        if (!MainMySelfFragment.checkLogin(fragment, true)) {
            return;
        }
        WebViewActivity.start(fragment.activity, WebUrls.getExpHelpUrl());
    }

}
