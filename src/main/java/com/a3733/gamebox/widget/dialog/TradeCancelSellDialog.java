/*
 * Confirmation dialog for cancelling a sale. The cancel button just closes it; the confirm button
 * calls the CancelSellListener with true, if one is set, and then closes. Both buttons pass at
 * most one click per 500 ms window.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TradeCancelSellDialog extends Dialog {

    /**
     * May stay null, in which case the confirm click only dismisses the dialog.
     */
    public CancelSellListener userCancelListener;

    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    @BindView(R.id.tvSure)
    public TextView tvSure;
    public TradeCancelSellDialog(Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(context, R.layout.trade_dialog_cancel_sell, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);

        RxView.clicks(tvCancel).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                TradeCancelSellDialog.this.dismiss();
            }
        });
        RxView.clicks(tvSure).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (userCancelListener != null) {
                    // Always passes true here; the cancel button never calls the listener.
                    userCancelListener.onCancelSell(true);
                }
                TradeCancelSellDialog.this.dismiss();
            }
        });
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public TradeCancelSellDialog setUserCancelSell(CancelSellListener userCancelListener) {
        this.userCancelListener = userCancelListener;
        return this;
    }

    public interface CancelSellListener {
        void onCancelSell(boolean isConfirm);
    }

}
