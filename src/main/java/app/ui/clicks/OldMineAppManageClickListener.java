/*
 * Opens AppManagerActivity from the old mine page with argument 1, through the activity given by
 * MainMineOldFragment.getHostActivity. The game update dialog opens the same screen with 2.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;

import io.reactivex.functions.Consumer;

public class OldMineAppManageClickListener implements Consumer<Object> {

    public final MainMineOldFragment mainMineOldFragment;

    public OldMineAppManageClickListener(MainMineOldFragment mainMineOldFragment) {
        this.mainMineOldFragment = mainMineOldFragment;
    }

    @Override
    public void accept(Object o) {
        AppManagerActivity.start(MainMineOldFragment.getHostActivity(mainMineOldFragment), 1);
    }
}
