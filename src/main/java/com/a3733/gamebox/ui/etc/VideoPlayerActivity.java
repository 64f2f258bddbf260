/*
 * Plays one video full screen. start checks the bean, puts it and the landscape flag in the
 * intent, and scales up from the thumbnail when the thumbnail has been laid out. initBeforeLayout
 * reads both extras and requests landscape before the layout is set. onCreate goes fullscreen,
 * sets up the player and starts playback. onPause releases every JCVideoPlayer, and back goes to
 * the player first.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;
import com.mjb.spqsy.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import lib.common.base.image.ImageLoader;
import lib.util.ToastUtils;

/**
 * 全屏播放一个视频（游戏视频、平台介绍），打开即播放
 */
public class VideoPlayerActivity extends BaseActivity {

    /**
     * Extra keys shared by start and initBeforeLayout. The bean is read back with
     * getSerializableExtra.
     */
    public static final String KEY_VIDEO = "video";
    public static final String KEY_LANDSCAPE = "landscape";

    public JCVideoPlayerStandard videoPlayer;
    public View ivBack;

    public BeanGame.VideoBean videoBean;
    public boolean landscape;

    /**
     * @param thumb     放大动画的起点，可为 null
     * @param landscape true 时横屏播放
     */
    public static void start(Activity activity, View thumb, BeanGame.VideoBean videoBean, boolean landscape) {
        // Checked before launching so the screen never opens with nothing to play. onCreate
        // repeats the check for any other launch path.
        if (videoBean == null || TextUtils.isEmpty(videoBean.getUrl())) {
            ToastUtils.show(activity, "视频地址为空");
            return;
        }
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(KEY_VIDEO, videoBean);
        intent.putExtra(KEY_LANDSCAPE, landscape);
        // getWidth() stays 0 until the thumbnail is laid out; a zero-size start rect falls back to
        // the plain start.
        if (thumb != null && thumb.getWidth() > 0) {
            // The scale-up starts from the thumbnail's own bounds: offset 0,0 inside the view,
            // sized to its width and height.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(thumb,
                    0, 0, thumb.getWidth(), thumb.getHeight());
            ContextCompat.startActivity(activity, intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        if (intent != null) {
            videoBean = (BeanGame.VideoBean) intent.getSerializableExtra(KEY_VIDEO);
            landscape = intent.getBooleanExtra(KEY_LANDSCAPE, false);
        }
        // No orientation is requested on API 26 (O) exactly, so there the video plays in the
        // device's current orientation even when landscape is true.
        if (landscape && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Swipe-back and status-bar handling from BaseActivity are both switched off for the
     * fullscreen player.
     */
    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // An intent without a usable URL closes the screen before any view is looked up.
        if (videoBean == null || TextUtils.isEmpty(videoBean.getUrl())) {
            finish();
            return;
        }

        videoPlayer = findViewById(R.id.videoPlayer);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        videoPlayer.setUp(videoBean.getUrl(), 0, videoBean.getTitle());
        // The thumbnail loads only when the bean has one. Playback starts right after either way.
        if (!TextUtils.isEmpty(videoBean.getThumb())) {
            ImageLoader.loadImage(self, videoBean.getThumb(), videoPlayer.thumbImageView);
        }
        videoPlayer.startVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player, not just this one, so playback stops whenever the screen is
        // covered or closed. Nothing here restarts it on resume.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When backPress() returns true the player has handled the key itself, and the activity
        // stays. The ivBack button goes through this same path.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
