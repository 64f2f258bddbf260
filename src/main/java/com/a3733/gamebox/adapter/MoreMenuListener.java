/*
 * Performs the action picked in the "more" dialog, using the task and adapter that the
 * MoreClickConsumer carries.
 */
package com.a3733.gamebox.adapter;

import android.content.DialogInterface;

import lib.common.core.util.ImmersiveUtils;

import app.download.button.DownloadHelper;

public class MoreMenuListener implements DialogInterface.OnClickListener {

    public final MoreClickConsumer consumer;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index in the items array: 0 deletes, 1 uninstalls, and any other value does
        // nothing.
        switch (which) {
            case 0: {
                DownloadHelper.instance.downloadManager.removeTask(consumer.info.gameId);
                // The row count is read again from the manager, so a full refresh drops the
                // removed row.
                consumer.adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                ImmersiveUtils.uninstallApp(consumer.adapter.activity, consumer.info.getPackageName());
                break;
            }
        }
    }

    public MoreMenuListener(MoreClickConsumer consumer) {
        this.consumer = consumer;
    }
}
