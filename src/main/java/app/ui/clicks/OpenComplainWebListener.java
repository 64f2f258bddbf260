/*
 * Reads the url from WebUrls.getComplainUrl at each click, so it follows whatever that method
 * returns at the time; the launch context is the fragment's activity field.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;
import io.reactivex.functions.Consumer;

/**
 * Click consumer whose emitted value is ignored. Opens the feedback web page without a toolbar,
 * after checkLogin passes.
 */
public class OpenComplainWebListener implements Consumer<Object> {
    public final MainMySelfFragment fragment;

    public OpenComplainWebListener(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // Uses the same checkLogin call with true as the other my-self click handlers; a false
        // result ends the click.
        if (!MainMySelfFragment.checkLogin(fragment, true))
            return;

        WebViewActivity.startNoToolBar(fragment.activity, WebUrls.getComplainUrl());
    }
}
