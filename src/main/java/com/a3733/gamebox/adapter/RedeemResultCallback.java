/*
 * Handles the answer from TradeRedeemDialog for one recycle record reached through a
 * RedeemClickConsumer. On confirm it shows a loading dialog and posts the record id with status 2
 * to api/ixnelor/changeRecycleStatus. Both outcomes dismiss the loading dialog, and only success
 * shows a toast and acts on activity2.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.widget.dialog.TradeRedeemDialog;

import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.util.ToastUtils;

import java.util.LinkedHashMap;

/**
 * 确认赎回：回收记录改为已赎回（状态 2），成功后刷新记录并让回收列表在返回时刷新
 */
public class RedeemResultCallback implements TradeRedeemDialog.UserRedeemListener {

    /**
     * Gives access to the clicked item and, through holder.adapter.activity2, to the screen that
     * is updated.
     */
    public final RedeemClickConsumer consumer;

    public RedeemResultCallback(RedeemClickConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onRedeem(boolean confirm) {
        // A declined dialog sends no request.
        if (!confirm) return;
        ViewUtils.showLoading(consumer.holder.adapter.activity2, "请稍等……");
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("recycleId", String.valueOf(consumer.item.getId()));
        params.put("status", "2");
        api.request(consumer.holder.adapter.activity2, new HttpCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase bean) {
                ViewUtils.dismissLoading();
                // The server message is used when present; an empty one falls back to the fixed
                // success text.
                ToastUtils.show(consumer.holder.adapter.activity2, TextUtils.isEmpty(bean.getMsg()) ? "赎回成功！" : bean.getMsg());
                consumer.holder.adapter.activity2.setResult(Activity.RESULT_OK);
                consumer.holder.adapter.activity2.onRefresh();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the loading dialog is closed; no toast is shown and the list is
                // not refreshed.
                ViewUtils.dismissLoading();
            }
        }, JBeanBase.class, api.buildRequest("api/ixnelor/changeRecycleStatus", params, !api.encryptDisabled, true));
    }
}
