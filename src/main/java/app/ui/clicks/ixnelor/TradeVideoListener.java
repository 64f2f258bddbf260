/*
 * Takes the chosen BeanIxneLorVideo and stores its url in two places on the fragment, videoUrl and
 * the videos list; VideoDeleteListener clears both together.
 */
package app.ui.clicks.ixnelor;

import com.a3733.gamebox.bean.BeanIxneLorVideo;
import com.a3733.gamebox.ui.ixnelor.SellIxneLorFragment;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;

/**
 * 选好的交易视频放进卖号表单（只保留一个）
 */
public class TradeVideoListener implements TradeVideoDialog.OnTradeVideoListener {

    public final SellIxneLorFragment fragment;

    public TradeVideoListener(SellIxneLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(BeanIxneLorVideo video) {
        fragment.videoUrl = video.getVideoUrl();
        // Clearing first keeps videos at one entry, however often a video is picked.
        fragment.videos.clear();
        fragment.videos.add(fragment.videoUrl);
        fragment.videoAdapter.notifyDataSetChanged();
    }
}
