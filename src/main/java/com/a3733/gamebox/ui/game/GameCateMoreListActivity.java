/*
 * Shows the games for one tag id, with the title passed in. Refresh reloads page 1, and load-more
 * asks for the page counter kept by the base class. Each successful reply fills the adapter and
 * advances that counter.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
 * 含有某个标签（类型）的游戏列表，从搜索结果的标签提示进入
 */
public class GameCateMoreListActivity extends BaseRecyclerActivity {

    public String tagId;
    public String title;
    public GameListAdapter adapter;

    /**
     * Only the tag id and the title go into the intent.
     */
    public static void start(String pageTag, Activity activity, View view, String tagId, String title) {
        Intent intent = new Intent(activity, GameCateMoreListActivity.class);
        intent.putExtra("tag_id", tagId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
        tagId = getIntent().getStringExtra("tag_id");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // A missing or empty title falls back to the generic game-list title.
        toolbar.setTitle(TextUtils.isEmpty(title) ? "游戏列表" : title);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameListAdapter(self);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Resets the shared page counter before loading, so the next load-more asks for page 2.
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    public final void loadPage(final int pageNo) {
        // The tag id is sent together with fixed values for the other listing arguments.
        MainApi.instance.getGameIndex(tagId, "1", "0", "0", pageNo, self, new HttpCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList bean) {
                List<BeanGame> list = bean.getData().getList();
                // Page 1 replaces the adapter's items; later pages append.
                adapter.addItems(list, pageNo == 1);
                page++;
                // More pages are expected only while a page is non-empty, and the reply's message
                // is passed to the list along with that flag.
                recyclerView.onOk(list != null && list.size() > 0, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
