/*
 * For MainMineOldFragment, checks login and then opens the platform coin page in WebViewActivity
 * with a menu entry for the platform coin detail URL.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import app.net.AppConfig;
import io.reactivex.functions.Consumer;

public class OldMineCoinDetailClick implements Consumer<Object> {
    public final MainMineOldFragment fragment;
    public OldMineCoinDetailClick(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        if (!MainMineOldFragment.checkLogin(fragment, true)) {
            return;
        }
        // The page URL is the platform coin URL, read from AppPrefs on each click, and
        // OldMineCoinRecordClick runs identical steps.
        String url = AppPrefs.INSTANCE.getPlatformCoinUrl();
        WebViewActivity.start(fragment.activity, url,
                new WebViewActivity.MenuData("平台币明细", AppConfig.getPlatformCoinDetailUrl()), true);
    }
}
