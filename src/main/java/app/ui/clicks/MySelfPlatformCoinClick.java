/*
 * After checkLogin passes, opens the platform coin page in WebViewActivity with a menu entry for
 * the platform coin detail URL, the same steps as MinePlatformCoinClick.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import app.net.AppConfig;
import io.reactivex.functions.Consumer;

public class MySelfPlatformCoinClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfPlatformCoinClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        if (!MainMySelfFragment.checkLogin(fragment, true)) {
            return;
        }
        // Both URLs are read on each click, so changes to the stored values apply on the next tap.
        String url = AppPrefs.INSTANCE.getPlatformCoinUrl();
        WebViewActivity.start(fragment.activity, url,
                new WebViewActivity.MenuData("平台币明细", AppConfig.getPlatformCoinDetailUrl()), true);
    }

}
