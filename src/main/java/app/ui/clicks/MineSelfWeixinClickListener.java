/*
 * Opens the weixin H5 page in WebViewActivity. The address is built on each click by appending
 * h5/weixin/index to AppEnvironment.baseUrl, so it follows the current baseUrl value.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.AppEnvironment;
import io.reactivex.functions.Consumer;

public class MineSelfWeixinClickListener implements Consumer<Object> {
    public final MainMySelfFragment mainMySelfFragment;

    public MineSelfWeixinClickListener(MainMySelfFragment mainMySelfFragment) {
        this.mainMySelfFragment = mainMySelfFragment;
    }

    @Override
    public void accept(Object o) {
        WebViewActivity.start(mainMySelfFragment.activity, AppEnvironment.INSTANCE.baseUrl + "h5/weixin/index");
    }
}
