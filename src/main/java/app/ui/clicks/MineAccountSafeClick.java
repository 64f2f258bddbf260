/*
 * Opens AccountSafeActivity for MainMineFragment, with no login check on this path.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineAccountSafeClick implements Consumer<Object> {
    public final MainMineFragment fragment;
    public MineAccountSafeClick(MainMineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // The launch context comes from the static MainMineFragment.getFragmentActivity(fragment)
        // helper, not the fragment's activity field that most sibling handlers read.
        IntentUtils.start(MainMineFragment.getFragmentActivity(fragment),
                AccountSafeActivity.class);
    }
}
