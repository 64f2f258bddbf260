/*
 * Positions a two-image guide overlay over an anchor view, with an icon centred on the anchor and
 * a tips image resting just above it, then wires a "got it" button that removes the overlay and
 * saves a preference flag. run() reads the anchor's window location and the views' widths and
 * heights, so all of them must already be laid out; otherwise those values are zero. The guide
 * object passed to the constructor is not stored.
 */
package app.guide.overlay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.core.AppPrefs;
import common.view.ViewUtils;
import common.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TransFormTipsGuide implements Runnable {

    final ViewGroup container;
    final View rootView;
    final View anchorView;

    public TransFormTipsGuide(TransFormGuide transFormGuide, View rootView, View anchorView,
                              ViewGroup container) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.container = container;
    }

    @Override
    public void run() {
        View ivMineTips = rootView.findViewById(R.id.ivTransFormTips);
        ImageView ivMineIcon = rootView.findViewById(R.id.ivTransFormIcon);
        View ivToKnow = rootView.findViewById(R.id.ivTransFormToKnow);

        int[] position = new int[2];
        anchorView.getLocationInWindow(position);

        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) ivMineIcon.getLayoutParams();
        // This centres the icon horizontally on the anchor. For example, an anchor at x 100 with
        // width 200 and an icon width of 80 gives 100 + (200 - 80) / 2 = 160.
        iconParams.leftMargin = position[0] + (anchorView.getWidth() - ivMineIcon.getWidth()) / 2;
        // The icon starts 7dp above the anchor's top.
        iconParams.topMargin = position[1] - ViewUtils.dp2px(7.0F);
        ivMineIcon.setLayoutParams(iconParams);

        RelativeLayout.LayoutParams tipsParams = (RelativeLayout.LayoutParams) ivMineTips.getLayoutParams();
        // Subtracting the tips height puts the tips image's bottom edge exactly at the anchor's
        // top.
        tipsParams.topMargin = position[1] - ivMineTips.getHeight();
        ivMineTips.setLayoutParams(tipsParams);

        // The 1000 ms throttle drops repeat taps for a full second after the first, which is
        // longer than the 100 ms used by the item guide.
        RxView.clicks(ivToKnow).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        container.removeView(rootView);
                        StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "show_trans_form_mine_guide", false);
                    }
                });
    }
}
