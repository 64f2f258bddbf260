/*
 * Starts DebugActivity from the activity returned by MainMineOldFragment.getCurrentActivity. This
 * listener makes no login or build check, so the debug screen opens whenever the click arrives.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.etc.DebugActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class OldMineDebugClickListener implements Consumer<Object> {

    public final MainMineOldFragment mainMineOldFragment;

    public OldMineDebugClickListener(MainMineOldFragment mainMineOldFragment) {
        this.mainMineOldFragment = mainMineOldFragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(MainMineOldFragment.getCurrentActivity(mainMineOldFragment), DebugActivity.class);
    }
}
