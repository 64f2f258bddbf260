/*
 * Runs the same steps as MineHelpPageClick: a login check, then WebViewActivity at the SVIP URL
 * from AppPrefs.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import io.reactivex.functions.Consumer;

public class MineWebPageClick implements Consumer<Object> {
    public final MainMineFragment fragment;
    public MineWebPageClick(MainMineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        if (!MainMineFragment.checkLogin(fragment, true)) {
            return;
        }
        // The URL is looked up on each click, not when the handler is built.
        String url = AppPrefs.INSTANCE.getSvipUrl();
        WebViewActivity.start(fragment.activity, url);
    }
}
