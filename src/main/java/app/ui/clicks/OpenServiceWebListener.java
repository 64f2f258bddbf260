/*
 * Once checkLogin(fragment, true) returns true, opens the URL from AppConfig.getServiceUrl in
 * WebViewActivity. Otherwise the click does nothing further.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.AppConfig;
import io.reactivex.functions.Consumer;

public class OpenServiceWebListener implements Consumer<Object> {
    public final MainMySelfFragment fragment;

    public OpenServiceWebListener(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (!MainMySelfFragment.checkLogin(fragment, true))
            return;

        WebViewActivity.start(fragment.activity, AppConfig.getServiceUrl());
    }
}
