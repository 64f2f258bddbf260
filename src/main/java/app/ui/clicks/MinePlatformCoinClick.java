/*
 * Opens the platform coin page in WebViewActivity after a login check, with a menu entry pointing
 * at the platform coin detail URL.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import app.net.AppConfig;
import io.reactivex.functions.Consumer;

public class MinePlatformCoinClick implements Consumer<Object> {
    public final MainMineFragment fragment;
    public MinePlatformCoinClick(MainMineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // Nothing opens when checkLogin is false.
        if (!MainMineFragment.checkLogin(fragment, true)) {
            return;
        }
        // The page URL comes from AppPrefs and the menu target from AppConfig, and both are
        // fetched fresh on each click.
        String url = AppPrefs.INSTANCE.getPlatformCoinUrl();
        WebViewActivity.start(fragment.activity, url,
                new WebViewActivity.MenuData("平台币明细", AppConfig.getPlatformCoinDetailUrl()), true);
    }
}
