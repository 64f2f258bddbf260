/*
 * Shows action tabs, each an icon with text, in a horizontal scroll view, with a custom-drawn
 * thumb bar below that follows the scroll position when there are more than five tabs. Taps go to
 * TabActionSjwBuyConsumer, and after init, TabActionSjwGuideRunnable is posted with the tab count.
 * init zeroes scrollProgress but leaves the scroll offset alone. onShownChanged jumps back to the
 * start on every show.
 */
package com.a3733.gamebox.widget.action;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.widget.guideview.IndexTabGuideView;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;

import app.home.ui.tabaction.TabActionSjwBuyConsumer;
import app.home.ui.tabaction.TabActionSjwGuideRunnable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TabActionSjwLayout extends LinearLayout {

    public float scrollProgress;

    /**
     * Read once at construction; tab widths and the thumb size both depend on it.
     */
    public int screenWidth = getResources().getDisplayMetrics().widthPixels;
    public float scrollRange;

    public Activity activity;

    public HorizontalScrollView scrollView;
    public LinearLayout tabContainer;
    public View indicator;
    public IndexTabGuideView guideView;

    public TabActionSjwLayout(Context context) {
        this(context, null);
    }

    public TabActionSjwLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        scrollView = new HorizontalScrollView(context) {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // Progress is the offset over scrollRange, e.g. 162 of 648 gives 0.25, after which
                // the bar is redrawn.
                scrollProgress = l / scrollRange;
                indicator.invalidate();
            }
        };
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        tabContainer = new LinearLayout(context);
        tabContainer.setPadding(0, 0, 0, ViewUtils.dp2px(10));
        tabContainer.setOrientation(HORIZONTAL);
        scrollView.addView(tabContainer);

        indicator = new View(context) {

            public Paint paint;
            public RectF rect;
            public int primaryColor;
            public int indicatorWidth;
            public int radius;
            public int thumbWidth;

            {
                primaryColor = context.getResources().getColor(R.color.colorPrimary);
                rect = new RectF();
                paint = new Paint();
                paint.setAntiAlias(true);

                indicatorWidth = ViewUtils.dp2px(40);
                radius = ViewUtils.dp2px(3);
            }

            @Override
            public void onDraw(Canvas canvas) {
                int left = (getMeasuredWidth() - indicatorWidth) / 2;
                // The thumb is screenWidth over the full content width times the 40dp track, so
                // more tabs make a shorter thumb.
                thumbWidth = (int) (screenWidth / (scrollRange + screenWidth) * indicatorWidth);

                rect.left = left;
                rect.top = 0;
                rect.right = left + indicatorWidth;
                rect.bottom = 0 + radius;
                paint.setColor(0xffdcdcdc);
                canvas.drawRoundRect(rect, radius, radius, paint);

                // At progress 0.25 the thumb starts a quarter of the way into the free space, the
                // track width minus the thumb width.
                rect.left = left + (indicatorWidth - thumbWidth) * scrollProgress;
                rect.top = 0;
                rect.right = rect.left + thumbWidth;
                rect.bottom = 0 + radius;
                paint.setColor(primaryColor);
                canvas.drawRoundRect(rect, radius, radius, paint);

            }
        };
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dp2px(10));
        addView(indicator, lp);
    }

    public void init(Activity activity, List<BeanAction> actions){
        this.activity = activity;

        if (actions == null || actions.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        tabContainer.removeAllViews();
        // The scroll offset is not reset here; only the progress used by the bar is zeroed.
        scrollProgress = 0;
        int size = actions.size();
        int w;
        // More than five tabs get a fifth of the screen each and show the bar; fewer split the
        // screen, e.g. four on 1080 px are 270 px each.
        if (size > 5) {
            indicator.setVisibility(View.VISIBLE);
            w = screenWidth / 5;
        } else {
            indicator.setVisibility(View.GONE);
            w = screenWidth / size;;
        }

        for (int i = 0; i < size; i++) {
            final LinearLayout container = tabContainer;
            final BeanAction action = actions.get(i);

            View view = View.inflate(getContext(), R.layout.view_action_tab, null);
            View button = view.findViewById(R.id.button);
            ImageView imageView = view.findViewById(R.id.imageView);
            TextView textView = view.findViewById(R.id.textView);

            RxView.clicks(button)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new TabActionSjwBuyConsumer(this, action));

            ImageLoader.loadImage(activity, action.getIconUrl(), imageView);
            textView.setText(action.getText1());

            container.addView(view, w, LayoutParams.WRAP_CONTENT);

        } // end for

        // 等布局完成后再执行
        tabContainer.post(new TabActionSjwGuideRunnable(this, size));
    }

    /**
     * Each show jumps straight to the start, with no animation and no flag to skip it.
     */
    public void onShownChanged(boolean isShow) {
        if (isShow)  // 当前页显示才执行
            scrollView.scrollTo(0, 0);
    }

}
