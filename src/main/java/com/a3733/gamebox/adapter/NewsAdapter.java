/*
 * Binds BeanNews items into item_simple_news rows and opens each item's titleurl in
 * WebViewActivity when the row is tapped. bind reads showTop, so a change affects only rows bound
 * after it, and rows already on screen keep their old padding until they are bound again.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.DateUtils;

/**
 * News rows (tag, title, date), each opening its page. With showTop the list starts below a gap.
 */
public class NewsAdapter extends HMBaseAdapter<BeanNews> {

    /**
     * When true, the first row gets double top padding.
     */
    public boolean showTop;

    public NewsAdapter(Activity activity) {
        super(activity);
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_simple_news));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public TextView tvTag;
        public TextView tvTitle;
        public TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tvTag);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void bind(int position) {
            final BeanNews news = getItem(position);
            // Example: on a screen where 10 dp is 30 px, every side gets 30 px, except the top of
            // row 0 with showTop set, which gets 60 px.
            int padding = ViewUtils.dp2px(10);
            // Padding is set on every bind and not only for row 0, because holders are recycled
            // and a holder that was the first row must lose its extra top padding.
            itemView.setPadding(padding, showTop && position == 0 ? padding * 2 : padding, padding, padding);
            tvTag.setText(news.getClassName());
            tvTag.setBackgroundColor(news.getTagColor());
            tvTitle.setText(news.getTitle());
            // The pattern holds only the date, so the time of day is not shown.
            tvTime.setText(DateUtils.formatTime(news.getNewstime(), "yyyy-MM-dd"));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page opens only when the adapter's isClickTooFast check returns false.
                    if (!isClickTooFast()) {
                        WebViewActivity.start(activity, news.getTitleurl());
                    }
                }
            });
        }
    }
}
