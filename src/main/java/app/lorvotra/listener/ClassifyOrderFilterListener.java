/*
 * Reacts to the order filter panel on the category page. Opening it swaps the order label to a
 * close prompt and rotates the arrow. Closing it restores the selected order's title and rotates
 * the arrow back. Picking a different order stores it and refreshes the list.
 */
package app.lorvotra.listener;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.widget.GameOrderFilterLayout;
import com.mjb.spqsy.R;

/**
 * 分类页排序筛选监听
 */
public class ClassifyOrderFilterListener implements GameOrderFilterLayout.OrderFilterListener {
    public final ClassifyFragment fragment;

    public ClassifyOrderFilterListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterShow() {
        fragment.tvOrder.setText("关闭");

        Animation animationUp = AnimationUtils.loadAnimation(fragment.activity, R.anim.rotate_0_180);
        // Fill-after keeps the arrow at its rotated end state instead of snapping back when the
        // animation ends.
        animationUp.setFillAfter(true);
        fragment.ivArrowOrder.startAnimation(animationUp);
    }

    @Override
    public void onOrderSelected(BeanIdTitle bean) {
        // The comparison is by reference, so reselecting the same option object triggers no
        // refresh.
        if (fragment.selectedOrder == bean) {
            return;
        }
        fragment.selectedOrder = bean;
        fragment.refresh();
    }

    @Override
    public void onFilterHide() {
        if (fragment.selectedOrder != null) {
            fragment.tvOrder.setText(fragment.selectedOrder.getTitle());
        }

        Animation animationUp = AnimationUtils.loadAnimation(fragment.activity, R.anim.rotate_180_0);
        animationUp.setFillAfter(true);
        fragment.ivArrowOrder.startAnimation(animationUp);
    }
}
