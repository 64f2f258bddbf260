/*
 * Sends the delete request once the user confirms. It shows a loading dialog, then posts the
 * record id with status 100 to changeRecycleStatus, and hands the result to DeleteResultCallback,
 * which closes that dialog.
 */
package com.a3733.gamebox.adapter;

import android.content.DialogInterface;

import com.a3733.gamebox.bean.JBeanBase;

import common.view.ViewUtils;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteClickConsumer consumer;

    public DeleteConfirmListener(DeleteClickConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ViewUtils.showLoading(consumer.holder.adapter.activity2, "请稍等……");

        MainApi api = MainApi.instance;
        int recycleId = consumer.item.getId();
        HttpCallback callback = new DeleteResultCallback(this);
        String url = "api/ixnelor/changeRecycleStatus";

        String id = String.valueOf(recycleId);
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("recycleId", id);
        params.put("status", "100");
        // The third argument is true unless encryptDisabled is set on the shared MainApi instance.
        api.request(consumer.holder.adapter.activity2, callback, JBeanBase.class, api.buildRequest(url, params, !api.encryptDisabled, true));
    }
}
