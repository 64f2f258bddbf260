/*
 * Drives account recycling from a list. Each row shows a game and an IxneLor account with its
 * status, and a throttled click asks MainApi.getPaySum for that account's recycle amounts.
 * PaySumCallback turns the reply into a TradeRecycleDialog kept in tradeDialog.
 * RecycleSubmitListener, called back by the dialog, sends recycleAccount with the dialog's ptb,
 * the chosen server and the SMS code. On success the dialog closes and
 * IxneLorRecycleActivity.onRefresh reloads the list. setData must run before a click, or the
 * dialog gets null texts.
 */
package com.a3733.gamebox.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.bean.JBeanIxneLorPaySum;
import com.a3733.gamebox.ui.ixnelor.IxneLorRecycleActivity;
import com.a3733.gamebox.widget.dialog.TradeRecycleDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import lib.common.base.image.ImageLoader;
import lib.util.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * 账号回收列表：点一行先查询该小号的回收额度，再弹出回收框，提交成功后刷新列表
 */
public class BuyIxneLorRecycleAdapter extends HMBaseAdapter<JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList> {

    /**
     * The same object as the base activity, kept as its concrete type so onRefresh can be called
     * after a successful recycle.
     */
    public IxneLorRecycleActivity recycleActivity;
    public String text2;
    public String text3;
    /**
     * The dialog most recently shown; RecycleSubmitListener reads ptb from it and dismisses it.
     */
    public TradeRecycleDialog tradeDialog;

    public BuyIxneLorRecycleAdapter(IxneLorRecycleActivity activity) {
        super(activity);
        recycleActivity = activity;
    }

    /**
     * 服务端给的两段回收说明，原样显示在回收框里
     */
    public void setData(String text2, String text3) {
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_xiao_hao_all_player_choose_account_and_recycle));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public TextView tvIxneLor;
        public TextView tvIxneLorStatus;
        public ImageView ivImgPic;
        public TextView tvGameTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvIxneLor = itemView.findViewById(R.id.tvIxneLor);
            tvIxneLorStatus = itemView.findViewById(R.id.tvIxneLorStatus);
            ivImgPic = itemView.findViewById(R.id.ivImgPic);
            tvGameTitle = itemView.findViewById(R.id.tvGameTitle);
        }

        @Override
        public void bind(int position) {
            final JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList item = getItem(position);
            // A null item returns before any view is set, so the row keeps whatever it last
            // showed.
            if (item == null) return;
            if (!TextUtils.isEmpty(item.getGameIcon())) {
                ImageLoader.load(activity, item.getGameIcon(), ivImgPic);
            }
            tvGameTitle.setText(item.getGameName());
            tvIxneLor.setText("小号: " + item.getNickname());
            BeanStatus statusInfo = item.getStatusInfo();
            if (statusInfo != null) {
                // The text colour changes only when the server sends a colour string;
                // Color.parseColor takes forms such as #RRGGBB.
                if (!TextUtils.isEmpty(statusInfo.getColor())) {
                    tvIxneLorStatus.setTextColor(Color.parseColor(statusInfo.getColor()));
                }
                tvIxneLorStatus.setText(statusInfo.getStr());
            } else {
                tvIxneLorStatus.setText("");
            }
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    ViewUtils.showLoading(activity, "请稍等……");
                    // The loading indicator shown here is dismissed by PaySumCallback on both
                    // success and failure; the account id is sent as a string.
                    MainApi.instance.getPaySum(activity, String.valueOf(item.getId()), String.valueOf(2), new PaySumCallback(item));
                }
            });
        }
    }

    /**
     * 回收额度到手后弹出回收框
     */
    public class PaySumCallback extends HttpCallback<JBeanIxneLorPaySum> {
        /**
         * The row captured at click time, so the dialog and the later submission act on that
         * account.
         */
        public final JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList item;

        public PaySumCallback(JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList item) {
            this.item = item;
        }

        @Override
        public void onSuccess(JBeanIxneLorPaySum bean) {
            ViewUtils.dismissLoading();
            JBeanIxneLorPaySum.PaySumBean data = bean.getData();
            // Without data no dialog appears, and the loading indicator has already been
            // dismissed.
            if (data == null) return;
            // The three amounts go to the dialog as strings from String.valueOf, together with the
            // two texts from setData.
            tradeDialog = new TradeRecycleDialog(activity, item, String.valueOf(data.getRecyclePtb()),
                    String.valueOf(data.getRecycleGold()), String.valueOf(data.getPaySum()), text2, text3);
            tradeDialog.setUserChooseRecycle(new RecycleSubmitListener(item)).show();
        }

        @Override
        public void onFailure(int code, String msg) {
            ViewUtils.dismissLoading();
        }
    }

    /**
     * 提交回收：成功后关闭回收框并刷新列表
     */
    public class RecycleSubmitListener implements TradeRecycleDialog.UserChooseRecycle {
        public final JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList item;

        public RecycleSubmitListener(JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList item) {
            this.item = item;
        }

        @Override
        public void onSubmit(boolean submit, JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList account, String server, String smsCode) {
            // A cancelled submission, or a call with no dialog stored, sends nothing.
            if (!submit || tradeDialog == null) return;
            ViewUtils.showLoading(activity, "请稍等……");
            // The id comes from the item captured by this listener, not from the account argument,
            // and ptb is read from the dialog at submit time.
            MainApi.instance.recycleAccount(activity, String.valueOf(item.getId()), tradeDialog.ptb, server, smsCode,
                    new HttpCallback<JBeanBase>() {
                        @Override
                        public void onSuccess(JBeanBase bean) {
                            ViewUtils.dismissLoading();
                            // Shows the server's message, or a default success text when that
                            // message is empty.
                            ToastUtils.show(activity, TextUtils.isEmpty(bean.getMsg()) ? "回收成功" : bean.getMsg());
                            tradeDialog.dismiss();
                            recycleActivity.onRefresh();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // On failure only the loading indicator is dismissed; the dialog stays
                            // open.
                            ViewUtils.dismissLoading();
                        }
                    });
        }
    }
}
