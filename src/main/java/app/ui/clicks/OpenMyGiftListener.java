/*
 * A click consumer on MainMySelfFragment that opens MyGiftTabActivity once checkLogin(fragment,
 * true) returns true. Otherwise it starts nothing.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.user.MyGiftTabActivity;

import lib.common.base.util.IntentUtils;
import io.reactivex.functions.Consumer;

public class OpenMyGiftListener implements Consumer<Object> {
    public final MainMySelfFragment fragment;

    public OpenMyGiftListener(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (!MainMySelfFragment.checkLogin(fragment, true))
            return;

        IntentUtils.start(fragment.activity, MyGiftTabActivity.class);
    }
}
