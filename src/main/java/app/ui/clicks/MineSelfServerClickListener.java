/*
 * Opens MainServerActivity from the activity held by MainMySelfFragment. The click carries no data
 * and, unlike the invite and question entries, does no login check first.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.MainServerActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineSelfServerClickListener implements Consumer<Object> {

    public final MainMySelfFragment mainMySelfFragment;

    public MineSelfServerClickListener(MainMySelfFragment mainMySelfFragment) {
        this.mainMySelfFragment = mainMySelfFragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(mainMySelfFragment.activity, MainServerActivity.class);
    }
}
