/*
 * Binds community posts into rows that show the author, time, text, images and like/comment
 * counts, and opens Dynamic2SquareDetailActivity with the post id on tap. Each image URL string is
 * wrapped in an ImageInfo for NineImageAdapter, and the image grid is hidden when a post has none.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.index.Dynamic2SquareDetailActivity;
import com.a3733.gamebox.widget.NineView;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;
import lib.core.base.photo.ImageInfo;

import app.main.core.adapter.NineImageAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 社区动态列表：发布者、时间、内容、图片和点赞/评论数，点一条进动态详情
 */
public class Dynamic2SquareAdapter extends HMBaseAdapter<JBeandDynamic.DataBean.Dynamic2SquareBean> {

    public Dynamic2SquareAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_dynamic_square));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public ImageView ivAvatar;
        public TextView tvNickname;
        public TextView tvTime;
        public TextView tvContent;
        public NineView nineView;
        public TextView tvSupport;
        public TextView tvComment;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvContent = itemView.findViewById(R.id.tvContent);
            nineView = itemView.findViewById(R.id.nineView);
            tvSupport = itemView.findViewById(R.id.tvSupport);
            tvComment = itemView.findViewById(R.id.tvComment);
        }

        @Override
        public void bind(int position) {
            final JBeandDynamic.DataBean.Dynamic2SquareBean item = getItem(position);
            JBeandDynamic.DataBean.Dynamic2SquareBean.UserBean user = item.getUser();
            // Without a user, the avatar falls back to the default image, so a recycled row does
            // not keep the previous author's picture.
            if (user != null) {
                ImageLoader.load(activity, user.getAvatar(), ivAvatar);
                tvNickname.setText(user.getNickname());
            } else {
                ivAvatar.setImageResource(R.mipmap.img_user_default);
                tvNickname.setText("");
            }
            // A create time of 0 or less leaves the time blank.
            tvTime.setText(item.getCreateTime() > 0 ? DateUtils.formatTime(activity, item.getCreateTime()) : "");
            tvContent.setText(item.getContent());

            // Wraps each URL string in the ImageInfo type that NineImageAdapter takes here. A null
            // list gives an empty grid.
            ArrayList<ImageInfo> images = new ArrayList<>();
            if (item.getImages() != null) {
                for (String image : item.getImages()) {
                    images.add(new ImageInfo(image));
                }
            }
            // A post with no images hides the grid, so a text-only post leaves no empty gap.
            nineView.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
            nineView.setAdapter(new NineImageAdapter(activity, images));

            // Liked posts read 已赞 and others 点赞, followed by the count. For example, a liked post
            // with 8 supports reads "已赞 8".
            tvSupport.setText((item.isIsSupport() ? "已赞 " : "点赞 ") + item.getSupportCount());
            tvComment.setText("评论 " + item.getReplyCount());

            // throttleFirst lets the first tap through and drops further taps for the next 500 ms,
            // so a double tap opens the detail only once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    Dynamic2SquareDetailActivity.start(activity, item.getId());
                }
            });
        }
    }
}
