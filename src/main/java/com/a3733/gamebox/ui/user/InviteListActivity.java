/*
 * Shows the invite reward records 20 per page, with refresh and load-more. The adapter is set in
 * onCreate. onRefresh resets the inherited page counter to 1. Both refresh and load-more pass the
 * counter to loadPage, which queries api/user/inviteList and advances the counter only when the
 * request succeeds.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.UserInviteAdapter;
import com.a3733.gamebox.bean.JBeanUserInvite;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

public class InviteListActivity extends BaseRecyclerActivity {

    public UserInviteAdapter inviteAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("奖励明细");
        super.setupToolbar(toolbar);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created after super.onCreate, where the base activity provides recyclerView.
        inviteAdapter = new UserInviteAdapter(self);
        recyclerView.setAdapter(inviteAdapter);
    }

    @SuppressWarnings("unchecked")
    public final void loadPage(final int page) {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        api.subscribe(self, new HttpCallback() {//每次一页
                    @Override
                    public void onSuccess(Object data) {
                        JBeanUserInvite jBeanUserInvite = (JBeanUserInvite) data;
                        List<JBeanUserInvite.DataBean.DataItem> inviteList = jBeanUserInvite.getData().getList();
                        // For page 1 the flag is true, marking a fresh list. Later pages pass
                        // false.
                        inviteAdapter.addItems(inviteList, page == 1);
                        // On success the next page number is stored. For example, after page 3
                        // loads, the next load-more asks for page 4.
                        InviteListActivity.this.page++;
                        // An empty page reports false, along with the server message.
                        recyclerView.onOk(inviteList.size() > 0, jBeanUserInvite.getMsg());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // page stays where it was, so a retry fetches the same page.
                        recyclerView.onNg(errorCode, errorMsg);
                    }
                }, JBeanUserInvite.class,
                api.buildRequest("api/user/inviteList", params, !api.encryptDisabled, true), false);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from the first page.
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }
}
