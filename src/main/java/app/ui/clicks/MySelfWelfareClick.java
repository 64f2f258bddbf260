/*
 * Opens LimitTimeWelfareActivity from MainMySelfFragment with no login check.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MySelfWelfareClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfWelfareClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // The context is fragment.activity, while MineWelfareClick goes through
        // MainMineFragment.getHostActivity, and the click payload is ignored.
        IntentUtils.start(fragment.activity, LimitTimeWelfareActivity.class);
    }

}
