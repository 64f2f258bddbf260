/*
 * Shows a list of BeanGame items. Each row has a video, a still thumbnail or no media, plus a game
 * icon, title, subtitle, download button and click handling. onCreate inflates the item layout
 * into a GameCollectHolder. Its bind picks the media mode from the game's video URL and thumbnail,
 * and it waits to set size and visibility until the container has been laid out. The text and
 * background colors given to the constructor are parsed again on every bind. The first holder to
 * bind is kept as currentVideoPlayer, and releaseVideo later uses it to restore the volume.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import common.view.ViewUtils;

public class GameCollectAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Media height is (container width minus 20dp in pixels) times this ratio. With a 1080px
     * container and 20dp = 60px, the height is (1080 - 60) * 0.5635 = 574.77, cut to 574.
     */
    public float videoAspectRatio = 0.5635F;
    /**
     * Set only once, from the first holder whose bind sees a non-null item, and never changed
     * after that by this class.
     */
    public JCVideoPlayerInner currentVideoPlayer;
    public String textColor;
    public String backgroundColor;

    /**
     * Both colors go through Color.parseColor on every bind, so they must be valid color strings.
     * A null or unparseable value makes bind throw.
     */
    public GameCollectAdapter(Activity activity, String backgroundColor,String textColor) {
        super(activity);
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameCollectHolder(inflateItemView(parent, R.layout.item_game_collect));
    }

    public class GameCollectHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutContainer)
        public ViewGroup layoutContainer;
        @BindView(R.id.videoPlayer)
        public JCVideoPlayerInner videoPlayer;
        @BindView(R.id.imgThumb)
        public ImageView imgThumb;
        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        public TextView tvGameName;
        @BindView(R.id.tvGameIntroduce)
        public TextView tvGameIntroduce;
        @BindView(R.id.downloadButton)
        public DownloadButton downloadButton;
        @BindView(R.id.rlGameLayout)
        public RelativeLayout rlGameLayout;

        public GameCollectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Posted so the width is read after layout. Before layout getWidth returns 0, and the
            // formula would give a negative height.
            layoutContainer.post(new Runnable() {
                @Override
                public void run() {
                    layoutContainer.getLayoutParams().height
                            = (int) ((layoutContainer.getWidth() - ViewUtils.dp2px(20)) * videoAspectRatio);
                }
            });

            imgThumb.setAdjustViewBounds(true);

            JCVideoPlayer.setSaveProgress(true);
        }

        @Override
        public void bind(int position) {
            BeanGame game = getItem(position);
            // A null item leaves the holder showing whatever it showed before.
            if (game == null) {
                return;
            }
            if(currentVideoPlayer == null) {
                currentVideoPlayer = videoPlayer;
            }
            String videoThumb = game.getVideoThumb();
            String videoUrl = game.getVideoUrl();

            itemView.setBackgroundColor(Color.parseColor(backgroundColor));
            // A non-empty video URL wins over the thumbnail. The player is shown and imgThumb
            // hidden even when a thumbnail URL exists, and that URL is passed to the player as its
            // thumb instead.
            if (!TextUtils.isEmpty(videoUrl)) {
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = layoutContainer.getLayoutParams();
                        layoutParams.height = (int)((layoutContainer.getWidth() - ViewUtils.dp2px(20)) * videoAspectRatio);
                        layoutContainer.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        imgThumb.setVisibility(View.GONE);
                        videoPlayer.setUp(videoUrl, 1, game.getTitle());
                        videoPlayer.setThumb(videoThumb);
                    }
                });
            } else if (!TextUtils.isEmpty(videoThumb)) {
                // With no video but a thumbnail, the image is loaded with rounded corners into
                // imgThumb and the player is hidden.
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = layoutContainer.getLayoutParams();
                        layoutParams.height = (int)((layoutContainer.getWidth() - ViewUtils.dp2px(20)) * videoAspectRatio);
                        layoutContainer.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.GONE);
                        imgThumb.setVisibility(View.VISIBLE);
                        ImageLoader.loadRoundImage(activity, videoThumb, imgThumb, 8, R.drawable.shape_place_holder);
                    }
                });
            }else{
                // This is also posted rather than applied at once, so it runs after any runnable
                // an earlier bind of this holder already posted to the same view.
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutContainer.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.GONE);
                        imgThumb.setVisibility(View.GONE);
                    }
                });
            }
            ImageLoader.loadRoundImage(activity, game.getTitlepic(), ivGameIcon, 10, R.drawable.shape_place_holder);
            tvGameName.setText(game.getTitle());
            tvGameIntroduce.setText(game.getYxftitle());

            // Color.parseColor runs once for each of these text views on every bind.
            TextView[] textViews = {tvGameName,tvGameIntroduce};
            for(TextView textView:textViews){
                if(textView != null){
                    textView.setTextColor(Color.parseColor(textColor));
                }
            }

            downloadButton.init(activity, game);
            // throttleFirst drops further clicks for 500 ms after the first one, so a double tap
            // opens the detail screen once.
            RxView.clicks(rlGameLayout)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, game, ivGameIcon, null, null);
                        }
                    });

            // A click on the thumbnail opens the photo viewer on videoThumb, with at most one
            // click handled per second.
            RxView.clicks(imgThumb)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            PhotoViewerActivity.start(activity, imgThumb, videoThumb);
                        }
                    });
        }
    }

    /**
     * Acts only on the player of the first bound holder, and does nothing if no item has been
     * bound yet.
     */
    public void releaseVideo() {
        if(currentVideoPlayer != null){
            currentVideoPlayer.restoreVolume();
        }
    }
}
