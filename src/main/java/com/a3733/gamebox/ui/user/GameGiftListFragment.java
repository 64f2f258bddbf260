/*
 * Shows the signed-in user's gift cards for one class id as a paged, pull-to-refresh list.
 * newInstance stores the class id in the arguments, and initData reads it back into classId before
 * any request is made. initView attaches the adapter. Refresh and load-more both go through
 * loadPage, which posts to api/card/mine. pageIndex, shared with the base fragment, always holds
 * the next page to ask for.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

public class GameGiftListFragment extends BaseRecyclerFragment {

    /**
     * The key "type" must match the one initData reads back; classId is sent as the request's
     * classId parameter.
     */
    public static GameGiftListFragment newInstance(String classId) {
        GameGiftListFragment result = new GameGiftListFragment();
        Bundle args = new Bundle();
        args.putString("type", classId);
        result.setArguments(args);
        return result;
    }

    /**
     * Created in initView. It must exist before any loadPage callback touches it.
     */
    public GameGiftAdapter giftAdapter;
    public String classId;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        // getArguments() is only non-null when the fragment was built through newInstance. A
        // fragment created any other way fails here.
        classId = getArguments().getString("type");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        giftAdapter = new GameGiftAdapter(activity);
        giftAdapter.setMine();
        recyclerView.setAdapter(giftAdapter);
    }

    /**
     * Sends classId, the page number and a fixed page size of 20 along with the common parameters.
     * The callback updates the adapter and pageIndex.
     */
    public final void loadPage(final int page) {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        api.request(activity, new HttpCallback() {
            @Override
            public void onStart(Activity host) {
                super.onStart(host);
                // A first-page load empties the list as soon as the request starts, not when the
                // reply arrives. A refresh therefore never shows stale cards next to the new ones.
                if (page == 1) {
                    giftAdapter.clear();
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object data) {
                JBeanCardList jBeanCardList = (JBeanCardList) data;
                List<BeanCard> list = jBeanCardList.getData().getList();
                // Passing page == 1 marks the first page for the adapter. Later pages are handed
                // over with false.
                giftAdapter.addItems(list, page == 1);
                // Advances only on success. For example, a refresh loads page 1 and leaves
                // pageIndex at 2, so the next onLoadMore requests page 2.
                pageIndex++;
                recyclerView.onOk(list.size() > 0, jBeanCardList.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // pageIndex is left unchanged on failure, so the next load-more retries the same
                // page.
                recyclerView.onNg(errorCode, errorMsg);
            }
        }, JBeanCardList.class, api.buildRequest("api/card/mine", params, !api.encryptDisabled, true));
    }

    @Override
    public void onLoadMore() {
        loadPage(pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPage(pageIndex);
    }

}
