/*
 * Once the user passes the login check, opens the gold center page in WebViewActivity with an
 * extra menu entry that links to the gold detail URL.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import app.net.AppConfig;
import io.reactivex.functions.Consumer;

public class MineCoinDetailClick implements Consumer<Object> {
    public final MainMineFragment fragment;
    public MineCoinDetailClick(MainMineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        if (!MainMineFragment.checkLogin(fragment, true)) {
            return;
        }
        // Both URLs are read on each click: the page URL from AppPrefs and the menu target from
        // AppConfig.
        WebViewActivity.start(fragment.activity, AppPrefs.INSTANCE.getGoldCenterUrl(),
                new WebViewActivity.MenuData("金币明细", AppConfig.getGoldDetailUrl()), true);
    }
}
