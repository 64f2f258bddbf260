/*
 * Puts the video chosen in the trade video dialog into the edit-trade activity, so the activity's
 * video list holds exactly the chosen URL.
 */
package app.game.box.ui.trade;

import com.a3733.gamebox.bean.BeanIxneLorVideo;
import com.a3733.gamebox.ui.ixnelor.IxneLorEditTradeActivity;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;

/**
 * 选好的交易视频替换原来的视频
 */
public class TradeVideoListener implements TradeVideoDialog.OnTradeVideoListener {

    public final IxneLorEditTradeActivity activity;

    public TradeVideoListener(IxneLorEditTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BeanIxneLorVideo video) {
        activity.selectedVideoUrl = video.getVideoUrl();
        // Clearing first keeps the list to one entry, so a new pick replaces the old video instead
        // of adding a second.
        activity.videoUrls.clear();
        activity.videoUrls.add(activity.selectedVideoUrl);
        // The adapter shows videoUrls, so it must be told after the list changes.
        activity.videoAdapter.notifyDataSetChanged();
    }
}
