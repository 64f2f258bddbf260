/*
 * Pages through the user's subscribed games from api/user/subscribeGames, 20 per request, into
 * GameSubscribeAdapter, with a notice header attached above the list. Refresh resets pageIndex to
 * 1. Each success replaces or appends rows, advances pageIndex and reveals the header. Both
 * callbacks return early once viewDestroyed is set, so a late response touches no views.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.GameSubscribeAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 我的预约
 */
public class MySubscribeGameFragment extends BaseRecyclerFragment  {

    @BindView(R.id.header)
    public RecyclerViewHeader header;

    @BindView(R.id.tvNotice)
    public TextView tvNotice;

    public GameSubscribeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_subscribe;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        adapter = new GameSubscribeAdapter(activity);
        recyclerView.setAdapter(adapter);
        header.attachTo(recyclerView);
        // The header stays hidden until the first successful response.
        header.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadSubscribeGames(pageIndex);
    }

    @Override
    public void onLoadMore() {
        loadSubscribeGames(pageIndex);
    }

    public final void loadSubscribeGames(final int page) {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onFailure(int code, String msg) {
                if (viewDestroyed)
                    return;

                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(Object result) {
                JBeanGameList jRet = (JBeanGameList) result;
                if (viewDestroyed)
                    return;

                String notice = jRet.getData().getNotice();
                // An empty notice leaves tvNotice unchanged, so earlier text stays on screen.
                if (!TextUtils.isEmpty(notice)) {
                    tvNotice.setText(notice);
                }
                // The header is shown on every success, even when no notice arrived.
                header.setVisibility(View.VISIBLE);
                List<BeanGame> list = jRet.getData().getList();
                // Page 1 replaces the rows, and any other page appends to them.
                adapter.addItems(list, page == 1);
                pageIndex++;
                // More pages are assumed while a page returns any rows; for example, a full page
                // of 20 gives true, and the first empty page gives false, so the end costs one
                // extra request.
                recyclerView.onOk(list.size() > 0, jRet.getMsg());
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        api.request(activity, callback, JBeanGameList.class,
                api.buildRequest("api/user/subscribeGames", params, !api.encryptDisabled, true));
    }

}
