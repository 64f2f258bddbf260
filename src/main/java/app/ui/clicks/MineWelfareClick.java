/*
 * Opens LimitTimeWelfareActivity without a login check, getting the context from
 * MainMineFragment.getHostActivity.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineWelfareClick implements Consumer<Object> {
    public final MainMineFragment fragment;
    public MineWelfareClick(MainMineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // Uses the static getHostActivity helper, not the fragment field or the
        // getFragmentActivity helper that MineAccountSafeClick uses.
        IntentUtils.start(MainMineFragment.getHostActivity(fragment), LimitTimeWelfareActivity.class);
    }
}
