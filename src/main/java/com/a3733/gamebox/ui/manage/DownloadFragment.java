/*
 * Lists the download history and offers two buttons: one pauses every active download or resumes
 * them, the other deletes all records after a confirmation. A refresh fetches nothing; it redraws
 * the adapter and sets the empty text, and it runs when the page is shown, on resume and after
 * deletion. An RxBus subscription to DownloadInfo events keeps the pause or resume label in step
 * with DownloadHelper's active count, and onDestroyView disposes it.
 */
package com.a3733.gamebox.ui.manage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.adapter.DownloadHistoryAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.util.ToastUtils;
import lib.common.base.event.RxBus;

import app.download.button.DownloadHelper;
import app.box.core.okserver.download.DownloadInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 下载管理
 */
public class DownloadFragment extends BaseRecyclerFragment {

    @BindView(R.id.btnStopAll)
    public TextView btnStopAll;

    public DownloadHistoryAdapter adapter;
    public Disposable subscription;
    /**
     * Set only when the host is a BasicActivity. While it is null, every bus event updates the
     * button label.
     */
    public BasicActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_manager;
    }

    @Override
    public void initData() {
        if (super.activity instanceof BasicActivity) {
            activity = (BasicActivity) super.activity;
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        // The list is redrawn each time the page becomes visible, for example when the user
        // switches to this tab.
        if (shown) {
            onRefresh();
        }
    }

    @Override
    public void initView(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.initView(view, parent, savedInstanceState);

        adapter = new DownloadHistoryAdapter(super.activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(5);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // A change duration of 0 turns off the change animation, so frequent progress updates
        // redraw items at once.
        itemAnimator.setChangeDuration(0);

        subscription = RxBus.Holder.INSTANCE.relay.ofType(DownloadInfo.class).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) {
                final DownloadInfo info = (DownloadInfo) o;
                // 拖动时忽略状态为 3 的事件
                if (info == null || info.state != DownloadInfo.DOWNLOADING ||
                        activity == null || !activity.isDragging()) {
                    updateStopAllText();
                }
            }
        });
    }

    public final void updateStopAllText() {
        // The label names the action onClick will take: 全部暂停 while at least one download is
        // active, otherwise 全部继续.
        if (DownloadHelper.instance.countActive() > 0) {
            btnStopAll.setText("全部暂停");
        } else {
            btnStopAll.setText("全部继续");
        }
    }

    @OnClick({R.id.btnDelAll, R.id.btnStopAll})
    public void onClick(View v) {
        // Clicks that come too close together are dropped here, in addition to the binding's own
        // debouncing.
        if (ViewUtils.isFastClick())
            return;

        // With no tasks at all, both buttons only show a toast.
        if (DownloadHelper.instance.downloadManager.getAllTasks().size() < 1) {
            ToastUtils.show(super.activity, "下载列表为空");
            return;
        }

        switch (v.getId()) {
            case R.id.btnStopAll:
                // This uses the same countActive test as the label, so the button does what its
                // text said at the moment of the click.
                if (DownloadHelper.instance.countActive() > 0) {
                    DownloadHelper.instance.stopAll();
                } else {
                    DownloadHelper.instance.startWithNetworkCheck(super.activity, null, null);
                }
                break;
            case R.id.btnDelAll:
                ViewUtils.showConfirmDialog(super.activity, "删除全部下载记录和安装包",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The records are removed only after the user confirms, and
                                // onRefresh then redraws the now-empty list.
                                DownloadHelper.instance.removeAll();
                                onRefresh();
                            }
                        });
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // History is not paged here, so this always passes false and onLoadMore does nothing.
        recyclerView.onOk(false, "没有下载记录");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Downloads can change while the screen is away, so the label and list are recomputed on
        // every resume.
        updateStopAllText();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.dispose(subscription);
    }

}
