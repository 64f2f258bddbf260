/*
 * Rotates lines about recent downloads through the switcher's two TextViews. init shows the first
 * item. Each one-shot timer uses the shown item's period, then advances the index, shows the next
 * line and arms the next timer. The loop runs only while the view is attached, the last ShownEvent
 * said shown, and the list has at least two items. Attaching subscribes to ShownEvent on RxBus,
 * and detaching disposes both subscriptions.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.a3733.gamebox.bean.BeanRecentDl;
import com.mjb.spqsy.R;

import app.home.ui.CouponTextStyle;

import lib.common.base.event.RxBus;
import lib.common.base.util.IntentUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 轮播“谁刚刚下载了什么”；每条停留它自己的 period。所在页面隐藏时（ShownEvent）暂停
 */
public class RecentDlSwitcher extends ViewSwitcher {

    /**
     * 首页显示或隐藏时发到 RxBus
     */
    public static class ShownEvent {
        public final boolean shown;

        public ShownEvent(boolean shown) {
            this.shown = shown;
        }
    }

    public Activity activity;
    public List<BeanRecentDl> list;
    /**
     * Kept within range with modulo by the list size.
     */
    public int index;
    public boolean goldMode;
    /**
     * Starts true, so rotation can run before any ShownEvent arrives.
     */
    public boolean shown = true;
    // 游戏名（金币模式下还有金币数）的颜色，CouponTextStyle 每次绘制时读取
    public int textColor;
    public Disposable eventSubscription;
    public Disposable timerSubscription;

    public RecentDlSwitcher(Context context) {
        this(context, null);
    }

    public RecentDlSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = getResources().getColor(R.color.colorPrimary);
        // The first line appears without the switch animation.
        setAnimateFirstView(false);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(getResources().getColor(R.color.gray120));
                textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return textView;
            }
        });
    }

    /**
     * Affects lines built afterwards, including whether they get the gold suffix.
     */
    public void setGoleMode(boolean goldMode) {
        this.goldMode = goldMode;
        textColor = getResources().getColor(goldMode ? R.color.orange_normal : R.color.colorPrimary);
    }

    public void init(Activity activity, List<BeanRecentDl> list) {
        this.activity = activity;
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            // An empty list stops the timer, but the old list stays in the field.
            RxBus.dispose(timerSubscription);
            return;
        }
        setVisibility(VISIBLE);
        // The same list keeps its position and timer.
        if (list == this.list) {
            return;
        }
        this.list = list;
        // A new list always restarts at its first item.
        index = 0;
        showCurrent();
        scheduleNext();
    }

    public void showCurrent() {
        // A null item returns without switching, so the previous line stays on screen for another
        // period.
        BeanRecentDl item = list.get(index % list.size());
        if (item == null) {
            return;
        }
        // Nickname first, username as fallback. Example in gold mode: "Tom (Shanghai) 下载了
        // X，获得10金币", with X and "10金币" styled.
        String name = TextUtils.isEmpty(item.getUserNickname()) ? item.getUsername() : item.getUserNickname();
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(name == null ? "" : name).append(" ");
        if (!TextUtils.isEmpty(item.getUserCity())) {
            text.append("(").append(item.getUserCity()).append(") ");
        }
        text.append(item.getAction() == null ? "" : item.getAction()).append(" ");
        appendStyled(text, item.getGameTitle() == null ? "" : item.getGameTitle());
        if (goldMode && item.getGoldNum() > 0) {
            text.append("，获得");
            appendStyled(text, item.getGoldNum() + "金币");
        }
        ((TextView) getNextView()).setText(text);
        showNext();
    }

    public void appendStyled(SpannableStringBuilder text, String part) {
        int start = text.length();
        text.append(part);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this style.
        text.setSpan(new CouponTextStyle(this), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void scheduleNext() {
        // Any pending timer is cancelled first, so there is never more than one.
        RxBus.dispose(timerSubscription);
        // getWindowToken is null before attach. onAttachedToWindow calls this again once attached.
        if (list == null || list.size() < 2 || !shown || getWindowToken() == null) {
            return;
        }
        BeanRecentDl item = list.get(index % list.size());
        // The period belongs to the line now showing, so it sets how long that line stays. It
        // falls back to 5000 ms when the item is null or its period is 0 or less.
        long period = item == null || item.getPeriod() <= 0 ? 5000 : item.getPeriod();
        timerSubscription = Observable.timer(period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long ignored) {
                        // A finishing or destroyed activity ends the loop, because no new timer is
                        // armed.
                        if (IntentUtils.isFinishingOrDestroyed(activity)) {
                            return;
                        }
                        // Example: with 3 items, index 2 wraps to 0.
                        index = (index + 1) % list.size();
                        showCurrent();
                        scheduleNext();
                    }
                });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes on every attach. The detach below disposes it, so attach and detach must stay
        // paired.
        eventSubscription = RxBus.Holder.INSTANCE.relay.ofType(ShownEvent.class)
                .subscribe(new Consumer<ShownEvent>() {
                    @Override
                    public void accept(ShownEvent event) {
                        // A hidden event makes scheduleNext cancel the timer and return. Being
                        // shown again starts a full period for the current line.
                        shown = event.shown;
                        scheduleNext();
                    }
                });
        scheduleNext();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.dispose(eventSubscription);
        RxBus.dispose(timerSubscription);
    }
}
