/*
 * Binds video-tab rows (cover, title, publisher avatar and name, play count) and opens
 * VideoPlayerActivity when the cover is tapped. getPlayUrl is static and reads only its argument
 * to pick a stream address from the bean's nested URL lists. The click handler copies title,
 * chosen URL and cover into a BeanGame.VideoBean, so the player gets a bean of its own type rather
 * than JBeanVideo.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanVideo;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 视频 Tab 的列表：封面、标题、发布者和播放次数，点封面全屏播放
 */
public class VideoTabAdapter extends HMBaseAdapter<JBeanVideo.DataBean> {

    public VideoTabAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_video_tab));
    }

    /**
     * 优先用标记为默认的清晰度，没有就用第一个地址
     */
    public static String getPlayUrl(JBeanVideo.DataBean video) {
        // Walks videoUrls in order and returns the first URL of the first entry that has isDefault
        // == 1 and a non-empty list; failing that, it returns the first of info.getUrls().
        // Example: entries [{isDefault 0}, {isDefault 1, urls [u1, u2]}] return u1, while no
        // flagged entry with urls [u3] returns u3. It returns null when there is no video info or
        // no URL anywhere.
        JBeanVideo.DataBean.VideoInfoBean info = video.getVideoInfo();
        if (info == null) {
            return null;
        }
        List<JBeanVideo.DataBean.VideoInfoBean.VideoUrlsBean> videoUrls = info.getVideoUrls();
        if (videoUrls != null) {
            for (JBeanVideo.DataBean.VideoInfoBean.VideoUrlsBean videoUrl : videoUrls) {
                if (videoUrl.getIsDefault() == 1 && videoUrl.getUrls() != null && !videoUrl.getUrls().isEmpty()) {
                    return videoUrl.getUrls().get(0);
                }
            }
        }
        List<String> urls = info.getUrls();
        return urls != null && !urls.isEmpty() ? urls.get(0) : null;
    }

    public class ViewHolder extends HMBaseViewHolder {
        public ImageView ivCover;
        public TextView tvTitle;
        public ImageView ivAvatar;
        public TextView tvAuthor;
        public TextView tvPlayCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvAuthor = itemView.findViewById(R.id.tvAuthor);
            tvPlayCount = itemView.findViewById(R.id.tvPlayCount);
        }

        @Override
        public void bind(int position) {
            final JBeanVideo.DataBean video = getItem(position);
            ImageLoader.load(activity, video.getCover(), ivCover);
            tvTitle.setText(video.getTitle());
            JBeanVideo.DataBean.MAccountBean account = video.getMAccount();
            // Without an account, the author name is set to empty text.
            if (account != null) {
                ImageLoader.load(activity, account.getImg(), ivAvatar);
                tvAuthor.setText(account.getName());
            } else {
                tvAuthor.setText("");
            }
            // Shows the raw count followed by the play suffix, for example 1200 followed by "次播放",
            // with no abbreviation.
            tvPlayCount.setText(video.getPlayCount() + "次播放");

            // The 500 ms throttle stops a quick double tap from starting the player twice.
            RxView.clicks(ivCover).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    BeanGame.VideoBean videoBean = new BeanGame.VideoBean();
                    videoBean.setTitle(video.getTitle());
                    // getPlayUrl may return null here when the video has no usable address.
                    videoBean.setUrl(getPlayUrl(video));
                    videoBean.setThumb(video.getCover());
                    // The cover view is passed along with the bean, so the player is started from
                    // the tapped image.
                    VideoPlayerActivity.start(activity, ivCover, videoBean, false);
                }
            });
        }
    }
}
