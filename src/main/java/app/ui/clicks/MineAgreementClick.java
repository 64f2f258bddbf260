/*
 * Checks login, then opens WebViewActivity at the URL from WebUrls.getExpHelpUrl().
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;
import io.reactivex.functions.Consumer;

public class MineAgreementClick implements Consumer<Object> {
    public final MainMineFragment fragment;
    public MineAgreementClick(MainMineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // When checkLogin returns false, the click ends here and nothing opens.
        if (!MainMineFragment.checkLogin(fragment, true)) {
            return;
        }
        // The URL is fetched when the click happens, not stored in the handler.
        WebViewActivity.start(fragment.activity, WebUrls.getExpHelpUrl());
    }
}
