/*
 * Shares the fragment's videoUrl, videos and videoAdapter with TradeVideoListener: that class
 * fills them, and this one empties them after a confirm dialog.
 */
package app.ui.clicks.ixnelor;

import android.content.DialogInterface;
import android.view.View;

import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.ui.ixnelor.SellIxneLorFragment;

import common.view.ViewUtils;

/**
 * 卖号视频格子：删除角标去掉已选视频，其余点击打开选择视频框
 */
public class VideoDeleteListener implements PhotoAdapter.PhotoActionListener {

    public final SellIxneLorFragment fragment;

    public VideoDeleteListener(SellIxneLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemAction(View view, int position, boolean isDelete) {
        // Any tap that is not a delete, including one on a cell that already holds a video, opens
        // the dialog; a new pick then replaces the current video.
        if (!isDelete) {
            SellIxneLorFragment.showTradeVideoDialog(fragment);
            return false;
        }
        ViewUtils.showConfirmDialog(SellIxneLorFragment.getHostActivity(fragment), "删除视频？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // videos and videoUrl are cleared together, so the form keeps no url that the grid
                // no longer shows.
                fragment.videos.clear();
                fragment.videoUrl = null;
                fragment.videoAdapter.notifyDataSetChanged();
            }
        });
        return false;
    }
}
