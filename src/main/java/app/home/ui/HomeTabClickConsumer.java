/*
 * On a click, switches the main screen to the tab named by tabName, but only when the stored
 * activity is a MainActivity; clicks from any other activity do nothing.
 */
package app.home.ui;

import android.app.Activity;

import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.widget.HomePageFootLayout;

import io.reactivex.functions.Consumer;

public class HomeTabClickConsumer implements Consumer<Object> {
    public final Activity activity;
    public final String tabName;

    public HomeTabClickConsumer(HomePageFootLayout layout, Activity activity, String tabName) {
        this.activity = activity;
        this.tabName = tabName;
    }

    @Override
    public void accept(Object o) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setLorvoTraFragmentClassIndex(tabName);
        }
    }
}
