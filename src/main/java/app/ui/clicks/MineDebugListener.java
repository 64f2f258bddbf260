package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.DebugActivity;

import lib.common.base.util.IntentUtils;
import io.reactivex.functions.Consumer;

/**
 * Opens DebugActivity from the activity supplied by getHostContext, with no login check.
 */
public class MineDebugListener implements Consumer<Object> {
    public final MainMineFragment fragment;

    public MineDebugListener(MainMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(MainMineFragment.getHostContext(fragment), DebugActivity.class);
    }
}
