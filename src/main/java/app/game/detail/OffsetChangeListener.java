/*
 * Drives the detail header from the app bar's collapse offset: it fades the top title, pauses or
 * resumes the shared video player, resizes the arrow layout near full collapse and reports the
 * visible header height to the detail fragment. verticalOffset runs from 0 when expanded to minus
 * totalScrollRange when collapsed, and arrowExpanded is the only state kept between calls.
 */
package app.game.detail;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.google.android.material.appbar.AppBarLayout;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

public class OffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public final GameDetailActivity activity;
    /**
     * True while the arrow layout is being resized near collapse. It lets the height be reset to
     * DEFAULT_TOP_LENGTH once, on the first offset after leaving that zone.
     */
    public boolean arrowExpanded;

    public OffsetChangeListener(GameDetailActivity activity) {
        this.activity = activity;
        arrowExpanded = false;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int appBarHeightX = appBarLayout.getTotalScrollRange();
        boolean isAppBarHeightZero = (appBarHeightX == 0);
        // When there is no scroll range, a title exists and full mode is off, the title is only
        // hidden. The same conditions guard the alpha division below, so it never divides by zero.
        if (isAppBarHeightZero && (activity.tvTopTitle != null) && !activity.isFullFlag) {
            activity.tvTopTitle.setAlpha(0.0f);
        }
        else {
            if (activity.tvTopTitle != null && !activity.isFullFlag) {
                // This uses integer arithmetic: an offset of -10 with a range of 300 gives
                // -1000/300 = -3, then 3 × 0.03 = 0.09 alpha, while full collapse gives 100 × 0.03
                // = 3.
                float alpha = verticalOffset * 100 / appBarHeightX;
                alpha = Math.abs(alpha);
                alpha = 0.03f * alpha;
                activity.tvTopTitle.setAlpha(alpha);
            }

            // Beyond 110 px of scroll a playing video is paused. Nearer the top it is restarted,
            // unless the user paused it, videoPaused is set or the game has no video URL; media
            // player exceptions are swallowed.
            if (Math.abs(verticalOffset) > 110) {
                try {
                    if (!JCMediaManager.instance().isReleased() && JCMediaManager.instance().mediaPlayer != null && JCMediaManager.instance().mediaPlayer.isPlaying()) {
                        JCMediaManager.instance().mediaPlayer.pause();
                    }
                } catch (Exception ignore) {}
            } else {
                if (activity.videoPlayer != null && activity.videoPlayer.isUserPause()) {
                    // Returning here also skips the arrow resize and the fragment update for this
                    // offset.
                    return;
                }
                try {
                    if (!activity.videoPaused && activity.game != null) {
                        String videoUrl = activity.game.getVideoUrl();
                        if (!TextUtils.isEmpty(videoUrl) && !JCMediaManager.instance().isReleased() && JCMediaManager.instance().mediaPlayer != null && !JCMediaManager.instance().mediaPlayer.isPlaying()) {
                            JCMediaManager.instance().mediaPlayer.start();
                        }
                    }
                } catch (Exception ignore) {}
            }

            float appBarHeight = Math.abs(verticalOffset);
            float showHeight = appBarHeightX - appBarHeight;
            if (activity.layoutArrow != null) {
                // Within one title bar height of full collapse, the arrow height moves linearly
                // from DEFAULT_TOP_LENGTH up to MIN_TOP_LENGTH. With titleBar 120, tab 40 and showHeight
                // 60: 0.5 × 80 + 40 = 80.
                if (showHeight <= activity.MIN_TOP_LENGTH) {
                    arrowExpanded = true;
                    float toggleHeight = 1f - showHeight / (float) activity.MIN_TOP_LENGTH;
                    int height = (int) (toggleHeight * (activity.MIN_TOP_LENGTH - activity.DEFAULT_TOP_LENGTH)) + activity.DEFAULT_TOP_LENGTH;
                    ViewGroup.LayoutParams lp = activity.layoutArrow.getLayoutParams();
                    if (lp.height != height) {
                        activity.layoutArrow.getLayoutParams().height = height;
                        activity.layoutArrow.requestLayout();
                    }
                } else if (arrowExpanded) {
                    // Leaving the collapse zone restores the default height once; later offsets in
                    // the open range take the plain branch and touch no layout.
                    arrowExpanded = false;
                    activity.layoutArrow.getLayoutParams().height = activity.DEFAULT_TOP_LENGTH;
                    activity.layoutArrow.requestLayout();
                } else {
                    arrowExpanded = false;
                }
            }

            // Only the first page's fragment receives showHeight, the header height still visible,
            // and only while the window has focus.
            if (activity.hasWindowFocus() && activity.viewPager != null && activity.viewPager.getCurrentItem() == 0 && activity.gameDetailFragment != null) {
                activity.gameDetailFragment.onLayoutChange(showHeight);
            }
        }
    }

}
