/*
 * Lists the games of class id 43 in a paged recycler, using the shared GameListAdapter switched to
 * its GM game type. A refresh sets the page counter back to 1 and requests page 1. Load-more
 * requests whatever page the counter holds, and each successful reply bumps the counter, so pages
 * are asked for as 1, 2, 3 in turn. Failures pass the code and message to the recycler and leave
 * the counter where it was.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.List;

/**
 * GM 版游戏（分类 43）列表：已装且有 GM 地址的游戏直接进 GM 页
 */
public class BtnGMListActivity extends BaseRecyclerActivity {

    /**
     * Sent as the class argument of getGameIndex, so it decides which games the list holds.
     */
    public static final String CLASS_ID_GM = "43";

    public GameListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("GM版游戏");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameListAdapter(self);
        // Set before the adapter is attached to the recycler.
        adapter.setType(GameListAdapter.TYPE_GM_GAME);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    public final void loadPage(final int pageNo) {
        // Only the class id and the page number vary here; the other arguments are fixed for every
        // call.
        MainApi.instance.getGameIndex(null, null, CLASS_ID_GM, "0", pageNo, self, new HttpCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList bean) {
                List<BeanGame> list = bean.getData().getList();
                // The second argument is true only for page 1, so a refresh replaces the rows and
                // later pages are appended.
                adapter.addItems(list, pageNo == 1);
                page++;
                // Reports false when the page came back null or empty, together with the server's
                // message.
                recyclerView.onOk(list != null && list.size() > 0, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
