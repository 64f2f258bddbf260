/*
 * Reacts to the size filter panel on the category page. Opening it shows a close prompt on the
 * size label and rotates its arrow. Closing it puts back the selected size title and rotates the
 * arrow back. Choosing a new size stores it and refreshes the list.
 */
package app.lorvotra.listener;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.mjb.spqsy.R;

/**
 * 分类页大小筛选监听
 */
public class ClassifySizeFilterListener implements GameSizeFilterLayout.OnSizeSelectedListener {

    public final ClassifyFragment fragment;

    public ClassifySizeFilterListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterShow() {
        fragment.tvSize.setText("关闭");

        Animation animationUp = AnimationUtils.loadAnimation(fragment.activity, R.anim.rotate_0_180);
        // With fill-after set, the arrow stays rotated once the animation finishes.
        animationUp.setFillAfter(true);
        fragment.ivArrowSize.startAnimation(animationUp);
    }

    @Override
    public void onSizeSelected(BeanIdTitle bean) {
        // The comparison is by reference, so tapping the already selected option object causes no
        // reload.
        if (fragment.selectedSize == bean) {
            return;
        }
        fragment.selectedSize = bean;
        fragment.refresh();
    }

    @Override
    public void onFilterHide() {
        if (fragment.selectedSize != null) {
            fragment.tvSize.setText(fragment.selectedSize.getTitle());
        }

        Animation animationUp = AnimationUtils.loadAnimation(fragment.activity, R.anim.rotate_180_0);
        animationUp.setFillAfter(true);
        fragment.ivArrowSize.startAnimation(animationUp);
    }
}
