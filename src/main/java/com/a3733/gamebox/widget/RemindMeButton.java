/*
 * Shows a toggle button for a game server's opening time. Tapping it stores or deletes the
 * server's row through BeanServerDao to add or cancel a reminder. The label and background follow
 * whether that row exists and whether the countdown has run out. init must supply the activity,
 * server and callback before the view is attached, because onAttachedToWindow reads the server to
 * draw the first state and starts a one-second RemindCountDownTimer that calls the callback on
 * every tick. Detaching cancels that timer, and when the timer finishes it redraws the button from
 * a fresh countdown.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.BeanServerDao;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import ext.notify.compat.NotificationHelper;

import common.view.ViewUtils;

import ext.ui.DialogUtils;
import lib.util.ToastUtils;

import app.core.DbManager;
import app.core.Analytics;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RemindMeButton extends FrameLayout {

    public static final String TAG = RemindMeButton.class.getSimpleName();
    public static final boolean DEBUG = false;

    /**
     * Set by init. While it is null, clicks are ignored and attaching starts no timer.
     * hasBeenSetRemind dereferences it, so updateButton needs it set whenever it is given a
     * positive count.
     */
    public BeanServer server;
    public Activity activity;
    public TextView textView;
    /**
     * Called on every tick and again at finish, so it must be non-null whenever a server is set.
     */
    public CountdownCallback callback;
    /**
     * At most one timer is kept: attaching cancels the previous one before making a new one, and
     * detaching cancels it and drops it.
     */
    public CountDownTimer countDownTimer;

    public NotificationHelper notificationChecker;
    /**
     * Both this and notificationChecker stay null in the layout editor, because initView returns
     * before creating them.
     */
    public BeanServerDao beanServerDao;
    public int grayTextColor;

    public RemindMeButton(Context context) {
        super(context);
        initView(context);
    }

    public RemindMeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RemindMeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void init(Activity activity, BeanServer server, CountdownCallback callback) {
        this.activity = activity;
        this.server = server;
        this.callback = callback;
    }

    public final void initView(Context context) {
        grayTextColor = context.getResources().getColor(R.color.gray100);
        View view = inflate(context, R.layout.view_remind_me, this);
        textView = view.findViewById(R.id.tvRemindMe);
        if (isInEditMode()) {
            return;
        }

        beanServerDao = DbManager.INSTANCE.daoSession.getBeanServerDao();
        notificationChecker = new NotificationHelper(context);

        // Clicks within 500 ms of an accepted one are dropped, so a double tap cannot add the
        // reminder and then delete it straight away.
        RxView.clicks(this)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (server == null) {
                            return;
                        }

                        if (!notificationChecker.areNotificationsEnabled()) {
                            DialogUtils.showMessage(activity, null, "系统提醒功能未开启，无法成功提醒到您，去开启吧~");
                            return;
                        }

                        // A positive count toggles the reminder: an existing row with this server
                        // id is deleted and the button redrawn, otherwise setRemind stores one.
                        // Zero or less only shows a toast.
                        int second = server.getRealCountdownSecond();
                        if (second > 0) {
                            if (hasBeenSetRemind()) {
                                beanServerDao.queryBuilder().where(BeanServerDao.Properties.Id.eq(server.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                                updateButton(server.getRealCountdownSecond());
                                ToastUtils.show(activity, "已取消提醒");
                            } else {
                                setRemind(second);
                            }
                        } else {
                            ToastUtils.show(activity, "开服时间到啦，快进入游戏看看吧~");
                        }
                    }
                });
    }

    private void setRemind(int second) {
        // With fewer than 200 seconds left, nothing is stored and only a toast is shown.
        if (second < 200) {
            ToastUtils.showToast(activity, "开服时间快到了哦！");
            return;
        }
        // Places the reminder time 180 seconds before the countdown ends. For example, with 600
        // seconds left, remindTime is now plus 420000 ms.
        long remindTime = (second - 180) * 1000 + System.currentTimeMillis();
        server.setRemindTime(remindTime);
        server.setCreatedAt(System.currentTimeMillis());
        // The presence of this row is what hasBeenSetRemind later reads as a reminder being set.
        beanServerDao.insertOrReplace(server);
        updateButton(second);
        ToastUtils.show(activity, "已添加提醒");
        Analytics.INSTANCE.onEvent(activity, "add_remind_server");
    }

    /**
     * Three states: a positive count with a stored row shows the gray cancel label; a positive
     * count without one shows the white-on-green remind label; zero or less shows the opened label
     * on a transparent background.
     */
    public final void updateButton(int second) {
        if (second > 0) {
            int resId;
            if (hasBeenSetRemind()) {
                textView.setText("取消提醒");
                textView.setTextColor(grayTextColor);
                resId = R.drawable.shape_gray230_radius2;
            } else {
                textView.setText("提醒我");
                textView.setTextColor(Color.WHITE);
                resId = R.drawable.shape_green_solid_radius2;
            }
            setBackgroundResource(resId);
        } else {
            textView.setText("已开服");
            textView.setTextColor(grayTextColor);
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Looks up a stored row with the current server's id; unique() yields null when there is none.
     */
    public boolean hasBeenSetRemind() {
        BeanServer server = beanServerDao.queryBuilder()
                .where(BeanServerDao.Properties.Id.eq(this.server.getId())).unique();
        return server != null;
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the ticks so the callback is not driven for a view that has left the window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDetachedFromWindow();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }

        // Without this, reattaching would leave the earlier timer running alongside the new one.
        if (countDownTimer != null)
            countDownTimer.cancel();

        if (server == null) {
            return;
        }

        int second = server.getRealCountdownSecond();
        updateButton(second);

        // An already-open server still gets a long timer, so the callback keeps being invoked once
        // per second.
        if (second <= 0) {
            second = 31536000;
        }
        countDownTimer = new RemindCountDownTimer(second * 1000L,
                server, callback);
        countDownTimer.start();
    }

    /**
     * An inner class, so onFinish can redraw the enclosing button. It keeps its own references to
     * the server and callback passed at creation.
     */
    public class RemindCountDownTimer extends CountDownTimer {
        public BeanServer server;
        public CountdownCallback callback;

        public RemindCountDownTimer(long millisInFuture, BeanServer server, CountdownCallback callback) {
            super(millisInFuture, 1000);
            this.server = server;
            this.callback = callback;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            callback.onCountdownUpdate();
        }

        @Override
        public void onFinish() {
            int second = server.getRealCountdownSecond();
            // Fewer than 3 seconds left is treated as opened, so a finish that lands slightly
            // early still shows the opened label. For example, 2 becomes 0.
            if (second < 3) {
                second = 0;
            }
            updateCountdown(RemindMeButton.this, second);
            callback.onCountdownUpdate();
        }

    }

    /**
     * Only delegates to updateButton on the given button.
     */
    public static void updateCountdown(RemindMeButton btn, int second) {
        btn.updateButton(second);
    }

    public interface CountdownCallback {
        void onCountdownUpdate();
    }

}
