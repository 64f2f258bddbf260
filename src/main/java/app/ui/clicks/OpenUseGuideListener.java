/*
 * A click consumer on MainMySelfFragment that opens the use-guide page in WebViewActivity, built
 * from AppEnvironment's baseUrl and a relative path, with no login check.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.AppEnvironment;
import io.reactivex.functions.Consumer;

public class OpenUseGuideListener implements Consumer<Object> {
    public final MainMySelfFragment fragment;

    public OpenUseGuideListener(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        WebViewActivity.start(fragment.activity, AppEnvironment.INSTANCE.baseUrl + "h5/html/useGuide");
    }
}
