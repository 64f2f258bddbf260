/*
 * Moves the pager to the page whose index matches the checked radio button, and closes the size
 * filter first on every tab change.
 */
package app.ui.modlist.listener;

import android.widget.RadioGroup;

import com.a3733.gamebox.ui.index.mod.ModGameListActivity;

public class ModTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ModGameListActivity activity;

    public ModTabCheckListener(ModGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.sizeFilter.hide();
        int count = activity.radioGroup.getChildCount();
        // Searches for the checked child's index. If no child has checkedId, for example -1 after
        // a cleared check, the pager stays where it is.
        for (int i = 0; i < count; i++) {
            if (checkedId == activity.radioGroup.getChildAt(i).getId()) {
                activity.viewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
