/*
 * Cycles through home-page rebate announcements in a ViewSwitcher. init sets the list and shows
 * the first entry. A main-thread interval timer then advances index and fills the switcher's
 * hidden view before flipping to it. The timer runs only while three things hold: the list has at
 * least two entries, the view is attached, and the last ShownEvent reported shown. startTimer
 * re-checks all three whenever one changes. Attaching subscribes to ShownEvent, and detaching
 * disposes both subscriptions.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.a3733.gamebox.bean.homepage.BeanHomeRebate;
import com.mjb.spqsy.R;

import app.home.ui.RebateViewFactory;

import lib.common.base.event.RxBus;
import lib.common.base.util.IntentUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页的返利播报，每 intervalMillis 换下一条；首页隐藏时（RecentDlSwitcher.ShownEvent）暂停
 */
public class GameRebateSwitcher extends ViewSwitcher {

    public Activity activity;
    public List<BeanHomeRebate> rebates;
    /**
     * Position in rebates; reduced modulo the list size on every use.
     */
    public int index;
    public long intervalMillis = 3000;
    /**
     * Last value from a ShownEvent; it starts true so the timer can run before any event arrives.
     */
    public boolean shown = true;
    public Disposable eventSubscription;
    public Disposable timerSubscription;

    public GameRebateSwitcher(Context context) {
        this(context, null);
    }

    public GameRebateSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimateFirstView(false);
        setFactory(new RebateViewFactory(this, context));
    }

    public void init(Activity activity, List<BeanHomeRebate> rebates) {
        this.activity = activity;
        // An empty list hides the view and stops any running timer.
        if (rebates == null || rebates.isEmpty()) {
            setVisibility(GONE);
            RxBus.dispose(timerSubscription);
            return;
        }
        setVisibility(VISIBLE);
        // The same list keeps its position and timer.
        if (rebates == this.rebates) {
            return;
        }
        // Only a different list object reaches here, even one with the same contents, and it
        // restarts from the first entry.
        this.rebates = rebates;
        index = 0;
        showCurrent();
        startTimer();
    }

    public void showCurrent() {
        // A null entry skips the flip, leaving the previous announcement on screen.
        BeanHomeRebate rebate = rebates.get(index % rebates.size());
        if (rebate == null) {
            return;
        }
        // getNextView is the off-screen child; filling it before showNext makes the flip reveal
        // the new text.
        TextView tvRebate = getNextView().findViewById(R.id.tvRebate);
        // DecimalFormat 0.## drops trailing zeros: 12.5 shows 12.5, 3.0 shows 3 and 1.234 shows
        // 1.23.
        tvRebate.setText(rebate.getUserNick() + " 在《" + rebate.getGameTitle() + "》获得 "
                + new DecimalFormat("0.##").format(rebate.getAmount()) + " 元返利");
        showNext();
    }

    public void startTimer() {
        // The old timer is disposed first, so at most one runs.
        RxBus.dispose(timerSubscription);
        // A null window token means not attached; onAttachedToWindow calls this again once it is.
        if (rebates == null || rebates.size() < 2 || !shown || getWindowToken() == null) {
            return;
        }
        timerSubscription = Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long ignored) {
                        // The timer stops itself once the activity is finishing or destroyed.
                        if (IntentUtils.isFinishingOrDestroyed(activity)) {
                            RxBus.dispose(timerSubscription);
                            return;
                        }
                        // For example with 3 entries the index runs 1, 2, 0, 1 and so on.
                        index = (index + 1) % rebates.size();
                        showCurrent();
                    }
                });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        eventSubscription = RxBus.Holder.INSTANCE.relay.ofType(RecentDlSwitcher.ShownEvent.class)
                .subscribe(new Consumer<RecentDlSwitcher.ShownEvent>() {
                    @Override
                    public void accept(RecentDlSwitcher.ShownEvent event) {
                        shown = event.shown;
                        startTimer();
                    }
                });
        startTimer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.dispose(eventSubscription);
        RxBus.dispose(timerSubscription);
    }
}
