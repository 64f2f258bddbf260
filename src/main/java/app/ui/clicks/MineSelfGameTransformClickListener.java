/*
 * Starts GameTransformMainActivity from the activity held by MainMySelfFragment. The click passes
 * no extras and makes no login check, so the screen opens for any user.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.dalromex.tab.GameTransformMainActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineSelfGameTransformClickListener implements Consumer<Object> {

    public final MainMySelfFragment mainMySelfFragment;

    public MineSelfGameTransformClickListener(MainMySelfFragment mainMySelfFragment) {
        this.mainMySelfFragment = mainMySelfFragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(mainMySelfFragment.activity, GameTransformMainActivity.class);
    }
}
