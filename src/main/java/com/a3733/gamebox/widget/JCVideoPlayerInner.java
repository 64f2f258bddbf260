/*
 * Extends the JC standard player to load the cover with Glide, to record whether the user paused
 * by tapping, and to tell a listener when the outer indicator should hide. onClick sets userPause
 * and setState clears it, and callers can read the flag through isUserPause.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mjb.spqsy.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 列表和详情里的视频播放器：封面图、记住用户是否手动暂停、控件显隐时通知指示器
 */
public class JCVideoPlayerInner extends JCVideoPlayerStandard {

    /**
     * Called on every state change; hidden is true while preparing, playing or paused.
     */
    public interface IndicatorListener {
        void onChangeIndicator(boolean hidden);
    }

    public boolean userPause;
    public IndicatorListener indicatorListener;

    public JCVideoPlayerInner(Context context) {
        super(context);
    }

    public JCVideoPlayerInner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumb(String url) {
        Glide.with(getContext()).load(url).placeholder(R.drawable.shape_place_holder).into(thumbImageView);
    }

    public boolean isUserPause() {
        return userPause;
    }

    public void setIndicatorListener(IndicatorListener indicatorListener) {
        this.indicatorListener = indicatorListener;
    }

    /**
     * 把共用播放器的音量恢复为正常
     */
    public void restoreVolume() {
        // JCMediaManager is a single shared instance, and its mediaPlayer is null until something
        // has played, hence the check.
        JCMediaManager manager = JCMediaManager.instance();
        if (manager.mediaPlayer != null) {
            manager.mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }

    @Override
    public void onClick(View v) {
        // The state is read before super.onClick, because the click itself may change
        // currentState.
        boolean wasPlaying = currentState == CURRENT_STATE_PLAYING;
        super.onClick(v);
        // 只有用户点击把正在播放的视频停下才算手动暂停
        if (wasPlaying && currentState == CURRENT_STATE_PAUSE) {
            userPause = true;
        }
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        // Playing again or returning to normal ends a manual pause, so an earlier tap does not
        // carry over to the next playback.
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_NORMAL) {
            userPause = false;
        }
        if (indicatorListener != null) {
            // 播放中控件占住底部，隐藏外面的页码指示器
            indicatorListener.onChangeIndicator(state == CURRENT_STATE_PLAYING
                    || state == CURRENT_STATE_PREPARING || state == CURRENT_STATE_PAUSE);
        }
    }
}
