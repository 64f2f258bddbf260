/*
 * Builds a horizontally scrolling row of game cards inside a single horizontal LinearLayout child,
 * clearing and refilling it from the given list on each call. init draws cards with 70 dp icons,
 * with neither a time line nor a download button. initLimited keeps the layout's default icon size
 * and initialises each card's download button. Every card gets a throttled tap that opens the
 * detail screen for the game stored in its icon's tag. showTime is read only while cards are being
 * built.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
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

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameSubscribeSjwLayout extends HorizontalScrollView {

    public Activity activity;
    public LinearLayout container;

    public boolean showTime = false;

    public GameSubscribeSjwLayout(Context context) {
        this(context, null);
    }

    public GameSubscribeSjwLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void init(List<BeanGame> items) {
        // Defaults to four columns.
        init(items, 4f);
    }

    public void init(List<BeanGame> items, float columns) {
        // A null list leaves the existing cards, while an empty list clears the row.
        if (items == null) {
            return;
        }
        container.removeAllViews();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        for (BeanGame game : items) {
            View view = View.inflate(getContext(), R.layout.item_game_subscribe, null);
            ImageView ivIcon = view.findViewById(R.id.ivIcon);
            // The cast assumes the icon's parent in the item layout is a LinearLayout. The icon is
            // then forced to a 70 dp square, converted to pixels for the current density.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
            params.width = ViewUtils.dp2px(70f);
            params.height = ViewUtils.dp2px(70f);
            ivIcon.setLayoutParams(params);

            ivIcon.setTag(game);

            TextView tvGameName = view.findViewById(R.id.tvGameName);
            DownloadButton btSubscribe = view.findViewById(R.id.btSubscribe);
            TextView tvTime = view.findViewById(R.id.tvTime);

            // The time text is still filled in when showTime is true, but the next step hides the
            // line again, so in this method the time line always ends up GONE.
            tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
            if (showTime) {
                String time = game.getStartTime() == 0 ? "敬请期待" : (DateUtils.format(game.getStartTime(), "MM月dd日") + "首发");
                tvTime.setText(time);
            }
            tvTime.setVisibility(GONE);

            // Cards built here never show the download button and never initialise it.
            btSubscribe.setVisibility(GONE);
            tvGameName.setText(game.getTitle());
            ImageLoader.loadImage(activity, game.getTitlepic(), ivIcon);
            // The first tap passes and further taps within 1000 ms are dropped, so a quick double
            // tap opens one detail screen.
            RxView.clicks(view)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            GameDetailActivity.start(activity, (BeanGame)ivIcon.getTag(),ivIcon);
                        }
                    });

            // With more items than columns each card is screenWidth / columns wide, otherwise a
            // quarter of the screen. On a 720 px screen with columns 3, five items get 240 px each
            // and two items get 180 px each.
            int width = items.size() > columns ? (int) (screenWidth / columns) : (screenWidth / 4);
            container.addView(view, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Rebuilds without resizing the icon, and every card is screenWidth / columns wide, e.g. 720 /
     * 3.5 = 205 px after the int cast. The download button is always initialised here, and the
     * time line follows showTime.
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
            btSubscribe.init(activity, game);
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
     * Takes effect on the next init or initLimited call.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }


}
