/*
 * Shows a confirmation for taking a listing off sale on a title-less window with a transparent
 * background. Cancel only closes it. Confirm first reports true to the listener set through
 * setUserSoldOut, then closes. Both buttons are throttled the same way.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 卖家下架确认框：确定时回调 true，取消只关闭
 */
public class TradeSoldOutDialog extends Dialog {

    public SoldOutListener listener;
    public TextView tvCancel;
    public TextView tvSure;

    public TradeSoldOutDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(activity, R.layout.trade_dialog_sold_out, null);
        setContentView(view);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvSure = view.findViewById(R.id.tvSure);

        // throttleFirst passes the first click and drops any further click within 500 ms, so a
        // double tap cannot dismiss twice or call the listener twice.
        RxView.clicks(tvCancel).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
            }
        });
        RxView.clicks(tvSure).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // With no listener set, confirm just closes the dialog.
                if (listener != null) {
                    listener.onSoldOut(true);
                }
                dismiss();
            }
        });
    }

    /**
     * Returns this so the call can be chained onto the constructor before show().
     */
    public TradeSoldOutDialog setUserSoldOut(SoldOutListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SoldOutListener {
        void onSoldOut(boolean soldOut);
    }
}
