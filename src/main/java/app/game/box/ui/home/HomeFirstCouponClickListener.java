/*
 * Click handler for the home fragment's first-coupon icon. It opens the coupon dialog on the
 * fragment's activity, then hides the icon with GONE so it takes no space.
 */
package app.game.box.ui.home;

import android.view.View;

import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;
import com.a3733.gamebox.widget.dialog.IndexFirstReceiveCouponDialog;

import io.reactivex.functions.Consumer;

/**
 * 首页首充代金券浮动图标的点击：弹出首充券对话框并隐藏图标
 */
public class HomeFirstCouponClickListener implements Consumer<Object> {

    public final MainHomePageFragment fragment;

    public HomeFirstCouponClickListener(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        new IndexFirstReceiveCouponDialog(MainHomePageFragment.getAttachedActivity(fragment)).show();
        fragment.ivFirstReceiveCoupon.setVisibility(View.GONE);
    }
}
