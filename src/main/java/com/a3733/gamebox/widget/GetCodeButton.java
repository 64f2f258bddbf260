/*
 * Turns a button into a send-code control with a resend countdown. init chains the button's clicks
 * through a caller-supplied function, and each Boolean that function emits starts a countdown that
 * disables the button and ticks once a second. A single consumer turns each countdown value into
 * the label, background and enabled state. The chain and consumer are built once in init and kept
 * in fields, so reset and setCountOver can dispose the live subscription and subscribe the same
 * chain again. Both need init to have run first.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.home.ui.CountdownFunction;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mjb.spqsy.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GetCodeButton extends AppCompatButton {


    /**
     * Label shown before the first send, and after a countdown ends when voice-code mode is off.
     */
    public String defaultText = "获取验证码";

    /**
     * When true, a finished countdown shows the fallback text instead of the default label and
     * sets countOver.
     */
    public boolean enableVoiceCode;
    public boolean sendVoiceCode;
    public boolean countOver;

    /**
     * True only while the last countdown value handled was 0.
     */
    public boolean endSend;

    public boolean isEndSend() {
        return endSend;
    }

    public GetCodeButton(Context context) {
        super(context);
    }

    public GetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GetCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Disposable disposable;

    /**
     * Stops the click chain and any running countdown. Does nothing when init has not run or the
     * subscription is already disposed.
     */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public Observable<Long> observable;
    public Consumer<Long> consumer;

    public void init(final int seconds,
                     Function<Object, ObservableSource<Boolean>> function) {
        setText(defaultText);
        setTextSize(14);
        // Clicks are throttled to one per second. The flatMap starts one countdown for every
        // Boolean the given function emits, whatever its value.
        observable = RxView.clicks(this)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(function)
                .flatMap(new CountdownTask(seconds) {
                    @Override
                    public ObservableSource<Long> apply(Boolean aBoolean) throws Exception {
                        // The button is disabled first because a disabled view does not deliver
                        // clicks, so no new send starts mid-countdown. The label shows the full
                        // count at once, e.g. 60 seconds, one second before the first tick.
                        RxView.enabled(GetCodeButton.this).accept(false);
                        RxTextView.text(GetCodeButton.this).accept("重新发送(" + seconds + "秒)");
                       // Ticks arrive on an io thread, and the observeOn below moves each value to
                       // the main thread before the consumer touches the view. take(seconds) ends
                       // the countdown after that many ticks.
                       return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(seconds)
                                .map(new CountdownFunction(this)
                                        );
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        consumer = new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Example: with enableVoiceCode false, a value of 5 shows the gray style with a
                // five-second resend label. A value of 0 re-enables the button and restores the
                // default label and the normal background.
                endSend = aLong == 0;
                if (aLong == 0) {
                    RxView.enabled(GetCodeButton.this).accept(true);
                    if (enableVoiceCode) {
                        RxTextView.text(GetCodeButton.this).accept("收不到验证码？");
                        // In voice-code mode the return below skips the shared background line, so
                        // the background is set here as well.
                        setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_trade_buy));
                        countOver = true;
                        return;
                    } else {
                        RxTextView.text(GetCodeButton.this).accept(defaultText);
                        countOver = false;
                    }
                    setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_trade_buy));
                } else {
                    RxTextView.text(GetCodeButton.this).accept("重新发送(" + aLong + "秒)");
                    setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_trade_gray));
                }
            }
        };
        disposable = observable.subscribe(consumer);
    }

    /**
     * One countdown of the given number of seconds; CountdownFunction maps its ticks to the seconds
     * left.
     */
    public abstract static class CountdownTask implements Function<Boolean, ObservableSource<Long>> {
        public final int seconds;

        public CountdownTask(int seconds) {
            this.seconds = seconds;
        }
    }

    public boolean isSendVoiceCode() {
        return sendVoiceCode;
    }

    public boolean isCountOver() {
        return countOver;
    }

    /**
     * Cancels any countdown and puts the button back to its first state with a fresh click
     * subscription. observable and consumer come from init, so calling this before init throws
     * NullPointerException.
     */
    public void reset(){
        dispose();
        setEnabled(true);
        setText(defaultText);
        disposable = observable.subscribe(consumer);
    }

    /**
     * Passing true ends any countdown at once and shows the fallback text with the button enabled.
     * Passing false only stores the flag.
     */
    public void setCountOver(boolean countOver) {
        this.countOver = countOver;
        if (countOver) {
            dispose();
            setEnabled(true);
            setText("收不到验证码？");
            disposable = observable.subscribe(consumer);
        }
    }

    public void setEnableVoiceCode(boolean enableVoiceCode) {
        this.enableVoiceCode = enableVoiceCode;
        // Turning voice codes off also clears countOver.
        if (!enableVoiceCode) {
            countOver = false;
        }
    }

    public void setSendVoiceCode(boolean sendVoiceCode) {
        this.sendVoiceCode = sendVoiceCode;
    }
}
