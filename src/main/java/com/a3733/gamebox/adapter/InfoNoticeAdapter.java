/*
 * Shows news notices as rows, each with a title, summary, date and rounded thumbnail, and opens a
 * notice's title URL in WebViewActivity when its row is tapped. HMBaseAdapter holds the items and
 * calls onCreate to inflate item_info_notice into a NoticeHolder. The holder's constructor binds
 * its view fields, and bind fills them for one position. The adapter's activity is used both for
 * loading images and for starting the web page.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import lib.common.base.util.DateUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class InfoNoticeAdapter extends HMBaseAdapter<BeanNewsMessage> {

    public InfoNoticeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new NoticeHolder(inflateItemView(parent, R.layout.item_info_notice));
    }

    public class NoticeHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.ivTitlePic)
        public ImageView ivTitlePic;
        @BindView(R.id.tvSmallText)
        public TextView tvSmallText;
        @BindView(R.id.tvNewsTime)
        public TextView tvNewsTime;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            final BeanNewsMessage notice = getItem(position);

            // A null item returns before any view is touched, so the row keeps whatever it showed
            // for its previous position.
            if (notice == null)
                return;

            String title = notice.getTitle();
            String smalltext = notice.getSmalltext();
            long time_stamp = notice.getNewstime();
            // newstime is read as seconds and multiplied by 1000 to get milliseconds, so a value
            // of 60 becomes 60000 before it is formatted as year-month-day.
            String newstime = DateUtils.formatTime((time_stamp * 1000L), "yyyy-MM-dd");
            String titlepic = notice.getTitlepic();
            // usetime holds the title URL and is final so the click handler below can capture it.
            final String usetime = notice.getTitleurl();

            // Empty texts hide their view
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(smalltext)) {
                tvSmallText.setVisibility(View.VISIBLE);
                tvSmallText.setText(smalltext);
            } else {
                tvSmallText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(newstime)) {
                tvNewsTime.setVisibility(View.VISIBLE);
                tvNewsTime.setText(newstime);
            } else {
                tvNewsTime.setVisibility(View.GONE);
            }

            // Loads the thumbnail with a corner rounding of 5.0F, passing shape_place_holder as
            // the placeholder drawable.
            ImageLoader.loadRoundImage(activity, titlepic, ivTitlePic, 5.0F, R.drawable.shape_place_holder);

            // throttleFirst passes only the first click in each 500 ms window, so a quick double
            // tap starts the web page once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    WebViewActivity.start(activity, usetime);
                }
            });

        }
    }
}
