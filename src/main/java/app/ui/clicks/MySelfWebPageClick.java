/*
 * Opens WebViewActivity at the SVIP URL held in AppPrefs after a login check, the same steps as
 * MineWebPageClick.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import io.reactivex.functions.Consumer;

public class MySelfWebPageClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfWebPageClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // On a false login result the handler returns with nothing opened.
        if (!MainMySelfFragment.checkLogin(fragment, true)) {
            return;
        }
        String url = AppPrefs.INSTANCE.getSvipUrl();
        WebViewActivity.start(fragment.activity, url);
    }

}
