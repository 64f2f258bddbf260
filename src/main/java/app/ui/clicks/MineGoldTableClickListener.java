/*
 * Starts GoldTurnTableActivity from the activity returned by MainMineFragment.getParentActivity.
 * There is no login check, so any user can reach it from the mine page.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineGoldTableClickListener implements Consumer<Object> {

    public final MainMineFragment mainMineFragment;

    public MineGoldTableClickListener(MainMineFragment mainMineFragment) {
        this.mainMineFragment = mainMineFragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(MainMineFragment.getParentActivity(mainMineFragment), GoldTurnTableActivity.class);
    }
}
