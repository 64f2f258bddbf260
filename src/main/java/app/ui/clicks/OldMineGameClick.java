/*
 * Opens MyGameTabActivity from MainMineOldFragment once checkLogin returns true.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.user.MyGameTabActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class OldMineGameClick implements Consumer<Object> {
    public final MainMineOldFragment fragment;
    public OldMineGameClick(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // A false result ends the click with no screen started.
        if (!MainMineOldFragment.checkLogin(fragment, true)) {
            return;
        }
        // The fragment's activity field is the launch context, and the emitted value is ignored.
        IntentUtils.start(fragment.activity, MyGameTabActivity.class);
    }
}
