/*
 * Reacts to the size filter panel of ModGameListActivity. Showing or hiding the panel swaps the
 * size label and turns the arrow icon half a turn. Picking a new size stores it and posts the
 * string "game_list" on the RxBus relay.
 */
package app.ui.modlist.listener;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.index.mod.ModGameListActivity;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;

public class SizeFilterListener implements GameSizeFilterLayout.OnSizeSelectedListener {
    public final ModGameListActivity activity;

    public SizeFilterListener(ModGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterHide() {
        // On hide, the label goes back to the title of the size currently selected.
        activity.tvSize.setText(activity.selectedSize.getTitle());
        Animation operatingAnim = AnimationUtils.loadAnimation(activity.self, R.anim.rotate_180_0);
        operatingAnim.setFillAfter(true);//保持动画结束状态
        activity.ivArrow.startAnimation(operatingAnim);
    }

    @Override
    public void onSizeSelected(BeanIdTitle selectedSize) {
        // Sizes are compared by reference, so a different object with the same title still counts
        // as a change and posts again.
        if (activity.selectedSize == selectedSize)
            return;

        activity.selectedSize = selectedSize;
        RxBus.Holder.INSTANCE.relay.accept("game_list");
    }

    @Override
    public void onFilterShow() {
        activity.tvSize.setText("关闭");
        // The show and hide animations are mirror images, and fill-after keeps the arrow at its
        // final angle between toggles.
        Animation operatingAnim = AnimationUtils.loadAnimation(activity.self, R.anim.rotate_0_180);
        operatingAnim.setFillAfter(true);//保持动画结束状态
        activity.ivArrow.startAnimation(operatingAnim);
    }
}
