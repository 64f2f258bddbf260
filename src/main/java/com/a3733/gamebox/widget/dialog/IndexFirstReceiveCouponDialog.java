/*
 * Shows the first-recharge coupon prompt and wires its two buttons to consumers that receive this
 * dialog. Both buttons go through throttleFirst with a one-second window, so a burst of taps
 * reaches the consumer once.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.comment.CouponDialogActionListener;
import app.home.ui.dialog.FirstCouponConfirmConsumer;
import app.home.ui.dialog.FirstCouponDismissConsumer;

import java.util.concurrent.TimeUnit;

/**
 * 首页的首充代金券对话框：查看打开首充页面，关闭只关掉对话框；两者之后都显示首充券浮动图标
 */
public class IndexFirstReceiveCouponDialog extends Dialog {

    public Activity context;
    public CouponDialogActionListener couponListener;

    public IndexFirstReceiveCouponDialog(Activity activity) {
        super(activity);
        this.context = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View root = View.inflate(activity, R.layout.dialog_index_first_receive_coupon, null);
        setContentView(root);

        RxView.clicks(root.findViewById(R.id.tvConfirm))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new FirstCouponConfirmConsumer(this));
        RxView.clicks(root.findViewById(R.id.ivClose))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new FirstCouponDismissConsumer(this));
        // Outside touches are ignored, so the dialog closes only through its buttons or the back
        // key, which Dialog still treats as cancel by default.
        setCanceledOnTouchOutside(false);
    }
}
