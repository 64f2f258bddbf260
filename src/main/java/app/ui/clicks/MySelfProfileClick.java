/*
 * Opens MyProfileActivity from MainMySelfFragment after MainMySelfFragment.checkLogin returns
 * true.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.account.MyProfileActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MySelfProfileClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfProfileClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // Logged-out taps stop here with no screen started.
        if (!MainMySelfFragment.checkLogin(fragment, true)) {
            return;
        }
        // The context is the fragment's public activity field, and the click payload is unused.
        IntentUtils.start(fragment.activity, MyProfileActivity.class);
    }

}
