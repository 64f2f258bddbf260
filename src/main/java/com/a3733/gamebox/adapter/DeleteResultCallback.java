/*
 * Finishes the delete flow. Either outcome first dismisses the loading dialog. Failure then toasts
 * the message it received. Success toasts a confirmation and calls activity2.onRefresh.
 */
package com.a3733.gamebox.adapter;

import com.a3733.gamebox.bean.JBeanBase;

import common.view.ViewUtils;

import lib.util.ToastUtils;

import app.net.HttpCallback;

public class DeleteResultCallback extends HttpCallback {

    public final DeleteConfirmListener listener;

    public DeleteResultCallback(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.dismissLoading();
        ToastUtils.show(listener.consumer.holder.adapter.activity2, msg);
    }

    @Override
    public void onSuccess(Object obj) {
        JBeanBase bean = (JBeanBase) obj;
        ViewUtils.dismissLoading();

        ToastUtils.show(listener.consumer.holder.adapter.activity2, "删除成功！");

        listener.consumer.holder.adapter.activity2.onRefresh();
    }
}
