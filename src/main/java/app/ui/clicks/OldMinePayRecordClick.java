/*
 * Opens PayRecordListActivity from MainMineOldFragment after checkLogin returns true.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.user.PayRecordListActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class OldMinePayRecordClick implements Consumer<Object> {
    public final MainMineOldFragment fragment;
    public OldMinePayRecordClick(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // Logged-out clicks return here without opening anything.
        if (!MainMineOldFragment.checkLogin(fragment, true)) {
            return;
        }
        // The context is fragment.activity, and the emitted value is ignored.
        IntentUtils.start(fragment.activity, PayRecordListActivity.class);
    }
}
