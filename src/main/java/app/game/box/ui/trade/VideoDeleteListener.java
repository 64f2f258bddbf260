/*
 * Handles taps on the video cell of the edit-trade screen. A plain tap opens the video picker
 * dialog. A tap on the delete badge asks for confirmation, then empties the video list and the
 * selected URL.
 */
package app.game.box.ui.trade;

import android.content.DialogInterface;
import android.view.View;

import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.ui.ixnelor.IxneLorEditTradeActivity;

import common.view.ViewUtils;

/**
 * 编辑交易的视频格子：删除角标去掉视频，其余点击打开选择视频框
 */
public class VideoDeleteListener implements PhotoAdapter.PhotoActionListener {

    public final IxneLorEditTradeActivity activity;

    public VideoDeleteListener(IxneLorEditTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemAction(View view, int position, boolean isDelete) {
        if (!isDelete) {
            IxneLorEditTradeActivity.showTradeVideoDialog(activity);
            return false;
        }
        ViewUtils.showConfirmDialog(IxneLorEditTradeActivity.getActivityForDialog(activity), "删除视频？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing both the list and selectedVideoUrl keeps them in step, since
                // TradeVideoListener always sets them together.
                activity.videoUrls.clear();
                activity.selectedVideoUrl = null;
                activity.videoAdapter.notifyDataSetChanged();
            }
        });
        return false;
    }
}
