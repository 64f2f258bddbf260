/*
 * Refreshes the home page fragment on repeated home tab events. The first event only sets
 * MainActivity.firstTabSelection, so the initial selection does not trigger a refresh.
 */
package app.ui.clicks;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;

import io.reactivex.functions.Consumer;

public class MainHomeRefreshListener implements Consumer<Object> {

    public final MainActivity mainActivity;

    public MainHomeRefreshListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void accept(Object o) {
        Fragment homePageFragment = mainActivity.homePageFragment;
        // Nothing happens while the fragment is null or not a MainHomePageFragment, and the flag
        // stays unset in that case.
        if (homePageFragment != null && homePageFragment instanceof MainHomePageFragment) {
            if (mainActivity.firstTabSelection) {
                ((MainHomePageFragment) homePageFragment).refresh();
            } else {
                mainActivity.firstTabSelection = true;
            }
        }
    }
}
