/*
 * Opens the pay help page from WebUrls in WebViewActivity, using the fragment's hostActivity, once
 * MainMineOldFragment.checkLogin passes.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;
import io.reactivex.functions.Consumer;

public class OldMineH5ClickListener implements Consumer<Object> {

    public final MainMineOldFragment mainMineOldFragment;

    public OldMineH5ClickListener(MainMineOldFragment mainMineOldFragment) {
        this.mainMineOldFragment = mainMineOldFragment;
    }

    @Override
    public void accept(Object o) {
        // When the check fails, the click returns and no web page is opened.
        if (!MainMineOldFragment.checkLogin(mainMineOldFragment, true)) {
            return;
        }
        WebViewActivity.start(mainMineOldFragment.hostActivity, WebUrls.getPayHelpUrl());

    }
}
