/*
 * Opens the service center through ServiceCenterActivity.start with no login check.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;

import io.reactivex.functions.Consumer;

public class OldMineServiceClick implements Consumer<Object> {
    public final MainMineOldFragment fragment;
    public OldMineServiceClick(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // The context comes from MainMineOldFragment.getHostActivity, not the fragment's activity
        // field that its siblings read.
        ServiceCenterActivity.start(MainMineOldFragment.getHostActivity(fragment));
    }
}
