/*
 * Pages headline cards in the home recommend block. instantiateItem inflates
 * item_home_page_toutiao, binds one BeanToutiao and returns the PageHolder itself as the page key,
 * which isViewFromObject and destroyItem map back to its itemView. setData replaces the whole
 * list; because getItemPosition always answers POSITION_NONE, every page is then rebuilt from the
 * new data.
 */
package com.a3733.gamebox.adapter.pageradapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.a3733.gamebox.bean.BeanToutiao;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.pager.click.WebLinkClick;

import lib.common.base.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页推荐块里的头条翻页：每页一条头条，点击打开它的链接
 */
public class ToutiaoViewPagerAdapter extends PagerAdapter {

    public Activity context;
    public List<BeanToutiao> data = new ArrayList<>();

    public ToutiaoViewPagerAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<BeanToutiao> data) {
        // Null becomes an empty list, so getCount and data.get never see null.
        this.data = data == null ? new ArrayList<BeanToutiao>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((PageHolder) object).itemView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; container.addView below attaches it after binding.
        PageHolder holder = new PageHolder(View.inflate(context, R.layout.item_home_page_toutiao, null));
        holder.bind(data.get(position));
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((PageHolder) object).itemView);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt whenever the data changes.
        return POSITION_NONE;
    }

    public class PageHolder {

        public final ToutiaoViewPagerAdapter outer = ToutiaoViewPagerAdapter.this;
        public View itemView;
        public ImageView ivBg;
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvSubtitle;

        public PageHolder(View itemView) {
            this.itemView = itemView;
            ivBg = itemView.findViewById(R.id.ivBg);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
        }

        public void bind(BeanToutiao toutiao) {
            if (toutiao == null) {
                return;
            }
            // The background falls back to the banner image when bgImg is null or empty.
            String bg = TextUtils.isEmpty(toutiao.getBgImg()) ? toutiao.getBanner() : toutiao.getBgImg();
            ImageLoader.loadRoundImage(context, bg, ivBg, 8, R.drawable.shape_place_holder);
            // With no icon, the icon view is hidden instead of showing a placeholder.
            if (TextUtils.isEmpty(toutiao.getIcon())) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadRoundImage(context, toutiao.getIcon(), ivIcon, 6, R.drawable.shape_place_holder);
            }
            tvTitle.setText(toutiao.getTitle());
            tvSubtitle.setText(toutiao.getSubtitle());
            // Pages without a URL get no click handler. With a URL, taps within 1000 ms of the
            // first are dropped and the rest go to WebLinkClick with this holder and the URL.
            if (!TextUtils.isEmpty(toutiao.getUrl())) {
                RxView.clicks(itemView)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new WebLinkClick(this, toutiao.getUrl()));
            }
        }
    }
}
