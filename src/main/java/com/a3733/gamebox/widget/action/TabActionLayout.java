/*
 * Shows action tabs, each an icon with text, in a horizontal scroll view, with a small
 * custom-drawn bar below that follows the scroll position when there are more than five tabs. init
 * inflates one tab per action and sends taps to TabActionBuyConsumer. Scrolling turns the offset
 * into scrollProgress through scrollRange and redraws the bar. While attached, the view listens on
 * RxBus for one fixed message and may then show a guide and animate across scrollRange.
 * onShownChanged returns the row to the start on each show unless needsScrollReset was cleared.
 */
package com.a3733.gamebox.widget.action;

import android.animation.ValueAnimator;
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
import lib.common.base.event.RxBus;

import app.home.ui.tabaction.TabActionBuyConsumer;
import app.home.ui.tabaction.TabActionGuideEndListener;
import app.home.ui.tabaction.TabActionScrollListener;
import app.home.ui.tabaction.TabActionWidthRunnable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TabActionLayout extends LinearLayout {

    /**
     * Offset as a fraction of scrollRange, 0 at the left end and 1 at the far end; the bar reads
     * it in onDraw.
     */
    public float scrollProgress;

    public int screenWidth = getResources().getDisplayMetrics().widthPixels;
    /**
     * Scrollable width in pixels, read by onScrollChanged, the bar's onDraw and the guide
     * animation.
     */
    public float scrollRange;
    public boolean needsScrollReset = true;  // 显示时是否回滚到开头

    public Activity activity;

    public HorizontalScrollView scrollView;
    public LinearLayout tabContainer;
    public View indicator;

    public TabActionLayout(Context context) {
        this(context, null);
    }

    public TabActionLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        scrollView = new HorizontalScrollView(context) {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // Converts pixels to a fraction, e.g. l = 324 with scrollRange 648 gives 0.5, then
                // redraws the bar at that spot.
                scrollProgress = l / scrollRange;
                indicator.invalidate();
            }
        };
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        tabContainer = new LinearLayout(context);
        // The 10dp bottom padding keeps the tabs clear of the bar added below.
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

                // The gray track is a fixed 40dp wide, centered in the view and 3dp tall.
                indicatorWidth = ViewUtils.dp2px(40);
                radius = ViewUtils.dp2px(3);
            }

            @Override
            public void onDraw(Canvas canvas) {
                int left = (getMeasuredWidth() - indicatorWidth) / 2;
                // The thumb shows the visible share of the content, e.g. screenWidth 1080 and
                // scrollRange 648 give 1080/1728 of the track, 25dp of 40.
                thumbWidth = (int) (screenWidth / (scrollRange + screenWidth) * indicatorWidth);

                rect.left = left;
                rect.top = 0;
                rect.right = left + indicatorWidth;
                rect.bottom = 0 + radius;
                paint.setColor(0xffdcdcdc);
                canvas.drawRoundRect(rect, radius, radius, paint);

                // The thumb moves through the space the track leaves free, starting at the left
                // end at progress 0 and ending flush right at 1.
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
        // activity is stored even when the list is empty and the layout gets hidden.
        this.activity = activity;

        if (actions == null || actions.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Old tabs, scroll offset and progress are all reset, so a repeated init starts from the
        // left with the bar at zero.
        tabContainer.removeAllViews();
        scrollView.scrollTo(0, 0);
        scrollProgress = 0;
        int size = actions.size();
        int w;
        // Past five tabs, each tab is a fifth of the screen and the row scrolls, e.g. eight tabs
        // on 1080 px are 216 px each, 1728 px in all; with five or fewer the tabs split the screen
        // and the bar is hidden.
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

            // Only the first tap per second reaches TabActionBuyConsumer, which gets this layout
            // and the tab's action.
            RxView.clicks(button)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new TabActionBuyConsumer(this, action));

            ImageLoader.loadImage(activity, action.getIconUrl(), imageView);
            textView.setText(action.getText1());

            container.addView(view, w, LayoutParams.WRAP_CONTENT);

        } // end for

        // 等布局完成后再执行
        tabContainer.post(new TabActionWidthRunnable(this));
    }

    /**
     * Kept so that onDetachedFromWindow can dispose it; each attach makes a new one.
     */
    public Disposable subscription;
    public IndexTabGuideView guideView;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the one fixed String message triggers the guide, and only with more than five tabs,
        // when the row can scroll.
        subscription = RxBus.Holder.INSTANCE.relay.ofType(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        if ("float_image_first_coupon_show".equals(msg)) {
                            if (tabContainer.getChildCount() > 5) {
                                guideView = IndexTabGuideView.show(getContext(), TabActionLayout.this);
                                // If no guide view comes back, the animation is skipped.
                                if (guideView != null) {
                                    guideView.setClickable(false);
                                    // Runs from 0 to scrollRange in one second and back once in
                                    // reverse, two seconds in all; both listeners get this layout.
                                    ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, scrollRange);
                                    progressAnimator.setDuration(1000);
                                    progressAnimator.setRepeatCount(1);
                                    progressAnimator.setRepeatMode(ValueAnimator.REVERSE);

                                    progressAnimator.addUpdateListener(new TabActionScrollListener(TabActionLayout.this));
                                    progressAnimator.addListener(new TabActionGuideEndListener(TabActionLayout.this));
                                    progressAnimator.start();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.dispose(subscription);
    }

    public void onShownChanged(boolean isShow) {
        if (isShow) {  // 当前页显示才执行
            // The flag is set true again after every show, so clearing it skips only the next
            // reset.
            if (needsScrollReset)
                scrollView.smoothScrollTo(0, 0);
            needsScrollReset = true;  // 每次显示后都设为true
        }
    }

}
