/*
 * Shows the full paged game list behind one home-page section, chosen by the view type and title
 * that start puts in the intent. setupToolbar falls back to a default title when the title extra
 * is missing or empty. loadPage builds one callback and then either asks for the speed-up list
 * when the view type is 5, or posts the view type and page to the moreGames endpoint. Both paths
 * fill the same adapter and advance the same page counter.
 */
package com.a3733.gamebox.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 首页某一栏目的“更多”：按栏目的 view type 分页列出全部游戏；加速栏目（5）取加速版列表
 */
public class BtnGameMoreListActivity extends BaseRecyclerActivity {

    /**
     * The only view type that does not use the generic moreGames request.
     */
    public static final int VIEW_TYPE_ACCELERATOR = 5;

    public int viewType;
    public String title;
    public GameListAdapter adapter;

    /**
     * The extras are written under the "view_type" and "title" keys that initBeforeLayout reads
     * back.
     */
    public static void start(Activity activity, int viewType, String title) {
        Intent intent = new Intent(activity, BtnGameMoreListActivity.class);
        intent.putExtra("view_type", viewType);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
        // A missing extra gives view type 0, which takes the moreGames path.
        viewType = getIntent().getIntExtra("view_type", 0);
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(TextUtils.isEmpty(title) ? "更多游戏" : title);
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
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    public final void loadPage(final int pageNo) {
        HttpCallback<JBeanGameList> callback = new HttpCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList bean) {
                List<BeanGame> list = bean.getData().getList();
                adapter.addItems(list, pageNo == 1);
                page++;
                recyclerView.onOk(list != null && list.size() > 0, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        };
        MainApi api = MainApi.instance;
        // Type 5 skips the generic endpoint and reuses the speed-up list call, so viewType and
        // listRows are not sent for it.
        if (viewType == VIEW_TYPE_ACCELERATOR) {
            api.getSpeedUpGames(pageNo, "1", "0", self, callback);
            return;
        }
        // Starts from the common parameters and adds the section's own keys on top.
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("viewType", String.valueOf(viewType));
        params.put("page", String.valueOf(pageNo));
        // The page size is fixed at 20 rows on the generic path.
        params.put("listRows", "20");
        // Encryption is requested unless encryptDisabled is set on the API instance.
        api.request(self, callback, JBeanGameList.class,
                api.buildRequest("api/index/moreGames", params, !api.encryptDisabled, true));
    }
}
