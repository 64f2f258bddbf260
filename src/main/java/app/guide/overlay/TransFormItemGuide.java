/*
 * Lays out a guide overlay by placing four images next to an anchor view and an item view, using
 * their on-screen positions, then wires a "got it" button that removes the overlay and saves a
 * preference flag. Everything happens in run(), which reads window locations and view heights. It
 * therefore needs the anchor, item and overlay views to be laid out already; before layout those
 * values are zero and every image stacks near the top. The guide object passed to the constructor
 * is not stored.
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

public class TransFormItemGuide implements Runnable {

    /**
     * The parent that holds rootView; the click handler removes rootView from it to dismiss the
     * guide.
     */
    final ViewGroup container;
    final View rootView;
    final View anchorView;
    final View itemView;

    public TransFormItemGuide(TransFormGuide transFormGuide, View rootView, View anchorView,
                              View itemView, ViewGroup container) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.itemView = itemView;
        this.container = container;
    }

    @Override
    public void run() {
        ImageView ivTransFormPointTips = rootView.findViewById(R.id.ivTransFormPointTips);
        ImageView ivTransFormPoint = rootView.findViewById(R.id.ivTransFormPoint);
        ImageView ivTransFormItem = rootView.findViewById(R.id.ivTransFormItem);
        ImageView ivTransFormItemTips = rootView.findViewById(R.id.ivTransFormItemTips);
        ImageView ivToKnow = rootView.findViewById(R.id.ivTransFormToKnow);

        // getLocationInWindow fills x at index 0 and y at index 1; only the y values are used
        // below, because all four images are centred horizontally or anchored to a sibling.
        int[] position = new int[2];
        anchorView.getLocationInWindow(position);
        int[] itemPosition = new int[2];
        itemView.getLocationInWindow(itemPosition);

        RelativeLayout.LayoutParams pointParams = (RelativeLayout.LayoutParams) ivTransFormPoint.getLayoutParams();
        // The point image's top margin is set to the anchor's window y, so the point lines up with
        // the anchor's top edge.
        pointParams.topMargin = position[1];
        pointParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ivTransFormPoint.setLayoutParams(pointParams);

        RelativeLayout.LayoutParams pointTipsParams = (RelativeLayout.LayoutParams) ivTransFormPointTips.getLayoutParams();
        // The tips image is placed so that its bottom edge sits at the point's vertical centre.
        // For example, with an anchor y of 400, a point height of 60 and a tips height of 100, the
        // margin is 400 + 30 - 100 = 330.
        pointTipsParams.topMargin = position[1] + ivTransFormPoint.getHeight() / 2 -
                ivTransFormPointTips.getHeight();
        pointTipsParams.addRule(RelativeLayout.LEFT_OF, ivTransFormPoint.getId());
        // A negative right margin pulls the tips image 15dp past the LEFT_OF edge, so it overlaps
        // the point slightly instead of leaving a gap.
        pointTipsParams.rightMargin = -ViewUtils.dp2px(15.0F);
        ivTransFormPointTips.setLayoutParams(pointTipsParams);

        RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) ivTransFormItem.getLayoutParams();
        // The item highlight starts 10dp below the item view's top.
        itemParams.topMargin = itemPosition[1] + ViewUtils.dp2px(10.0F);
        itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ivTransFormItem.setLayoutParams(itemParams);

        RelativeLayout.LayoutParams itemTipsParams = (RelativeLayout.LayoutParams) ivTransFormItemTips.getLayoutParams();
        // The item tips go below the highlight, with a 20dp gap after its height. For example, an
        // item y of 800, a highlight height of 200 and 20dp at 60px give a margin of 1060.
        itemTipsParams.topMargin = itemPosition[1] + ivTransFormItem.getHeight() +
                ViewUtils.dp2px(20.0F);
        itemTipsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ivTransFormItemTips.setLayoutParams(itemTipsParams);

        // throttleFirst passes the first click and drops any others within the next 100 ms, so a
        // quick double tap does not run the removal twice.
        RxView.clicks(ivToKnow).throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        container.removeView(rootView);
                        // false is written under the activity-guide key; TransFormTipsGuide uses a
                        // separate key for its own guide.
                        StringUtils.putBoolean(AppPrefs.INSTANCE.preferences,
                                "show_trans_form_activity_guide", false);
                    }
                });
    }
}
