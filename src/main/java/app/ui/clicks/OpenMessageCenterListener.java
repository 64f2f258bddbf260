/*
 * A click consumer on MainMineFragment that opens MessageCenterActivity, gated by
 * checkLogin(fragment, true). When that returns false, nothing is started.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.user.MessageCenterActivity;

import lib.common.base.util.IntentUtils;
import io.reactivex.functions.Consumer;

public class OpenMessageCenterListener implements Consumer<Object> {
    public final MainMineFragment fragment;

    public OpenMessageCenterListener(MainMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (!MainMineFragment.checkLogin(fragment, true))
            return;

        IntentUtils.start(fragment.activity, MessageCenterActivity.class);
    }
}
