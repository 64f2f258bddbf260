/*
 * Lets the user pick one of their alt accounts and claim a gift card for it. initData supplies the
 * account list and preselects the first entry, and tapping tvAccount opens AccountPickerDialog,
 * whose adapter and click listener reach back into this dialog's accounts and selectedAccount.
 * tvSure shows a loading indicator, then sends the card id and the selected account id to
 * MainApi.getCard with a GiftCardRequestCallback holding this dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanIxneLorChooseAccount;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.dialog.GiftCardAccountAdapter;
import app.home.ui.dialog.GiftCardAccountClickListener;
import app.home.ui.dialog.GiftCardRequestCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import lib.util.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 小号专属礼包：选择领取礼包的小号后领取，礼包码复制到剪贴板
 */
public class IxnelorGiftCardDialog extends Dialog {

    public Activity context;
    public BeanCard card;
    public List<JBeanIxneLorChooseAccount.DataBean.IxneLorAccountBean> accounts;
    /**
     * Null until initData finds a non-empty list or the picker sets it; tvSure refuses to submit
     * while it is null.
     */
    public JBeanIxneLorChooseAccount.DataBean.IxneLorAccountBean selectedAccount;
    public TextView tvAccount;

    public IxnelorGiftCardDialog(Activity context, BeanCard card) {
        super(context);
        this.context = context;
        this.card = card;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(context, R.layout.dialog_ixnelor_gift_card, null);
        setContentView(view);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvAccount = view.findViewById(R.id.tvAccount);
        // tvAccount keeps its layout text until initData or updateAccountView runs, because the
        // constructor does not call updateAccountView.
        tvTitle.setText(card != null ? card.getTitle() : "");

        RxView.clicks(tvAccount).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // A new picker is built on every tap, so its adapter is created against whatever
                // list is current at that moment.
                new AccountPickerDialog().show();
            }
        });
        RxView.clicks(view.findViewById(R.id.tvCancel)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
            }
        });
        RxView.clicks(view.findViewById(R.id.tvSure)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (selectedAccount == null) {
                    ToastUtils.show(IxnelorGiftCardDialog.this.context, "请选择小号");
                    return;
                }
                ViewUtils.showLoading(IxnelorGiftCardDialog.this.context, "请稍等……");
                MainApi.instance.getCard(IxnelorGiftCardDialog.this.card.getId(), selectedAccount.getXhId(),
                        IxnelorGiftCardDialog.this.context, new GiftCardRequestCallback(IxnelorGiftCardDialog.this));
            }
        });
    }

    /**
     * 换成新的小号列表，默认选中第一个
     */
    public void initData(List<JBeanIxneLorChooseAccount.DataBean.IxneLorAccountBean> accounts) {
        this.accounts = accounts;
        // A null or empty list clears the selection, so the label falls back to the prompt text
        // and tvSure shows the toast instead of sending.
        selectedAccount = accounts != null && !accounts.isEmpty() ? accounts.get(0) : null;
        updateAccountView();
    }

    public void updateAccountView() {
        tvAccount.setText(selectedAccount != null ? selectedAccount.getNickname() : "请选择小号");
    }

    /**
     * 底部弹出的小号列表，点一个即选中并关闭
     */
    public class AccountPickerDialog extends Dialog {

        /**
         * Exposes the outer dialog so GiftCardAccountAdapter and GiftCardAccountClickListener,
         * which receive this picker, can reach the account list and the selection.
         */
        public final IxnelorGiftCardDialog dialog = IxnelorGiftCardDialog.this;

        public AccountPickerDialog() {
            super(IxnelorGiftCardDialog.this.context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            ListView listView = new ListView(getContext());
            // The ListView gets an opaque white background because no layout or window background
            // is set for this picker.
            listView.setBackgroundColor(0xffffffff);
            listView.setAdapter(new GiftCardAccountAdapter(this));
            listView.setOnItemClickListener(new GiftCardAccountClickListener(this));
            setContentView(listView);
        }
    }
}
