/*
 * Opens the gold center URL from AppPrefs in WebViewActivity, with a menu entry that points to the
 * gold-detail URL. It then writes true under show_make_gold in AppPrefs' preferences, with no
 * login check.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import app.net.AppConfig;
import common.util.StringUtils;
import io.reactivex.functions.Consumer;

public class OpenGoldDetailListener implements Consumer<Object> {
    public final MainGoldFragment fragment;

    public OpenGoldDetailListener(MainGoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        WebViewActivity.start(fragment.activity,
                AppPrefs.INSTANCE.getGoldCenterUrl(),
                new WebViewActivity.MenuData("金币明细", AppConfig.getGoldDetailUrl()),
                true,
                false);
        // The flag is written after the start call on every click, so a repeat click simply writes
        // true again.
        StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "show_make_gold", true);
    }
}
