/*
 * Opens the complain page from WebUrls in a WebViewActivity without a toolbar, after
 * MainMineFragment.checkLogin passes.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;
import io.reactivex.functions.Consumer;

public class MineServiceWebClickListener implements Consumer<Object> {

    public final MainMineFragment mainMineFragment;

    public MineServiceWebClickListener(MainMineFragment mainMineFragment) {
        this.mainMineFragment = mainMineFragment;
    }

    @Override
    public void accept(Object o) {
        // A failed login check ends the click before any web page is opened.
        if (!MainMineFragment.checkLogin(mainMineFragment, true)) {
            return;
        }

        WebViewActivity.startNoToolBar(mainMineFragment.activity, WebUrls.getComplainUrl());
    }
}
