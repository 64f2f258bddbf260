/*
 * Lists games that have updates available. On refresh it collects the installed APKs and sends
 * them to getUpgradeGames, whose UpdateCallback is given this fragment. The list is not paged, as
 * onLoadMore does nothing.
 */
package com.a3733.gamebox.ui.manage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.bean.BeanApkInfo;

import com.a3733.gamebox.adapter.GameListAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import lib.common.core.util.ImmersiveUtils;

import app.http.callback.update.UpdateCallback;
import app.net.MainApi;

import java.util.List;

/**
 * 更新：把本机已装应用的列表发给服务器，列出有新版本的游戏
 */
public class UpdateFragment extends BaseRecyclerFragment {

    public GameListAdapter gameAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        gameAdapter = new GameListAdapter(activity);
        recyclerView.setAdapter(gameAdapter);
        recyclerView.setPaddingTop(5);
    }

    @Override
    public void onRefresh() {
        List<BeanApkInfo> apkList = ImmersiveUtils.getInstalledApks(activity);
        // With no installed APKs the request is skipped, and the refresh ends at once with the
        // no-updates message.
        if (apkList.isEmpty()) {
            recyclerView.onOk(false, "没有需要更新的游戏");
            return;
        }
        // The result reaches the list only through UpdateCallback, which holds this fragment.
        MainApi.instance.getUpgradeGames(apkList, activity, new UpdateCallback(this));
    }

    @Override
    public void onLoadMore() {
    }
}
