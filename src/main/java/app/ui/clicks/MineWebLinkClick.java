/*
 * Opens WebViewActivity at WebUrls.getPayHelpUrl() after a login check, as MySelfWebLinkClick does
 * for MainMySelfFragment.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;
import io.reactivex.functions.Consumer;

public class MineWebLinkClick implements Consumer<Object> {
    public final MainMineFragment fragment;
    public MineWebLinkClick(MainMineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // The click stops with nothing opened when checkLogin returns false.
        if (!MainMineFragment.checkLogin(fragment, true)) {
            return;
        }
        WebViewActivity.start(fragment.activity, WebUrls.getPayHelpUrl());
    }
}
