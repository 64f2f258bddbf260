/*
 * Starts GoldTurnTableActivity from the my-self page's activity without a login check. This is the
 * same target that MineGoldTableClickListener opens from the mine page.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineSelfGoldTableClickListener implements Consumer<Object> {

    public final MainMySelfFragment mainMySelfFragment;

    public MineSelfGoldTableClickListener(MainMySelfFragment mainMySelfFragment) {
        this.mainMySelfFragment = mainMySelfFragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(mainMySelfFragment.activity, GoldTurnTableActivity.class);
    }
}
