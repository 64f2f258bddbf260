/*
 * Pages a game list for one category id and sort order, reading the type and size filters from the
 * hosting BtnBtGameListActivity on every load. onRefresh resets pageIndex to 1 and, except for one
 * logged-in special case, calls loadData. loadData sends getGameIndex, puts extraGame in front of
 * page 1, hands the items to the adapter and advances pageIndex, which onLoadMore then requests. A
 * "game_list" string on the RxBus relay while the page is shown, or a later reshow after the
 * filters changed, clears the list and refreshes.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.MainApi;
import app.net.HttpCallback;
import app.core.UserManager;
import app.http.callback.TypeCallback;

import lib.common.base.event.RxBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BtnBtGameListFragment extends BaseRecyclerFragment {

    public BtnBtGameListActivity activity;
    public GameListAdapter adapter;

    public String orderType;
    public String categoryId;
    public Disposable subscription;
    /**
     * Placed first in page 1. Every onRefresh branch that calls loadData clears it, but the
     * getDownloadedGames branch leaves it as it is.
     */
    public BeanGame extraGame;
    /**
     * typeId and sizeId hold the filters sent with the last request, so onShownChanged can tell
     * whether the activity's filters have moved on.
     */
    public String typeId;
    public String sizeId;

    public static BtnBtGameListFragment newInstance(String categoryId, String orderType) {
        BtnBtGameListFragment frag = new BtnBtGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", categoryId);
        bundle.putString("order", orderType);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initData() {
        // Arguments come from newInstance; a fragment built without them fails here on the null
        // Bundle.
        categoryId = getArguments().getString("id");
        orderType = getArguments().getString("order");
        // The host must be a BtnBtGameListActivity, otherwise this cast throws.
        activity = (BtnBtGameListActivity) super.activity;
    }

    @Override
    public void initView(View contentView, ViewGroup vg, Bundle savedInstanceState) {
        super.initView(contentView, vg, savedInstanceState);

        adapter = new GameListAdapter(activity);
        recyclerView.setAdapter(adapter);

        // 收到游戏列表改变事件时，刷新游戏列表
        subscription = RxBus.Holder.INSTANCE.relay.ofType(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) {
                // Only the page currently shown reloads; other pages ignore the event.
                if ("game_list".equals(s) && isShown()) {
                    adapter.clear();
                    emptyLayout.startLoading(true);
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        RxBus.unsubscribe(subscription);
        super.onDestroyView();
    }

    public final void loadData(final int page) {
        // The filters are recorded before the request so that onShownChanged compares against what
        // was actually loaded.
        typeId = activity.getTypeId();
        sizeId = activity.getSizeId();
        MainApi.instance.getGameIndex(typeId, orderType, categoryId, sizeId, page, activity, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanGameList result = (JBeanGameList) o;

                List<BeanGame> list = result.getData().getList();
                // Only page 1 gets the extra game, at index 0, ahead of the server's items.
                if (extraGame != null && page == 1) {
                    list.add(0, extraGame);
                }
                adapter.addItems(list, page == 1);
                // pageIndex only grows on success. After a refresh loads page 1 it becomes 2, and
                // onLoadMore asks for page 2. A failure leaves it unchanged, so the same page is
                // requested again.
                pageIndex++;
                // The size check includes an inserted extraGame, so page 1 counts as non-empty
                // even when the server returned no games.
                recyclerView.onOk(list.size() > 0, result.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadData(pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // For category "10003" with a logged-in user and no type filter (empty or "0"), downloaded
        // games are fetched with a TypeCallback on this fragment instead of calling loadData.
        if ("10003".equals(categoryId) && UserManager.INSTANCE.isLoggedIn()) {
            String typeId = activity.getTypeId();
            if (TextUtils.isEmpty(typeId) || "0".equals(typeId)) {
                MainApi.instance.getDownloadedGames(1, activity, true,
                        new TypeCallback(this)
                );
            } else {
                extraGame = null;
                loadData(pageIndex);
            }
        } else {
            extraGame = null;
            loadData(pageIndex);
        }
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirstShown) {
        super.onShownChanged(isShown, isFirstShown);

        // Reloads on a later showing when the stored typeId is empty, differs from the activity's,
        // or a stored sizeId differs. For example, a last load with type "5" and the activity now
        // on "7" triggers a reload.
        if (isShown && !isFirstShown && (TextUtils.isEmpty(typeId) || !typeId.equals(activity.getTypeId()) || (sizeId != null && !sizeId.equals(activity.getSizeId())))) {
            adapter.clear();
            emptyLayout.startLoading(true);
            onRefresh();
        }
    }
}
