/*
 * A click consumer on MainMineFragment that opens ClockInActivity once checkLogin(fragment, true)
 * returns true. A false result returns without starting anything.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.user.ClockInActivity;

import lib.common.base.util.IntentUtils;
import io.reactivex.functions.Consumer;

public class OpenClockInListener implements Consumer<Object> {
    public final MainMineFragment fragment;

    public OpenClockInListener(MainMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (!MainMineFragment.checkLogin(fragment, true))
            return;

        IntentUtils.start(fragment.activity, ClockInActivity.class);
    }
}
