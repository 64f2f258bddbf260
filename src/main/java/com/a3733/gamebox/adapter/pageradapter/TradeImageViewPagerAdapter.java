/*
 * Builds pager pages for a trade's media: an optional video first, then one page per screenshot.
 * setTradeData or setOrderData stores the activity and calls setData; this must happen before the
 * pager asks for pages, because instantiateItem inflates with that activity. Each page is an
 * ImageHolder on item_trade_image_pager that shows either the video player or the cover image
 * pair. bindVideo also records its player in videoPlayer so the host can reach it through
 * getVideoPlayer.
 */
package com.a3733.gamebox.adapter.pageradapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.a3733.gamebox.bean.BeanIxneLorOrder;
import com.a3733.gamebox.bean.BeanIxneLorTrade;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.pager.click.CoverBlurLoadListener;
import app.pager.click.ImageViewerClick;
import app.pager.click.VideoIndicatorListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 小号详情的图片翻页：有视频时第 0 页是视频，其后每页一张截图；点图片打开大图
 */
public class TradeImageViewPagerAdapter extends PagerAdapter {

    public Activity activity;
    public List<String> imageUrls = new ArrayList<>();
    public String videoUrl;
    /**
     * Player of the video page, set by bindVideo; it stays null until that page is created, and
     * always when there is no video.
     */
    public JCVideoPlayerInner videoPlayer;
    /**
     * 竖图时留边并用模糊图铺满背景，否则拉满
     */
    public boolean showBlur;

    /**
     * 买家订单：图片取自下单时的交易快照
     */
    public void setOrderData(Activity activity, BeanIxneLorOrder order) {
        this.activity = activity;
        BeanTradeSnapShot snapShot = order.getTradeSnapshot();
        // A missing snapshot gives no images, leaving only the video page if the order has one.
        setData(snapShot != null ? snapShot.getImages() : null, order.getVideoUrl());
    }

    public void setTradeData(Activity activity, BeanIxneLorTrade trade) {
        this.activity = activity;
        setData(trade.getImages(), trade.getVideoUrl());
    }

    public final void setData(List<String> images, String videoUrl) {
        // Null images become an empty list; a non-null list is kept as the caller's own reference.
        imageUrls = images == null ? new ArrayList<String>() : images;
        this.videoUrl = videoUrl;
        notifyDataSetChanged();
    }

    public JCVideoPlayerInner getVideoPlayer() {
        return videoPlayer;
    }

    public boolean hasVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    @Override
    public int getCount() {
        // Example: 3 images and a video give 4 pages, 3 images without a video give 3, and nothing
        // at all gives 0.
        return imageUrls.size() + (hasVideo() ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ImageHolder) object).itemView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageHolder holder = new ImageHolder(View.inflate(activity, R.layout.item_trade_image_pager, null));
        if (hasVideo()) {
            // With a video, page 0 is the player and page n shows imageUrls[n-1], so page 2 shows
            // the second screenshot.
            if (position == 0) {
                holder.bindVideo();
            } else {
                holder.bindImage(imageUrls.get(position - 1));
            }
        } else {
            holder.bindImage(imageUrls.get(position));
        }
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ImageHolder) object).itemView);
    }

    @Override
    public int getItemPosition(Object object) {
        // 视频页保持不动，图片页在 showBlur 改变后重建
        return ((ImageHolder) object).isVideo ? POSITION_UNCHANGED : POSITION_NONE;
    }

    public class ImageHolder {

        public final TradeImageViewPagerAdapter outer = TradeImageViewPagerAdapter.this;
        public View itemView;
        public ImageView ivCover;
        public ImageView ivCoverBlur;
        public JCVideoPlayerInner player;
        /**
         * Set by bindVideo or bindImage; getItemPosition reads it to decide whether the page
         * survives notifyDataSetChanged.
         */
        public boolean isVideo;

        public ImageHolder(View itemView) {
            this.itemView = itemView;
            ivCover = itemView.findViewById(R.id.ivCover);
            ivCoverBlur = itemView.findViewById(R.id.ivCoverBlur);
            player = itemView.findViewById(R.id.videoPlayer);
        }

        public void bindVideo() {
            isVideo = true;
            ivCover.setVisibility(View.GONE);
            ivCoverBlur.setVisibility(View.GONE);
            player.setVisibility(View.VISIBLE);
            player.setUp(videoUrl, 0, "");
            if (!imageUrls.isEmpty()) {
                // The first screenshot doubles as the video's thumbnail; with no images, no thumb
                // is set here.
                player.setThumb(imageUrls.get(0));
            }
            player.setIndicatorListener(new VideoIndicatorListener(this));
            // Recorded on the adapter so the host can reach the player; a later video page
            // replaces it.
            videoPlayer = player;
            // Taps on the video thumbnail go to ImageViewerClick with true and the video URL,
            // while image pages pass false and their own URL.
            RxView.clicks(player.thumbImageView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new ImageViewerClick(this, true, videoUrl));
        }

        public void bindImage(String url) {
            isVideo = false;
            player.setVisibility(View.GONE);
            ivCover.setVisibility(View.VISIBLE);
            Glide.with(activity).load(url)
                    .placeholder(R.drawable.shape_place_holder)
                    .listener(new CoverBlurLoadListener(this, ivCover, ivCoverBlur))
                    .into(ivCover);
            RxView.clicks(ivCover)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new ImageViewerClick(this, false, url));
        }
    }
}
