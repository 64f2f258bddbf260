/*
 * Edits the asking price of a listed alt account. Opening it immediately calls getPaySum with
 * TradeChangePriceCallback while a loading indicator shows. The dialog is its own TextWatcher and
 * recomputes the payout line from feeRate, minFeePtb and text1 on every edit. tvSure checks the
 * input and passes the raw text, not a number, to OnChangePriceListener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanIxneLorTrade;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.dialog.TradeChangePriceCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import lib.util.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * 改价框：按该小号的手续费率和最低手续费实时显示售出可得（1 元 = 10 平台币）
 */
public class TradeChangePriceDialog extends Dialog implements TextWatcher {

    public Activity activity;
    public BeanIxneLorTrade trade;
    public OnChangePriceListener listener;
    /**
     * Fee share applied to the price in platform coins; the larger of this share and minFeePtb is
     * charged.
     */
    public double feeRate;
    public int minFeePtb;
    /**
     * Text shown before the payout figure; when it is empty the built-in default text is used.
     */
    public String text1;

    public EditText etPrice;
    public TextView tvPriceTips;

    public TradeChangePriceDialog(Activity activity, BeanIxneLorTrade trade, OnChangePriceListener listener) {
        super(activity);
        this.activity = activity;
        this.trade = trade;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(activity, R.layout.trade_dialog_change_price, null);
        setContentView(view);
        TextView tvOldPrice = view.findViewById(R.id.tvOldPrice);
        etPrice = view.findViewById(R.id.etPrice);
        tvPriceTips = view.findViewById(R.id.tvPriceTips);
        tvOldPrice.setText("当前售价：￥" + trade.getPrice());
        etPrice.addTextChangedListener(this);

        RxView.clicks(view.findViewById(R.id.tvCancel)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
            }
        });
        RxView.clicks(view.findViewById(R.id.tvSure)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                String price = etPrice.getText().toString().trim();
                // A lone dot is rejected along with empty input because Double.parseDouble cannot
                // read it.
                if (TextUtils.isEmpty(price) || ".".equals(price)) {
                    ToastUtils.show(getContext(), "请输入售价！");
                    return;
                }
                if (Double.parseDouble(price) < 6) {
                    ToastUtils.show(getContext(), "售价不能低于6元!");
                    return;
                }
                // The dialog closes only after both checks pass, so invalid input keeps it open.
                dismiss();
                if (TradeChangePriceDialog.this.listener != null) {
                    TradeChangePriceDialog.this.listener.onChangePrice(TradeChangePriceDialog.this.trade, price);
                }
            }
        });

        ViewUtils.showLoading(activity, "请稍等……");
        MainApi.instance.getPaySum(activity, String.valueOf(trade.getXhId()), String.valueOf(1), new TradeChangePriceCallback(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String price = s.toString().trim();
        if (TextUtils.isEmpty(price) || ".".equals(price)) {
            tvPriceTips.setVisibility(View.GONE);
            return;
        }
        // The price is converted at 10 platform coins per yuan and rounded up: 12.34 gives
        // ceil(123.4) = 124.
        double ptb = Math.ceil(Double.parseDouble(price) * 10);
        // The fee is the rate share rounded down, but never below minFeePtb: with rate 0.05 and
        // minimum 50, 124 coins give max(6, 50) = 50.
        double fee = Math.max(Math.floor(ptb * feeRate), minFeePtb);
        // Clamped at zero so a fee larger than the price never shows a negative payout; here 124 -
        // 50 = 74.
        int gain = (int) Math.max(ptb - fee, 0);
        tvPriceTips.setVisibility(View.VISIBLE);
        String prefix = TextUtils.isEmpty(text1) ? "手续费5%(最低5元)" : text1;
        // gain / 10 is integer division, so 74 coins shows as 7 yuan next to the exact 74 coins.
        tvPriceTips.setText(prefix + ",售出可得" + gain / 10 + "元(" + gain + "平台币)");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnChangePriceListener {
        void onChangePrice(BeanIxneLorTrade trade, String price);
    }
}
