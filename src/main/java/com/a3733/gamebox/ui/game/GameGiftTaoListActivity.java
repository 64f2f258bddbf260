/*
 * Shows a paged list of tao entries for one gift card, whose id comes from the "id" extra.
 * onRefresh resets the base class's page counter to 1 and loads it. onLoadMore loads the current
 * counter value. Each load posts api/card/taohao with cardId, the page number and 20 rows per
 * page. A success adds the rows and advances the counter.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.net.HttpCallback;
import app.net.MainApi;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.GameGiftTaoAdapter;
import com.a3733.gamebox.bean.JBeanCardTaoList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import common.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class GameGiftTaoListActivity extends BaseRecyclerActivity {

    public String cardId;
    public GameGiftTaoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
        // The card id comes from the same "id" key that GameGiftDetailActivity puts when opening
        // this list.
        cardId = getIntent().getStringExtra("id");
    }

    @Override
    public void setupToolbar(Toolbar mToolbar) {
        mToolbar.setTitle("淘号列表");
        super.setupToolbar(mToolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new GameGiftTaoAdapter(self);
        recyclerView.setAdapter(adapter);
        // Adds top padding to the list, set through HMRecyclerView's setPaddingTop.
        recyclerView.setPaddingTop(5);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // The counter already points at the next unloaded page, because each success advances it.
        loadPage(page);
    }

    /**
     * The parameter page hides the field page: the callback compares the parameter to 1 but
     * advances the field.
     */
    public final void loadPage(int page) {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanCardTaoList jBeanCardTaoList = (JBeanCardTaoList) o;
                List<JBeanCardTaoList.DataBean> dataBeans = jBeanCardTaoList.getData();

                // The flag is true only for page 1.
                adapter.addItems(dataBeans, page == 1);
                GameGiftTaoListActivity.this.page++;
                // Reports whether this page had rows and passes on the server's message.
                recyclerView.onOk(dataBeans.size() > 0, jBeanCardTaoList.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                getRecyclerView(GameGiftTaoListActivity.this).onNg(code, msg);
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        // Adds cardId, then the page number under the key "page".
        StringUtils.putParamAndPage(params, "cardId", cardId, page, "page");
        params.put("listRows", "20");
        api.request(self, callback, JBeanCardTaoList.class, api.buildRequest("api/card/taohao", params, !api.encryptDisabled, true));
    }

    /**
     * Static accessor so the anonymous callback can reach the base-class recyclerView.
     */
    public static HMRecyclerView getRecyclerView(GameGiftTaoListActivity activity) {
        return activity.recyclerView;
    }
}
