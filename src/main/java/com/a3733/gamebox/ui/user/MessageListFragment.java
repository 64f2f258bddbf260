/*
 * Notification page of the message centre: a paged list loaded through getInform, with a
 * MessageListFragmentCallback holding the requested page index. When an item is opened, it is
 * reported read to the server, and the unread total over the loaded items is recounted and posted
 * on RxBus. MessageCenterActivity turns that total into the title of the 通知 tab.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.MessageListAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanInform;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;

import app.net.MainApi;
import app.ui.user.listener.MessageListFragmentCallback;
import app.ui.user.listener.MessageListFragmentNoOpCallback;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 消息中心的通知页：分页加载通知，点开的通知上报已读，未读数交给消息中心显示在标签上
 */
public class MessageListFragment extends BaseRecyclerFragment {

    public MessageListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new MessageListAdapter(activity);
        adapter.setOnItemReadListener(new MessageListAdapter.OnItemReadListener() {
            @Override
            public void onItemRead(JBeanInform.Data item) {
                // The server report and the recount are independent; the recount reads the
                // adapter's items, so it reflects whatever read state they hold at this moment.
                markRead(item.getId());
                countUnread(MessageListFragment.this, adapter.getItems());
            }
        });
        recyclerView.setAdapter(adapter);

        View emptyView = View.inflate(activity, R.layout.layout_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无消息");
        emptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // A refresh resets pageIndex to 1 and asks for the first page.
        pageIndex = 1;
        MainApi.instance.getInform(1, activity, new MessageListFragmentCallback(this, 1));
    }

    @Override
    public void onLoadMore() {
        MainApi.instance.getInform(pageIndex, activity, new MessageListFragmentCallback(this, pageIndex));
    }

    public final void markRead(String id) {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("id", id);
        // Unlike MessageListActivity, this read report passes a callback bound to this fragment.
        api.request(activity, new MessageListFragmentNoOpCallback(this), JBeanBase.class,
                api.buildRequest("api/user/informRead", params, !api.encryptDisabled, true));
    }

    /**
     * Posts the number of unread notices among the loaded ones; the message center shows it on
     * this page's tab.
     */
    public static void countUnread(MessageListFragment fragment, List<JBeanInform.Data> items) {
        // Counts items whose isRead is false; a null list or null entries add nothing, so an empty
        // list posts 0 and clears the tab count.
        int unread = 0;
        if (items != null) {
            for (JBeanInform.Data item : items) {
                // Example: five loaded items, two of them read and one null, give unread 2, and
                // the tab shows 通知(2).
                if (item != null && !item.isRead()) {
                    unread++;
                }
            }
        }
        // Posts even when the count is zero, so the tab number disappears once everything is read.
        RxBus.Holder.INSTANCE.relay.accept(new MessageCenterActivity.UnreadCount(MessageCenterActivity.TAB_INFORM, unread));
    }
}
