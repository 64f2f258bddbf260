/*
 * Opens the newcomer mission page in WebViewActivity, using AppEnvironment's baseUrl plus a
 * relative path. It then stores true under show_make_task in AppPrefs' preferences. No login check
 * runs first.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import app.net.AppEnvironment;
import common.util.StringUtils;
import io.reactivex.functions.Consumer;

public class OpenNewcomerMissionListener implements Consumer<Object> {
    public final MainGoldFragment fragment;

    public OpenNewcomerMissionListener(MainGoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        WebViewActivity.start(fragment.activity, AppEnvironment.INSTANCE.baseUrl + "h5/mission/newcomer");
        StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "show_make_task", true);
    }
}
