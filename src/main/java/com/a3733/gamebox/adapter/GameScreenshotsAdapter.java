/*
 * Fills a horizontal strip from a game bean. setData turns the bean's video into the header holder
 * and its small and big picture lists into items, and hasVideo reports whether that header exists.
 * The host drives playback: it reports visibility through setVideoTotalyShow and onShowChange,
 * both of which rerun updateVideo. It also calls clearFullScreen and release for back presses and
 * teardown. Click callbacks report picture indices that skip the video slot.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.mjb.spqsy.R;

import app.core.AppPrefs;

import common.view.ViewUtils;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.PlaySettingsUtils;
import lib.core.base.photo.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of a game's screenshots, led by its video when it has one. The items are the
 * screenshots only; the video sits in the header slot (position 0), tagged "video". The video
 * plays (with the autoplay setting on Wi-Fi) only while it is fully shown.
 */
public class GameScreenshotsAdapter extends HMBaseAdapter<ImageInfo> {

    public interface OnItemClickedListener {
        /**
         * @param position index of the screenshot in getItems()
         */
        void onItemClicked(View view, int position);
    }

    public OnItemClickedListener onItemClickedListener;
    /**
     * Read only in bind, so it affects only rows bound after it is set.
     */
    public boolean enablePadding;
    /**
     * Created for the first game that has a video and reused by later setData calls.
     */
    public VideoHolder videoHolder;
    /**
     * Both visibility flags must be true for playback to run. shown starts true, and this one
     * starts false until the host reports full visibility.
     */
    public boolean videoTotalyShow;
    public boolean shown = true;

    public GameScreenshotsAdapter(Activity activity) {
        super(activity);
        footerEnabled = false;
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        onItemClickedListener = listener;
    }

    /**
     * Leaves a gap before the first and after the last picture.
     */
    public void setEnablePadding(boolean enablePadding) {
        this.enablePadding = enablePadding;
    }

    public void setData(BeanGame game) {
        BeanGame.VideoBean video = game == null ? null : game.getVideo();
        if (video != null && !TextUtils.isEmpty(video.getUrl())) {
            // The video view is inflated only once, so the same player object survives data
            // updates.
            if (videoHolder == null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_game_screenshot_video, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                videoHolder = new VideoHolder(view);
            }
            videoHolder.setVideo(video, game.getTitle());
            setHeaderViewHolder(videoHolder);
        } else {
            setHeaderViewHolder(null);
        }

        List<ImageInfo> images = new ArrayList<>();
        BeanGame.MorepicBean morepic = game == null ? null : game.getMorepic();
        if (morepic != null && morepic.getSmall() != null) {
            List<String> small = morepic.getSmall();
            List<String> big = morepic.getBig();
            for (int i = 0; i < small.size(); i++) {
                // Big pictures are matched to small ones by index, and a missing big one falls
                // back to the small URL. For example, three small and two big pictures give a
                // third item whose path and thumb are both the third small URL.
                String bigUrl = big != null && i < big.size() ? big.get(i) : small.get(i);
                ImageInfo info = new ImageInfo(bigUrl);
                info.setThumbPath(small.get(i));
                images.add(info);
            }
        }
        setItems(images);
    }

    public boolean hasVideo() {
        return headerViewHolder != null;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ImageHolder(inflateItemView(parent, R.layout.item_game_screenshot));
    }

    public void setVideoTotalyShow(boolean show) {
        videoTotalyShow = show;
        updateVideo();
    }

    public void onShowChange(boolean shown) {
        this.shown = shown;
        updateVideo();
    }

    public void clearFullScreen() {
        JCVideoPlayer.backPress();
    }

    public void release() {
        if (videoHolder != null) {
            JCVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * Pauses the video once it is partly hidden and goes on (or starts, when autoplay allows and no
     * other video is playing) once it is fully shown again. A video the user paused stays paused.
     */
    public final void updateVideo() {
        if (videoHolder == null) {
            return;
        }
        JCVideoPlayerInner player = videoHolder.videoPlayer;
        JCMediaManager manager = JCMediaManager.instance();
        // The player counts as holding the shared media player only when it has a texture view and
        // the manager has a media player.
        boolean ownsMedia = player.textureView != null && manager.mediaPlayer != null;
        if (!shown || !videoTotalyShow) {
            // Only a video that is really playing gets paused. Its state is set to PAUSE so that
            // the resume branch below can restart it later.
            if (player.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING && ownsMedia && manager.mediaPlayer.isPlaying()) {
                manager.mediaPlayer.pause();
                player.setState(JCVideoPlayer.CURRENT_STATE_PAUSE);
            }
            return;
        }
        // Visibility changes never undo a pause the user made.
        if (player.isUserPause()) {
            return;
        }
        if (player.currentState == JCVideoPlayer.CURRENT_STATE_PAUSE && ownsMedia) {
            manager.mediaPlayer.start();
            player.setState(JCVideoPlayer.CURRENT_STATE_PLAYING);
        } else if (player.currentState == JCVideoPlayer.CURRENT_STATE_NORMAL
                && AppPrefs.INSTANCE.isAutoPlayVideo() && PlaySettingsUtils.isWifiConnected(activity)
                && (manager.mediaPlayer == null || !manager.mediaPlayer.isPlaying())) {
            // Reached only from the untouched state, with autoplay on, Wi-Fi connected, and no
            // other media playing.
            player.startVideo();
        }
    }

    public class VideoHolder extends HMBaseViewHolder {
        public JCVideoPlayerInner videoPlayer;

        public VideoHolder(View itemView) {
            super(itemView);
            itemView.setTag("video");
            videoPlayer = itemView.findViewById(R.id.videoPlayer);
        }

        public void setVideo(BeanGame.VideoBean video, String title) {
            videoPlayer.setUp(video.getUrl(), 1, TextUtils.isEmpty(video.getTitle()) ? title : video.getTitle());
            videoPlayer.setThumb(video.getThumb());
        }

        @Override
        public void bind(int position) {
            int gap = ViewUtils.dp2px(5);
            // The video is always the first cell, so it alone takes the wider left gap. Its right
            // gap is the plain gap between cells.
            itemView.setPadding(enablePadding ? gap * 2 : 0, 0, gap, 0);
        }
    }

    public class ImageHolder extends HMBaseViewHolder {
        public ImageView ivImage;

        public ImageHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
        }

        @Override
        public void bind(int position) {
            ImageInfo item = getItem(position);
            // index skips the video slot, so when a video is present, position 1 is picture 0.
            int index = hasVideo() ? position - 1 : position;
            int gap = ViewUtils.dp2px(5);
            // With 5 dp gaps and padding on, the first picture gets 10 dp on its left when there
            // is no video. With a video, position 0 is the video, so no picture gets that gap. The
            // last picture gets 10 dp on its right and the others get 5 dp.
            int left = enablePadding && position == 0 ? gap * 2 : 0;
            int right = enablePadding && index == items.size() - 1 ? gap * 2 : gap;
            itemView.setPadding(left, 0, right, 0);
            // The thumbnail is shown when present, otherwise the full picture path.
            ImageLoader.load(activity, TextUtils.isEmpty(item.getThumbPath()) ? item.getPath() : item.getThumbPath(), ivImage);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickedListener != null && !isClickTooFast()) {
                        onItemClickedListener.onItemClicked(v, index);
                    }
                }
            });
        }
    }
}
