/*
 * Lists either a user's fans or the users they follow, both from the api/user/followed endpoint.
 * startFans puts type "1" in the intent and startFollowed puts type "2". initBeforeLayout reads
 * type, userId and userFrom back, and the title and every request depend on them. onRefresh resets
 * page to 1 and then calls onLoadMore, so both use one request path and one page counter.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.FansListAdapter;
import com.a3733.gamebox.bean.BeanUserInfo;
import com.a3733.gamebox.bean.JBeanUserFollowed;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;
import common.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 粉丝列表
 */
public class FansListActivity extends BaseRecyclerActivity {

    public FansListAdapter adapter;

    /**
     * "1" selects fans and "2" followed users; the value is sent as the type request parameter.
     */
    public String type;
    public String userId;
    public String userFrom;

    public static void startFans(Activity activity, String userId, String userFrom) {
        Intent intent = new Intent(activity, FansListActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("user_id", userId);
        intent.putExtra("user_from", userFrom);
        activity.startActivity(intent);
    }

    public static void startFollowed(Activity activity, String userId, String userFrom) {
        Intent intent = new Intent(activity, FansListActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("user_id", userId);
        intent.putExtra("user_from", userFrom);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            userId = intent.getStringExtra("user_id");
            userFrom = intent.getStringExtra("user_from");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Any type other than "1", null included, gets the followed title.
        toolbar.setTitle("1".equals(type) ? "Ta的粉丝" : "Ta的关注");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new FansListAdapter(self);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Refresh is load more with page set back to 1, so the success handler sees page == 1.
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = StringUtils.commonParamsWith(api, "userId", userId, "userFrom", userFrom);
        StringUtils.putPageAndParam(page, params, "page", "listRows", "20");
        params.put("type", type);
        api.request(self, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanUserFollowed bean = (JBeanUserFollowed) o;
                List<BeanUserInfo> list = bean.getData().getList();
                // page here is the activity field, read before it is advanced below, so only the
                // first page's results pass true.
                adapter.addItems(list, page == 1);
                // A full page of 20 means more may follow: 20 users keeps loading on, while 13
                // ends it with the fixed message; a null list also ends it.
                recyclerView.onOk(list != null && list.size() >= 20, "已完成全部召唤");
                page++;
            }

            @Override
            public void onFailure(int errCode, String msg) {
                recyclerView.onNg(errCode, msg);
            }
        }, JBeanUserFollowed.class, api.buildRequest("api/user/followed", params, !api.encryptDisabled, true));
    }
}
