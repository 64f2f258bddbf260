/*
 * Opens the gold tab for a logged-in user and sends anyone else to login instead. The gold
 * fragment is cached in MainActivity.goldFragment and shown through switchFragment.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.ui.account.LoginActivity;

import app.core.UserManager;
import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MainGoldTabClickListener implements Consumer<Object> {

    public final MainActivity activity;

    public MainGoldTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        if (UserManager.INSTANCE.isLoggedIn()) {
            // The radio group is cleared because rlMainGold sits outside it, so no regular tab
            // stays checked while the gold entry is marked selected.
            activity.rgTab.clearCheck();
            activity.rlMainGold.setSelected(true);
            // The fragment is created once and reused on later clicks, so statusBarDark is read only
            // the first time.
            if (activity.goldFragment == null) {
                activity.goldFragment = MainGoldFragment.newInstance(activity.statusBarDark);
            }
            activity.switchFragment(activity.goldFragment);
            // The status bar is switched out of light mode on every visit to this tab.
            IntentUtils.setStatusBarLightMode(activity.self, false);
        } else {
            LoginActivity.startForResult(MainActivity.getMainHost(activity));
        }
    }
}
