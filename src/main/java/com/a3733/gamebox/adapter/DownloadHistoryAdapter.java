/*
 * Lists every task that the shared download manager holds as a RecyclerView row, with icon, title,
 * version and size, progress text and a download button. Rows carry no list of their own: count
 * and content are read from getAllTasks() each time, so refreshing the adapter reflects the
 * manager's current state. Each holder attaches a DownloadStateListener to its button, which calls
 * bindProgress again when the download state changes. Clicking the row opens game details, and the
 * "more" button hands off to MoreClickConsumer for delete and uninstall.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lib.common.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.download.button.DownloadHelper;
import app.box.core.okserver.download.DownloadInfo;

public class DownloadHistoryAdapter extends RecyclerView.Adapter<DownloadHistoryAdapter.ViewHolder> {

    /**
     * Used to inflate rows, load images and open screens, and read by MoreClickConsumer and
     * MoreMenuListener through the adapter.
     */
    public Activity activity;

    public DownloadHistoryAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.item_app_manager, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position and the count both come from getAllTasks().
        final DownloadInfo info = DownloadHelper.instance.downloadManager.getAllTasks().get(position);
        DownloadInfo.TaskInfo gameInfo = info.taskInfo;
        // A task without taskInfo still binds: the icon gets a null source and tvInfo1 is set to
        // null, so no old text from a recycled row is left.
        ImageLoader.load(activity, gameInfo != null ? gameInfo.titlePic : null, holder.ivGameIcon);
        holder.tvGameName.setText(info.getTitle());
        holder.tvInfo1.setText(gameInfo != null ? gameInfo.version + "(" + gameInfo.size + ")" : null);
        bindProgress(info, holder);

        // The BeanGame built here is shared by the download button and the click handler that
        // opens game details.
        final BeanGame game = DownloadHelper.toBeanGame(info);
        holder.downloadButton.init(activity, game);
        // throttleFirst passes the first click and drops the others that arrive within the next
        // 500 ms, which stops a double tap from opening the menu twice.
        RxView.clicks(holder.btnMore).throttleFirst(500, TimeUnit.MILLISECONDS).
                subscribe(new MoreClickConsumer(this, info));

        // 打开游戏详情页
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        GameDetailActivity.start(activity, game, holder.ivGameIcon);
                    }
                });
    }

    /**
     * Shows the total size before the downloaded size, for example "10M/4M (…)" with the percent
     * from DownloadButton. Once cur equals total, only the total and the percent are shown. When
     * nothing is downloaded yet (cur is 0 or less), it shows the "not started" label instead.
     */
    public void bindProgress(DownloadInfo info, ViewHolder holder) {
        long total = info.totalSize;
        long cur = info.downloadedSize;
        String strTotalSize = ViewUtils.formatSize(total);
        String strCurSize = ViewUtils.formatSize(cur);
        if (cur > 0) {
            String strPercent = new StringBuilder(" (")
                    .append(DownloadButton.getPercentStr(info))
                    .append(")").toString();
            StringBuilder sb = new StringBuilder();
            if (cur == total) {
                sb.append(strTotalSize);
            } else {
                sb.append(strTotalSize).append("/").append(strCurSize);
            }
            sb.append(strPercent);
            holder.tvInfo2.setText(sb.toString());
        } else {
            holder.tvInfo2.setText("未开始");
        }
    }

    /**
     * The download button reports state changes here, and the progress line of the same holder is
     * refreshed without rebinding the whole row.
     */
    public class DownloadStateListener implements DownloadButton.StateListener {

        public ViewHolder holder;

        public DownloadStateListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onStateChanged(DownloadInfo info) {
            // Guards the call to bindProgress in case the listener holds no holder.
            if (holder != null) {
                bindProgress(info, holder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must read the same list that onBindViewHolder indexes, or positions could run past its
        // end.
        return DownloadHelper.instance.downloadManager.getAllTasks().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        public TextView tvGameName;
        @BindView(R.id.tvInfo1)
        public TextView tvInfo1;
        @BindView(R.id.tvInfo2)
        public TextView tvInfo2;
        @BindView(R.id.tvInfo3)
        public TextView tvInfo3;
        @BindView(R.id.downloadButton)
        public DownloadButton downloadButton;
        @BindView(R.id.btnUninstall)
        public TextView btnUninstall;
        @BindView(R.id.btnMore)
        public ImageView btnMore;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the field uses below, because the fields are null until ButterKnife
            // fills them.
            ButterKnife.bind(this, itemView);
            // The listener is tied to the holder, so it carries over when RecyclerView reuses the
            // holder for another position.
            downloadButton.setExternalListener(new DownloadStateListener(this));
            // This list never shows the uninstall button or the third info line; uninstall is
            // offered from the "more" menu instead.
            btnUninstall.setVisibility(View.GONE);
            tvInfo3.setVisibility(View.GONE);
        }
    }

}
