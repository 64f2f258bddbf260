/*
 * Reacts to a classify tab event by scrolling the classify fragment to the top on the first call
 * and refreshing it on later ones, with MainActivity.classifyTabPending as the shared flag.
 */
package app.ui.clicks;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;

import io.reactivex.functions.Consumer;

public class MainClassifyRefreshListener implements Consumer<Object> {

    public final MainActivity mainActivity;

    public MainClassifyRefreshListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void accept(Object o) {
        Fragment classifyFragment = mainActivity.classifyFragment;
        if (classifyFragment != null && classifyFragment instanceof ClassifyFragment) {
            // The flag is only ever set to true here, so once it is set every later event
            // refreshes. Nothing happens while the fragment is null or of another type.
            if (mainActivity.classifyTabPending) {
                ((ClassifyFragment) classifyFragment).refresh();
            } else {
                ((ClassifyFragment) classifyFragment).scrollToTop();
                mainActivity.classifyTabPending = true;
            }
        }
    }
}
