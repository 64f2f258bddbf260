/*
 * Opens MessageCenterActivity from MainMineOldFragment once the login check passes.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.user.MessageCenterActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class OldMineMessageClick implements Consumer<Object> {
    public final MainMineOldFragment fragment;
    public OldMineMessageClick(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // A false checkLogin result returns with nothing started.
        if (!MainMineOldFragment.checkLogin(fragment, true)) {
            return;
        }
        // Starts the screen through IntentUtils with only the class, while MySelfMessageClick uses
        // MessageCenterActivity.start with a true flag.
        IntentUtils.start(fragment.activity, MessageCenterActivity.class);
    }
}
