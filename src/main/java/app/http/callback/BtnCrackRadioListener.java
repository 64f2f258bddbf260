/*
 * Maps a checked radio button to the view pager page at the same child position, after closing the
 * size filter. For example, checking the third button shows page 2; an id matching no child leaves
 * the page unchanged.
 */
package app.http.callback;

import android.widget.RadioGroup;

import com.a3733.gamebox.ui.index.BtnBtGameListActivity;

public class BtnCrackRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final BtnBtGameListActivity activity;

    public BtnCrackRadioListener(BtnBtGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        activity.sizeFilter.hide();
        int count = activity.radioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            if (checkedId == activity.radioGroup.getChildAt(i).getId()) {
                activity.viewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
