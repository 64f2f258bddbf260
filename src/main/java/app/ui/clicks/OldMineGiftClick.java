/*
 * Opens MyGiftTabActivity from MainMineOldFragment after a successful login check.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.user.MyGiftTabActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class OldMineGiftClick implements Consumer<Object> {
    public final MainMineOldFragment fragment;
    public OldMineGiftClick(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // Returns early when checkLogin is false, so nothing launches.
        if (!MainMineOldFragment.checkLogin(fragment, true)) {
            return;
        }
        // Launched through IntentUtils with only the class, using fragment.activity as context.
        IntentUtils.start(fragment.activity, MyGiftTabActivity.class);
    }
}
