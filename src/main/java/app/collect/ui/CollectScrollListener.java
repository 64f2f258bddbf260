/*
 * Auto-plays a video in the collection list when scrolling stops. It finds the last fully visible
 * item, locates its video player and starts it only if the player is visible, the device is on
 * Wi-Fi and the auto-play setting is on.
 */
package app.collect.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppPrefs;

import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.mjb.spqsy.R;

import lib.common.base.util.PlaySettingsUtils;

public class CollectScrollListener extends RecyclerView.OnScrollListener {

    private final GameCollectMainActivity activity;
    private final LinearLayoutManager manager;
    /**
     * Starts at -1 so the first idle state is handled. Stopping again on the same last fully
     * visible item returns early, so the video is not restarted.
     */
    private int lastPosition = -1;

    public CollectScrollListener(GameCollectMainActivity activity, LinearLayoutManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so this work runs once scrolling has stopped, not
        // during the scroll.
        if (newState == 0) {
            if (manager != null) {
                int firstPosition = manager.findFirstVisibleItemPosition();
                manager.findLastVisibleItemPosition();
                int lastCompletelyVisiblePosition = manager.findLastCompletelyVisibleItemPosition();
                if (lastCompletelyVisiblePosition == lastPosition) {
                    return;
                }
                // Recorded before the video checks, so an item without a video also counts as
                // handled.
                lastPosition = lastCompletelyVisiblePosition;
                // Adapter positions become a child index by subtracting the first visible
                // position. For example, first 4 and last fully visible 6 give child 2.
                int index = lastCompletelyVisiblePosition - firstPosition;
                // start the video of the last fully visible item
                if (manager != null) {
                    if (manager.getChildAt(index) != null) {
                        if (manager.getChildAt(index).findViewById(R.id.videoPlayer) != null) {
                            JCVideoPlayerInner tvContent = (JCVideoPlayerInner) manager.getChildAt(index).findViewById(R.id.videoPlayer);

                            if (tvContent.getVisibility() == View.VISIBLE) {
                                boolean isAutoPlay = PlaySettingsUtils.isWifiConnected(GameCollectMainActivity.activityOf(activity));
                                boolean isOk = AppPrefs.INSTANCE.isAutoPlayVideo();
                                if (isAutoPlay && isOk)
                                    tvContent.startVideo();
                            }

                        }
                    }
                }
            }
        }
    }
}
