/*
 * After MainMineOldFragment.checkLogin passes, opens the platform coin page in WebViewActivity
 * with a menu entry that links to the platform coin detail URL.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import app.net.AppConfig;
import io.reactivex.functions.Consumer;

public class OldMineCoinRecordClick implements Consumer<Object> {
    public final MainMineOldFragment fragment;
    public OldMineCoinRecordClick(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // A false login result returns with nothing opened.
        if (!MainMineOldFragment.checkLogin(fragment, true)) {
            return;
        }
        // Uses the same URLs as OldMineCoinDetailClick, both fetched fresh on each click.
        String url = AppPrefs.INSTANCE.getPlatformCoinUrl();
        WebViewActivity.start(fragment.activity, url,
                new WebViewActivity.MenuData("平台币明细", AppConfig.getPlatformCoinDetailUrl()), true);
    }
}
