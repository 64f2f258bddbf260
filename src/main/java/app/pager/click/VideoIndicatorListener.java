/*
 * Forwards the video player's indicator callbacks from a trade image pager holder to its host
 * activity, passing the player's hidden flag on unchanged.
 */
package app.pager.click;

import com.a3733.gamebox.adapter.pageradapter.TradeImageViewPagerAdapter;
import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;

public class VideoIndicatorListener implements JCVideoPlayerInner.IndicatorListener {
    public final TradeImageViewPagerAdapter.ImageHolder holder;

    public VideoIndicatorListener(TradeImageViewPagerAdapter.ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChangeIndicator(boolean hidden) {
        // Only a IxneLorDetailActivity host receives indicator changes. In any other activity the
        // visibility change is dropped.
        if (holder.outer.activity instanceof IxneLorDetailActivity) {
            IxneLorDetailActivity activity = (IxneLorDetailActivity) holder.outer.activity;
            activity.changeIndicator(hidden);
        }
    }
}
