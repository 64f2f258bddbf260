/*
 * Builds a horizontally scrolling row of game cards, one inflated item per game, inside a single
 * horizontal LinearLayout that is the scroll view's only child. Both init and initLimited clear
 * that row and rebuild it from the list. Each card gets its icon, title, an optional start-date
 * line and a download button, plus a throttled tap that opens the game's detail screen. The
 * showTime and downloadEnabled flags are read only while cards are built, so they must be set
 * before init or initLimited to affect the row.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameSubscribeLayout extends HorizontalScrollView {

    public Activity activity;
    public LinearLayout container;

    /**
     * When true, each card built afterwards shows its start-date line.
     */
    public boolean showTime = false;

    /**
     * When false, each card's download button is hidden instead of being initialised with the
     * activity and game.
     */
    public boolean downloadEnabled = true;

    public GameSubscribeLayout(Context context) {
        this(context, null);
    }

    public GameSubscribeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be an Activity, or this cast throws ClassCastException. The activity is
        // used for the screen width, image loading, the download button and opening the detail
        // screen.
        activity = (Activity) context;

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The row wraps its content in width, so it can grow past the screen and be scrolled.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void init(List<BeanGame> items) {
        // Defaults to four cards across the screen.
        init(items, 4f);
    }

    /**
     * A null list leaves the current cards untouched, while an empty list clears the row.
     */
    public void init(List<BeanGame> items, float columns) {
        if (items == null) {
            return;
        }
        container.removeAllViews();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        for (BeanGame game : items) {
            View view = View.inflate(getContext(), R.layout.item_game_subscribe, null);
            ImageView ivIcon = view.findViewById(R.id.ivIcon);
            TextView discount = view.findViewById(R.id.tvDiscount);
            String discountName = game.getDiscount();
            if (TextUtils.isEmpty(discountName)) {
                // INVISIBLE rather than GONE keeps the badge's space in the card layout.
                discount.setVisibility(INVISIBLE);
            } else {
                discount.setVisibility(VISIBLE);
                discount.setText(discountName);
            }

            ivIcon.setTag(game);

            TextView tvGameName = view.findViewById(R.id.tvGameName);
            DownloadButton btSubscribe = view.findViewById(R.id.btSubscribe);
            TextView tvTime = view.findViewById(R.id.tvTime);

            tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
            if (showTime) {
                // A start time of 0 shows a fixed placeholder text. Any other value is formatted
                // as month and day with a suffix appended.
                String time = game.getStartTime() == 0 ? "敬请期待" : (DateUtils.format(game.getStartTime(), "MM月dd日") + "首发");
                tvTime.setText(time);
            }

            if (downloadEnabled) {
                btSubscribe.init(activity, game);
            } else {
                btSubscribe.setVisibility(GONE);
            }
            tvGameName.setText(game.getTitle());
            ImageLoader.loadImage(activity, game.getTitlepic(), ivIcon);
            // throttleFirst passes the first tap and drops further taps on the same card for the
            // next 1000 ms, so a double tap opens the detail screen once. The discount view is
            // passed only while it is actually shown, otherwise null.
            RxView.clicks(view)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            GameDetailActivity.start(activity, game, ivIcon,null,discount.isShown()?discount:null,null);
                        }
                    });

            // Cards are screenWidth / columns wide only when the list has more items than columns,
            // otherwise a quarter of the screen. With a 1080 px screen and columns 4.5, six items
            // give 1080 / 4.5 = 240 px each, while three items give 1080 / 4 = 270 px.
            int width = items.size() > columns ? (int) (screenWidth / columns) : (screenWidth / 4);
            container.addView(view, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Same rebuild as init but without the discount badge, and every card is screenWidth / columns
     * wide whatever the item count, e.g. 1080 / 2.5 = 432 px. The tap handler reads the game back
     * from the icon's tag.
     */
    public void initLimited(List<BeanGame> items, float columns) {
        if (items == null) {
            return;
        }
        container.removeAllViews();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        for (BeanGame game : items) {
            View view = View.inflate(getContext(), R.layout.item_game_subscribe, null);
            final ImageView ivIcon = view.findViewById(R.id.ivIcon);
            ivIcon.setTag(game);

            TextView tvGameName = view.findViewById(R.id.tvGameName);
            DownloadButton btSubscribe = view.findViewById(R.id.btSubscribe);
            TextView tvTime = view.findViewById(R.id.tvTime);

            tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
            if (showTime) {
                String time = game.getStartTime() == 0 ? "敬请期待" : (DateUtils.format(game.getStartTime(), "MM月dd日") + "首发");
                tvTime.setText(time);
            }

            if (downloadEnabled) {
                btSubscribe.init(activity, game);
            } else {
                btSubscribe.setVisibility(GONE);
            }
            tvGameName.setText(game.getTitle());
            ImageLoader.loadImage(activity, game.getTitlepic(), ivIcon);
            RxView.clicks(view)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            GameDetailActivity.start(activity, (BeanGame)ivIcon.getTag(),ivIcon);
                        }
                    });

            container.addView(view, new FrameLayout.LayoutParams((int) (screenWidth / columns), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Takes effect on the next init or initLimited call, not on cards already built.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Stores downloadEnabled, which takes effect on the next init or initLimited call.
     */
    public void showDownLoadButton(boolean isShow) {
        this.downloadEnabled = isShow;
    }
}
