/*
 * Rotates a single line of reward entries, each showing a nickname and an amount, on a
 * ViewSwitcher. init stores the list and shows the first entry. A timer, started in init and again
 * on attach, advances a shared index every intervalMillis and writes the next entry into the
 * hidden view before switching to it. Both subscriptions are dropped on detach. Posting a
 * SwitcherEvent on the bus stops the rotation until the timer is started again.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.home.ui.GoldRewardViewFactory;

import com.a3733.gamebox.bean.BeanGoldDial;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;
import lib.common.base.util.IntentUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoldRewardSwitcher extends ViewSwitcher {

    /**
     * Marker posted on the bus to stop the rotation; it carries no data.
     */
    public static class SwitcherEvent {

    }

    public Activity activity;
    public Disposable eventSubscription;
    public List<BeanGoldDial.MaxRewardBean> rewards;
    public Disposable timerSubscription;
    /**
     * Read only when startTimer runs, so a change applies from the next start.
     */
    public long intervalMillis = 2000; /* 轮播时间间隔 */
    /**
     * Position in rewards. It only grows with each tick and is wrapped with modulo when read.
     */
    public int index;

    public GoldRewardSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first view appears without animation, and only later switches animate.
        setAnimateFirstView(false);
        setFactory(new GoldRewardViewFactory(this, context));
    }

    public GoldRewardSwitcher(Context context) {
        super(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new LayoutParams(-1, -2));
        setAnimateFirstView(false);
        setFactory(new GoldRewardViewFactory(this, context));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A SwitcherEvent stops the timer but keeps this subscription alive. The switcher stays on
        // its current entry until init with a new list or a reattach starts the timer again.
        this.eventSubscription = RxBus.Holder.INSTANCE.relay.ofType(SwitcherEvent.class)
                .subscribe(new Consumer<SwitcherEvent>() {
                    @Override
                    public void accept(@NonNull SwitcherEvent event) {
                        RxBus.dispose(timerSubscription);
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

    public final void startTimer() {
        // Disposing first keeps a second timer from running beside the old one, since both init
        // and attach call this.
        RxBus.dispose(timerSubscription);
        if (rewards != null && !rewards.isEmpty()) {
            timerSubscription = Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long ignored) {
                            // Once the activity is finishing or destroyed, the timer stops itself
                            // instead of updating views.
                            if (IntentUtils.isFinishingOrDestroyed(activity)) {
                                RxBus.dispose(timerSubscription);
                            } else {
                                index++;
                                showNextReward();
                            }
                        }
                    });
        }
    }

    private BeanGoldDial.MaxRewardBean getCurrentItem() {
        if (rewards == null || rewards.isEmpty()) {
            return null;
        }
        // Wrapping keeps the index valid past the end: with 3 rewards, index 3 becomes 0 and index
        // 7 becomes 1.
        index %= rewards.size();
        return rewards.get(index);
    }

    public final void showNextReward() {
        BeanGoldDial.MaxRewardBean bean = getCurrentItem();
        if (bean == null) {
            return;
        }
        // The text goes into the view that is not showing, so showNext switches to the new entry.
        TextView tvGoldReward = getNextView().findViewById(R.id.tvGoldReward);
        String text = "手气王：" + bean.getNickname() + "  抽中" + bean.getNum();
        tvGoldReward.setText(text);
        showNext();
    }

    /**
     * A null or empty list hides the switcher without touching the stored list. Passing the same
     * list object again returns early, so the rotation is not restarted from the first entry.
     */
    public void init(Activity activity, List<BeanGoldDial.MaxRewardBean> rewards) {
        this.activity = activity;
        if (rewards == null || rewards.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (rewards == this.rewards) {
                return;
            }
            this.rewards = rewards;
            this.index = 0;
            showNextReward();
            startTimer();
        }
    }
}
