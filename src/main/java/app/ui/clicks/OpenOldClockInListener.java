/*
 * A click consumer on MainMineOldFragment that opens ClockInActivity only when
 * checkLogin(fragment, true) returns true. A false result returns without starting anything.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.user.ClockInActivity;

import lib.common.base.util.IntentUtils;
import io.reactivex.functions.Consumer;

public class OpenOldClockInListener implements Consumer<Object> {
    public final MainMineOldFragment fragment;

    public OpenOldClockInListener(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (!MainMineOldFragment.checkLogin(fragment, true))
            return;

        IntentUtils.start(fragment.activity, ClockInActivity.class);
    }
}
