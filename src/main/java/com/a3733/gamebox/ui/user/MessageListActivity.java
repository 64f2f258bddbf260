/*
 * Shows the same paged notification list as the message centre's notification page, as a screen of
 * its own on BaseRecyclerActivity. Pages load through getInform with a MessageListActivityCallback
 * that carries the requested page number, and opening an item reports it as read to the server.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.MessageListAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanInform;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.MainApi;
import app.ui.user.listener.MessageListActivityCallback;

import java.util.LinkedHashMap;

/**
 * 消息列表：收到没有跳转类型的推送时打开，内容同消息中心的通知页
 */
public class MessageListActivity extends BaseRecyclerActivity {

    public MessageListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("消息");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MessageListAdapter(self);
        adapter.setOnItemReadListener(new MessageListAdapter.OnItemReadListener() {
            @Override
            public void onItemRead(JBeanInform.Data item) {
                // The read report passes no callback and posts no unread count, unlike the
                // fragment version of this list.
                MainApi api = MainApi.instance;
                LinkedHashMap<String, String> params = api.buildCommonParams();
                params.put("id", item.getId());
                // The third buildRequest argument turns encryption on unless the API has it
                // disabled.
                api.request(self, null, JBeanBase.class,
                        api.buildRequest("api/user/informRead", params, !api.encryptDisabled, true));
            }
        });
        recyclerView.setAdapter(adapter);

        // emptyLayout shows this view in place of the list when there are no messages.
        View emptyView = View.inflate(self, R.layout.layout_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无消息");
        emptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // A refresh always requests page 1 and resets page, so later load-more requests count on
        // from a fresh list.
        page = 1;
        MainApi.instance.getInform(1, self, new MessageListActivityCallback(this, 1));
    }

    @Override
    public void onLoadMore() {
        // Requests the page the base class currently holds, and the callback gets that same
        // number.
        MainApi.instance.getInform(page, self, new MessageListActivityCallback(this, page));
    }
}
