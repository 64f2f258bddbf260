/*
 * A click consumer for MainGoldFragment's clock-in entry. Unlike the MainMineFragment and
 * MainMineOldFragment versions, it never calls checkLogin before starting the activity.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.ui.user.ClockInActivity;

import lib.common.base.util.IntentUtils;
import io.reactivex.functions.Consumer;

/**
 * Opens ClockInActivity from the fragment's activity, with no login check.
 */
public class OpenGoldClockInListener implements Consumer<Object> {
    /**
     * The fragment whose activity field is used as the launch context.
     */
    public final MainGoldFragment fragment;

    public OpenGoldClockInListener(MainGoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(fragment.activity, ClockInActivity.class);
    }
}
