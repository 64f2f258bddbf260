/*
 * After a login check, opens the gold center page in WebViewActivity with a menu entry that links
 * to the gold detail URL.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import app.net.AppConfig;
import io.reactivex.functions.Consumer;

public class MySelfCoinDetailClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfCoinDetailClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        if (!MainMySelfFragment.checkLogin(fragment, true)) {
            return;
        }
        // Makes the same call as MineCoinDetailClick plus a fifth false argument, so it goes to a
        // different WebViewActivity.start overload.
        WebViewActivity.start(fragment.activity, AppPrefs.INSTANCE.getGoldCenterUrl(),
                new WebViewActivity.MenuData("金币明细", AppConfig.getGoldDetailUrl()), true, false);
    }
}
