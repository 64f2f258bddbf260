/*
 * Handles a click on a row's "more" button by showing a two-item list dialog for that row's
 * download task, with delete and uninstall.
 */
package com.a3733.gamebox.adapter;

import lib.common.base.util.IntentUtils;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import app.box.core.okserver.download.DownloadInfo;

public class MoreClickConsumer implements Consumer<Object> {

    public final DownloadHistoryAdapter adapter;
    public final DownloadInfo info;

    @Override
    public void accept(Object o) {
        // Skips the dialog if the activity is finishing or already destroyed.
        if (IntentUtils.isFinishingOrDestroyed(adapter.activity)) {
            return;
        }

        // The order of these items sets the indexes that MoreMenuListener switches on.
        String[] items = new String[]{"删除下载记录和安装包", "卸载"};
        ViewUtils.showListDialog(adapter.activity, items, new MoreMenuListener(this));
    }

    public MoreClickConsumer(DownloadHistoryAdapter adapter, DownloadInfo info) {
        this.adapter = adapter;
        this.info = info;
    }
}
