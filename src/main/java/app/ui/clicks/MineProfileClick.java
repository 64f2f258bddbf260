/*
 * Opens MyProfileActivity for MainMineFragment once checkLogin passes.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.account.MyProfileActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineProfileClick implements Consumer<Object> {
    public final MainMineFragment fragment;
    public MineProfileClick(MainMineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // A false result returns early, so logged-out taps never reach MyProfileActivity.
        if (!MainMineFragment.checkLogin(fragment, true)) {
            return;
        }
        // The context comes from fragment.activity, and the click payload is not used.
        IntentUtils.start(fragment.activity, MyProfileActivity.class);
    }
}
