/*
 * Offers the user a text code or a voice code, or lets them close without choosing. The
 * constructor sizes the dialog, binds the three views, and then subscribes a throttled handler to
 * each. Each handler tells the optional listener which option was picked and then always
 * dismisses. The listener can be set after construction, because the handlers read the field only
 * when a tap arrives.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VoiceCodeDialog extends Dialog {

    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.btnSendCode)
    public TextView btnSendCode;
    @BindView(R.id.btnVoiceCode)
    public TextView btnVoiceCode;

    public VoiceCodeListener listener;

    public VoiceCodeDialog(Context context) {
        super(context);
        // Taps outside and the back key do nothing, so one of the three buttons must close the
        // dialog.
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_voice_code, null);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The width is 80% of the screen, truncated to an int. For example, 1080 px becomes 864
        // px, and 1081 px gives 864.8, which becomes 864.
        setContentView(view, new ViewGroup.LayoutParams((int) (screenWidth * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, view);

        // throttleFirst lets one tap through per 1000 ms, so a double tap reports only once.
        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Without a listener, the tap only closes the dialog.
                        if (listener != null) {
                            listener.getClose();
                        }
                        dismiss();
                    }
                });

        RxView.clicks(btnSendCode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (listener != null) {
                            listener.getCode();
                        }
                        dismiss();
                    }
                });

        RxView.clicks(btnVoiceCode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (listener != null) {
                            listener.getVoice();
                        }
                        dismiss();
                    }
                });
    }

    public interface VoiceCodeListener {
        void getCode();

        void getClose();

        void getVoice();
    }

    /**
     * Returns this for chaining. It replaces any earlier listener.
     */
    public VoiceCodeDialog setOnVoiceCodeDialogListener(VoiceCodeListener listener) {
        this.listener = listener;
        return this;
    }

}
