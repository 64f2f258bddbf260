/*
 * Reacts to the size filter on the game-list screen. Opening and closing swap the size label and
 * turn the arrow 180 degrees either way. A new size choice is stored on the activity and announced
 * on the event bus under "game_list".
 */
package app.http.callback;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.mjb.spqsy.R;

import lib.core.base.event.rx.bus.EventBus;

public class CrackSizeFilterListener implements GameSizeFilterLayout.OnSizeSelectedListener {

    public final BtnBtGameListActivity activity;

    public CrackSizeFilterListener(BtnBtGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterHide() {
        // selectedSize must be set before the filter first closes.
        activity.tvSize.setText(activity.selectedSize.getTitle());
        Animation animation = AnimationUtils.loadAnimation(activity.self, R.anim.rotate_180_0);
        // Fill-after keeps the arrow at its final rotation rather than letting it snap back when
        // the animation ends.
        animation.setFillAfter(true);
        activity.ivArrow.startAnimation(animation);
    }

    @Override
    public void onSizeSelected(BeanIdTitle size) {
        // This compares references: picking the same object again posts no event.
        if (activity.selectedSize == size) return;
        activity.selectedSize = size;
        // The size is stored before posting, so subscribers read the new value.
        EventBus.accept("game_list");
    }

    @Override
    public void onFilterShow() {
        // While the filter is open, the label shows the fixed close text instead of the chosen
        // size title.
        activity.tvSize.setText("关闭");
        Animation animation = AnimationUtils.loadAnimation(activity.self, R.anim.rotate_0_180);
        animation.setFillAfter(true);
        activity.ivArrow.startAnimation(animation);
    }
}
