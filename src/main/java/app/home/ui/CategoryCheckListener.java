/*
 * Reacts to the all-categories button being checked. It unchecks the layout's radio group, scrolls
 * the scroll view back to its start, and reports the category in the button's tag to the layout's
 * listener.
 */
package app.home.ui;

import android.widget.CompoundButton;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.widget.GameCateLayout;

public class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GameCateLayout layout;

    public CategoryCheckListener(GameCateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (layout.cateListener != null) {
                layout.radioGroup.clearCheck();
                layout.scrollView.smoothScrollTo(0, 0);

                BeanIdTitle idTitle = (BeanIdTitle) layout.allButton.getTag();
                // The comparison is by reference, so checking again with the same tag object does
                // not fire onCateSelected a second time. The clear and the scroll above still run.
                if (layout.currentCate == idTitle) return;
                layout.currentCate = idTitle;
                layout.cateListener.onCateSelected(idTitle);
            }
        }
    }
}
