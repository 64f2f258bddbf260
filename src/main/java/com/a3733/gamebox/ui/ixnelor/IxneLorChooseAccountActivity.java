/*
 * Shows the user's accounts for one game, whose id comes from the "game_Id" extra, in a paged
 * list. onRefresh resets page to 1 and onLoadMore keeps it; both call loadAccounts, which posts to
 * "api/ixnelor/myList". On success it hands the page to the adapter and advances page. An empty
 * view reading "暂无小号" stands in for an empty list.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.IxnelorListAdapter;
import com.a3733.gamebox.bean.JBeanIxneLorChooseAccount;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

public class IxneLorChooseAccountActivity extends BaseRecyclerActivity {

    public String gameId;
    public IxnelorListAdapter adapter;

    /**
     * Static accessor that returns the list widget of the given activity to code outside the
     * class.
     */
    public static HMRecyclerView getRecyclerView(IxneLorChooseAccountActivity activity) {
        return activity.recyclerView;
    }

    @Override
    public void initBeforeLayout() {
        this.gameId = getIntent().getStringExtra("game_Id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_choose_account;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("选择小号");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView.setAdapter(adapter = new IxnelorListAdapter(self));

        View emptyView = View.inflate(self, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无小号");
        emptyLayout.setEmptyView(emptyView);
    }


    @Override
    public void onRefresh() {
        this.page = 1;
        loadAccounts();
    }

    @Override
    public void onLoadMore() {
        loadAccounts();
    }

    public final void loadAccounts() {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                JBeanIxneLorChooseAccount jBeanIxneLorChooseAccount = (JBeanIxneLorChooseAccount) object;
                JBeanIxneLorChooseAccount.DataBean data = jBeanIxneLorChooseAccount.getData();
                // With null data the list widget receives neither onOk nor onNg, and page stays
                // unchanged.
                if (data != null) {
                    List<JBeanIxneLorChooseAccount.DataBean.IxneLorAccountBean> list = data.getList();

                    // Page 1 replaces the items and later pages append; onOk gets false when the
                    // returned page is empty.
                    adapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    page++;
                }
            }

            @Override
            public void onFailure(int errCode, String message) {
                recyclerView.onNg(errCode, message);
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("gameId", gameId);
        // showRmb is always "1", and page carries the current page number, 1 after a refresh.
        params.put("showRmb", "1");
        params.put("page", String.valueOf(page));
        params.put("type", null);
        // The request asks for encryption unless api.encryptDisabled is set.
        api.request(self, callback, JBeanIxneLorChooseAccount.class,
                api.buildRequest("api/ixnelor/myList", params, !api.encryptDisabled, true));
    }
}
