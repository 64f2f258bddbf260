/*
 * After a login check, opens WebViewActivity at the SVIP URL stored in AppPrefs, the same steps
 * that MineWebPageClick and MySelfWebPageClick run.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import io.reactivex.functions.Consumer;

public class MineHelpPageClick implements Consumer<Object> {
    public final MainMineFragment fragment;
    public MineHelpPageClick(MainMineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        if (!MainMineFragment.checkLogin(fragment, true)) {
            return;
        }
        // The URL is read on every click, so a changed stored URL takes effect on the next tap
        // without recreating the handler.
        String url = AppPrefs.INSTANCE.getSvipUrl();
        WebViewActivity.start(fragment.activity, url);
    }
}
