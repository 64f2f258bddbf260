/*
 * Starts ServiceCenterActivity with the activity returned by MainMineFragment.getContextActivity.
 * No login check is made, so the service center opens for every user who taps it.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;

import io.reactivex.functions.Consumer;

public class MineServiceCenterClickListener implements Consumer<Object> {

    public final MainMineFragment mainMineFragment;

    public MineServiceCenterClickListener(MainMineFragment mainMineFragment) {
        this.mainMineFragment = mainMineFragment;
    }

    @Override
    public void accept(Object o) {
        ServiceCenterActivity.start(MainMineFragment.getContextActivity(mainMineFragment));
    }
}
