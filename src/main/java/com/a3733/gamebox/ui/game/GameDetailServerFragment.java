/*
 * Shows a game's server list inside a fragment, with a fixed tip header above the list.
 * newInstance stores the game as the "item" argument, initData reads it back, and initView builds
 * the adapter and the header. Refresh and load-more both call loadServers with the shared
 * pageIndex, which is advanced after each successful page.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.GameServerListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import app.net.HttpCallback;
import app.net.MainApi;
import app.comment.AppHelper;

import java.util.List;

public class GameDetailServerFragment extends BaseRecyclerFragment {

    @BindView(R.id.container)
    public FrameLayout container;

    public BeanGame game;

    public GameServerListAdapter adapter;
    public RecyclerViewHeader header;

    public static GameDetailServerFragment newInstance(BeanGame game) {
        GameDetailServerFragment fragment = new GameDetailServerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        game = (BeanGame) getArguments().getSerializable("item");
    }

    @Override
    public void initView(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.initView(view, parent, savedInstanceState);

        adapter = new GameServerListAdapter(activity, 2);
        recyclerView.setAdapter(adapter);

        // The header is a vertical stack of a full-width, centred 14sp orange tip 45dp high and a
        // one-pixel grey divider.
        header = new RecyclerViewHeader(activity);
        header.setOrientation(LinearLayout.VERTICAL);
        TextView tvTip = new TextView(activity);
        tvTip.setTextSize(14);
        tvTip.setGravity(Gravity.CENTER);
        tvTip.setTextColor(activity.getResources().getColor(R.color.orange_normal));
        String tip = "开服信息仅供参考，以游戏内实际开服为准";
        tvTip.setText(tip);
        header.addView(tvTip, -1, ViewUtils.dp2px(45.0F));

        View vLine = new View(activity);
        vLine.setBackgroundColor(activity.getResources().getColor(R.color.gray245));
        header.addView(vLine, -1, 1);

        // The header follows the recycler view but stays invisible until a load succeeds, so the
        // tip never shows over a list whose first load failed.
        header.attachTo(recyclerView);
        header.setVisibility(View.INVISIBLE);

        // Added to the container at full width and wrapped height.
        container.addView(header, -1, -2);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadServers(pageIndex);
    }

    @Override
    public void onLoadMore() {
        loadServers(pageIndex);
    }

    /**
     * page is the argument captured for this request, not the field, so page 1 still means replace
     * even though pageIndex is incremented before onOk; unlike the activity, both outcomes show
     * the server's message.
     */
    public final void loadServers(int page) {
        MainApi.instance.getServerList(null, game.getId(), null, page, activity, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanServerList j = (JBeanServerList) o;
                List<BeanServer> data = j.getData();

                AppHelper.resetInitTime(data);
                header.setVisibility(View.VISIBLE);
                adapter.addItems(data, page == 1);
                pageIndex++;
                recyclerView.onOk(data.size() > 0, j.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

}
