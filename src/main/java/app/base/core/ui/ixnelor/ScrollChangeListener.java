/*
 * Watches the detail page's scroll position and calls IxneLorDetailActivity.controlVideoPlayback
 * only when the image area crosses out of view or back into it.
 */
package app.base.core.ui.ixnelor;

import androidx.core.widget.NestedScrollView;

import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;

/**
 * 详情页滚动：图片/视频区滚出屏幕时暂停视频，滚回来时继续（用户手动暂停的除外）
 */
public class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    public final IxneLorDetailActivity activity;

    public ScrollChangeListener(IxneLorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only pages with a video that are showing pager item 0 are tracked.
        if (!activity.hasVideo || activity.viewPager.getCurrentItem() != 0) {
            return;
        }
        int height = activity.flViewPagerLayout.getHeight();
        // The area counts as hidden once the scroll reaches its full height; e.g. a 600-pixel area
        // scrolled from 590 to 610 flips to hidden and makes one call, while 610 to 700 makes
        // none.
        boolean hidden = scrollY >= height;
        boolean wasHidden = oldScrollY >= height;
        if (hidden != wasHidden) {
            IxneLorDetailActivity.controlVideoPlayback(activity, hidden);
        }
    }
}
