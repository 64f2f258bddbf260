/*
 * Starts SettingsOldActivity from the activity returned by MainMineOldFragment.getOwnerActivity.
 * No login check is made, so settings open from the old mine page for any user.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.etc.SettingsOldActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class OldMineSettingsClickListener implements Consumer<Object> {

    public final MainMineOldFragment mainMineOldFragment;

    public OldMineSettingsClickListener(MainMineOldFragment mainMineOldFragment) {
        this.mainMineOldFragment = mainMineOldFragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(MainMineOldFragment.getOwnerActivity(mainMineOldFragment), SettingsOldActivity.class);
    }
}
