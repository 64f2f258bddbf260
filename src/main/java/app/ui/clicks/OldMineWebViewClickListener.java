/*
 * Opens the exp help page from WebUrls in WebViewActivity, using the old mine fragment's
 * hostActivity, once MainMineOldFragment.checkLogin passes.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;
import io.reactivex.functions.Consumer;

public class OldMineWebViewClickListener implements Consumer<Object> {

    public final MainMineOldFragment mainMineOldFragment;

    public OldMineWebViewClickListener(MainMineOldFragment mainMineOldFragment) {
        this.mainMineOldFragment = mainMineOldFragment;
    }

    @Override
    public void accept(Object o) {
        // A failed check ends the click before the web page starts.
        if (!MainMineOldFragment.checkLogin(mainMineOldFragment, true)) {
            return;
        }

        WebViewActivity.start(mainMineOldFragment.hostActivity, WebUrls.getExpHelpUrl());
    }
}
