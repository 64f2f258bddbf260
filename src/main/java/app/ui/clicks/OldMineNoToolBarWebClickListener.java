/*
 * Opens the complain page in a WebViewActivity without a toolbar from the old mine page, after
 * MainMineOldFragment.checkLogin passes. MineServiceWebClickListener opens the same target from
 * the newer page.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;
import io.reactivex.functions.Consumer;

public class OldMineNoToolBarWebClickListener implements Consumer<Object> {

    public final MainMineOldFragment mainMineOldFragment;

    public OldMineNoToolBarWebClickListener(MainMineOldFragment mainMineOldFragment) {
        this.mainMineOldFragment = mainMineOldFragment;
    }

    @Override
    public void accept(Object o) {
        // A false result ends the click with nothing opened.
        if (!MainMineOldFragment.checkLogin(mainMineOldFragment, true)) {
            return;
        }

        WebViewActivity.startNoToolBar(mainMineOldFragment.hostActivity, WebUrls.getComplainUrl());
    }
}
