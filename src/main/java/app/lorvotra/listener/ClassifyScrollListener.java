/*
 * Starts an inline video on the category page when its list stops scrolling. This happens only
 * while the fragment is on the recommendation tab. It finds the last fully visible row and skips
 * that row if it was already handled. It then starts the row's video player if the player is
 * visible, the device is on Wi-Fi and the auto-play preference is on.
 */
package app.lorvotra.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppPrefs;

import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.mjb.spqsy.R;

import lib.common.base.util.PlaySettingsUtils;

/**
 * 分类页滚动监听
 */
public class ClassifyScrollListener extends RecyclerView.OnScrollListener {

    public final ClassifyFragment fragment;
    public final LinearLayoutManager layoutManager;
    /**
     * The last fully visible adapter position already acted on; -1 means none yet, so the first
     * idle state with a fully visible row proceeds.
     */
    public int lastPosition = -1;

    public ClassifyScrollListener(ClassifyFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 在推荐标签页面下播放视频
        if (!fragment.isRecommend) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (layoutManager == null) {
                return;
            }
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int endPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // 避免重复触发
            if (endPosition == lastPosition) {
                return;
            }
            lastPosition = endPosition;
            // Converts the adapter position to a child index among the attached views; for
            // example, a first visible position of 12 and a last complete position of 14 give
            // child 2.
            int position = endPosition - firstVisibleItem;

            if (layoutManager != null && layoutManager.getChildAt(position) != null &&
                    layoutManager.getChildAt(position).findViewById(R.id.videoPlayer) != null) {
                JCVideoPlayerInner cubeVideo = layoutManager.getChildAt(position).findViewById(R.id.videoPlayer);
                if (cubeVideo.getVisibility() == View.VISIBLE) {
                    boolean isWifi = PlaySettingsUtils.isWifiConnected(fragment.activity);
                    boolean isAutoPlay = AppPrefs.INSTANCE.isAutoPlayVideo();
                    if (isWifi && isAutoPlay) {
                        cubeVideo.startVideo();
                    }
                }
            }
        }
    }
}
