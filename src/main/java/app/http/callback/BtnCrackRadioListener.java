package app.http.callback;

import android.widget.RadioGroup;

import com.a3733.gamebox.ui.index.BtnCrackGameListActivity;

public class BtnCrackRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final BtnCrackGameListActivity activity;

    public BtnCrackRadioListener(BtnCrackGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Switching tabs closes the size filter.
        activity.sizeFilter.hide();
        // Shows the pager page at the checked button's child position. An id that matches no child
        // leaves the page unchanged.
        int count = activity.radioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            if (checkedId == activity.radioGroup.getChildAt(i).getId()) {
                activity.pager.setCurrentItem(i);
                break;
            }
        }
    }
}
