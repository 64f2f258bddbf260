/*
 * Asks the user to confirm redeeming a recycled alt account, showing the gold cost and an optional
 * hint. Confirming dismisses the dialog and calls UserRedeemListener.onRedeem(true); cancelling,
 * the back key or an outside tap just close it without calling the listener, so onRedeem never
 * receives false from this class.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 赎回已回收小号的确认框：显示要花费的金币和服务端给的说明
 */
public class TradeRedeemDialog extends Dialog {

    public UserRedeemListener listener;

    public TradeRedeemDialog(Activity activity, String hint, float gold) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(activity, R.layout.trade_dialog_redeem, null);
        setContentView(view);
        TextView tvGold = view.findViewById(R.id.tvGold);
        TextView tvHint = view.findViewById(R.id.tvHint);
        // The cost is cast to int, which truncates: 99.9 shows as 99.
        tvGold.setText("赎回需花费" + (int) gold + "金币");
        // A null or empty hint hides its row.
        tvHint.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        tvHint.setText(hint);

        RxView.clicks(view.findViewById(R.id.tvCancel)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
            }
        });
        RxView.clicks(view.findViewById(R.id.tvSure)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Dismisses before notifying, so a listener that opens another screen is not left
                // underneath this dialog.
                dismiss();
                if (listener != null) {
                    listener.onRedeem(true);
                }
            }
        });
    }

    public TradeRedeemDialog setUserRedeem(UserRedeemListener listener) {
        this.listener = listener;
        return this;
    }

    public interface UserRedeemListener {
        void onRedeem(boolean confirm);
    }
}
