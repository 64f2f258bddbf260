/*
 * Opens the SVIP URL from AppPrefs in WebViewActivity when MainMineOldFragment's entry is clicked,
 * but only once checkLogin(fragment, true) returns true.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.core.AppPrefs;
import io.reactivex.functions.Consumer;

public class OpenOldHelpListener implements Consumer<Object> {
    public final MainMineOldFragment fragment;

    public OpenOldHelpListener(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (!MainMineOldFragment.checkLogin(fragment, true))
            return;

        // The URL is read on each click rather than held by this listener.
        String url = AppPrefs.INSTANCE.getSvipUrl();

        WebViewActivity.start(fragment.activity, url);
    }
}
