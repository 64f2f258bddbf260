/*
 * For a logged-in user of MainMineOldFragment, opens the gold center URL from AppPrefs in
 * WebViewActivity with a gold-detail menu item. Unlike OpenGoldDetailListener, it checks login
 * first and writes no preference.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import app.net.AppConfig;
import io.reactivex.functions.Consumer;

public class OpenOldGoldDetailListener implements Consumer<Object> {
    public final MainMineOldFragment fragment;

    public OpenOldGoldDetailListener(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (!MainMineOldFragment.checkLogin(fragment, true))
            return;

        WebViewActivity.start(fragment.activity,
                AppPrefs.INSTANCE.getGoldCenterUrl(),
                new WebViewActivity.MenuData("金币明细", AppConfig.getGoldDetailUrl()),
                true);
    }
}
