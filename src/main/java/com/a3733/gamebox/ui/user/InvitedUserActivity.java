/*
 * Lists the users this account has invited, 20 per page, with refresh and load-more. onCreate
 * attaches the adapter. loadPage requests api/user/inviteUsers for the inherited page counter,
 * appends the reply to the adapter and advances the counter. Failures are handed to the recycler
 * view unchanged.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.InvitedUsersAdapter;
import com.a3733.gamebox.bean.JBeanInvitedUsers;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

public class InvitedUserActivity extends BaseRecyclerActivity {

    public InvitedUsersAdapter invitedUsersAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("邀请人");
        super.setupToolbar(toolbar);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must follow super.onCreate, which sets up recyclerView.
        invitedUsersAdapter = new InvitedUsersAdapter(self);
        recyclerView.setAdapter(invitedUsersAdapter);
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
                        JBeanInvitedUsers jBeanInvitedUsers = (JBeanInvitedUsers) data;
                        List<JBeanInvitedUsers.DataBean.ListBean> InvitedUsersList = jBeanInvitedUsers.getData().getList();
                        // page == 1 marks the first page, so a refresh's reply is treated as a new
                        // list.
                        invitedUsersAdapter.addItems(InvitedUsersList, page == 1);
                        // The counter moves only on success. For example, after a refresh it goes
                        // from 1 to 2, ready for load-more.
                        InvitedUserActivity.this.page++;
                        // An empty list tells the recycler view that no items came back.
                        recyclerView.onOk(InvitedUsersList.size() > 0, jBeanInvitedUsers.getMsg());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // On failure the counter is not advanced, so the next load-more repeats
                        // the same page.
                        recyclerView.onNg(errorCode, errorMsg);
                    }
                }, JBeanInvitedUsers.class,
                api.buildRequest("api/user/inviteUsers", params, !api.encryptDisabled, true), false);
    }

    @Override
    public void onRefresh() {
        // Refresh always begins again at page 1.
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }
}
