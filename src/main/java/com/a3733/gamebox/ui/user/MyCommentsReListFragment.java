/*
 * Shows the paged list of comments that reply to the user, fetched from api/comment/replyMe, with
 * a select-all box that is used while the hosting message center is in edit mode. onRefresh resets
 * pageIndex to 1 and onLoadMore reuses it. Each successful load fills the adapter, advances
 * pageIndex and publishes the server's comment total over RxBus. The select-all box and the
 * adapter keep each other in step in both directions. onShownChanged casts the host to
 * MessageCenterActivity, so showing this fragment in any other activity throws ClassCastException.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.a3733.gamebox.adapter.UserCommentAdapter;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import lib.common.base.event.RxBus;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;

public class MyCommentsReListFragment extends BaseRecyclerFragment {

    @BindView(R.id.cbAll)
    public CheckBox cbAll;
    @BindView(R.id.itemEdt)
    public RelativeLayout itemEdt;

    public UserCommentAdapter commentAdapter;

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
        commentAdapter = new UserCommentAdapter(activity, 2);
        recyclerView.setAdapter(commentAdapter);
        // Every click is passed on, since each one toggles the box; the checkbox has already
        // toggled when isChecked() is read.
        RxView.clicks(cbAll)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commentAdapter.setCheckAll(cbAll.isChecked());
                    }
                });

        // The adapter reports whether every item is now checked, and cbAll mirrors it; setChecked
        // is not a click, so this does not feed back into the clicks stream above.
        commentAdapter.setOnCheckChangeListener(new UserCommentAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckedChanged(boolean isAllChecked) {
                cbAll.setChecked(isAllChecked);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page 1 replaces the current items, because addItems receives page == 1 as true.
        pageIndex = 1;
        loadComments(1);
    }

    @Override
    public void onLoadMore() {
        loadComments(pageIndex);
    }

    public final void loadComments(final int page) {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                JBeanCommentList jRet = (JBeanCommentList) result;
                JBeanCommentList.DataBean data = jRet.getData();
                // With no data, loading ends with the server message and pageIndex is left
                // unchanged, so the next load-more asks for the same page again.
                if (data == null) {
                    recyclerView.onOk(false, jRet.getMsg());
                    return;
                }

                // After a refresh, page 1 replaces the list and pageIndex becomes 2, so the next
                // load-more requests page 2 and appends to the list.
                commentAdapter.addItems(data.getComments(), page == 1);
                pageIndex ++;

                // Publish the new count to the message center
                RxBus.Holder.INSTANCE.relay.accept(new MessageCenterActivity.UnreadCount(0, data.getCmtSum()));

                // More pages remain while fewer rows are shown than cmtSum; for example, 20 shown
                // of 45 gives true, and 45 of 45 gives false.
                recyclerView.onOk(commentAdapter.getItemCount() < data.getCmtSum(),
                        "还没人敢提起勇气对你表白");
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        };
        // These are the common parameters plus the page; the request is encrypted unless
        // api.encryptDisabled is set.
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("page", String.valueOf(page));
        api.request(activity, callback, JBeanCommentList.class,
                api.buildRequest("api/comment/replyMe", params, !api.encryptDisabled, true));
    }

    @Override
    public void onShownChanged(boolean showToUser, boolean firstShown) {
        super.onShownChanged(showToUser, firstShown);
        // Only on becoming visible, the fragment syncs with the activity's current edit mode and
        // registers its edit listener with the activity.
        if (showToUser) {
            boolean isEditMode = ((MessageCenterActivity) activity).isEditMode();
            if (!isEditMode) {
                cbAll.setChecked(false);
            }
            commentAdapter.setShowCheckBox(isEditMode);
            itemEdt.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

            ((MessageCenterActivity) activity).setOnEditListener(new MessageCenterActivity.EditModeListener() {
                @Override
                public void onEditModeChanged(boolean editMode) {
                    // Any edit-mode switch unchecks select-all, so a selection never carries over
                    // between sessions.
                    cbAll.setChecked(false);
                    commentAdapter.setShowCheckBox(editMode);
                    itemEdt.setVisibility(editMode ? View.VISIBLE : View.GONE);
                }
            });
        }
    }
}
