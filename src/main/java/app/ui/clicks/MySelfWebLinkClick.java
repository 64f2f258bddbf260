/*
 * Opens WebViewActivity at WebUrls.getPayHelpUrl() for MainMySelfFragment, but only once
 * checkLogin returns true, the same steps as MineWebLinkClick.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;
import io.reactivex.functions.Consumer;

public class MySelfWebLinkClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfWebLinkClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // A false checkLogin result stops the click here.
        if (!MainMySelfFragment.checkLogin(fragment, true)) {
            return;
        }
        // The URL is fetched from WebUrls on each click, and the fragment's activity field is the
        // context.
        WebViewActivity.start(fragment.activity, WebUrls.getPayHelpUrl());
    }

}
