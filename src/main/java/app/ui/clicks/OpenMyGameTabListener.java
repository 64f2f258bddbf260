/*
 * A click consumer on MainMySelfFragment that opens MyGameTabActivity only after
 * checkLogin(fragment, true) returns true. A false result ends the click there.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.user.MyGameTabActivity;

import lib.common.base.util.IntentUtils;
import io.reactivex.functions.Consumer;

public class OpenMyGameTabListener implements Consumer<Object> {
    public final MainMySelfFragment fragment;

    public OpenMyGameTabListener(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (!MainMySelfFragment.checkLogin(fragment, true))
            return;

        IntentUtils.start(fragment.activity, MyGameTabActivity.class);
    }
}
