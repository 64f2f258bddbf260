/*
 * Shows the comments one user has posted, loaded page by page from api/comment/someone. start
 * stores the user id in the Intent, initBeforeLayout reads it back into userId, and every request
 * sends it. onRefresh loads page 1. Each successful response appends its comments and advances
 * page, which onLoadMore then requests.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.net.HttpCallback;
import app.net.MainApi;
import common.util.StringUtils;

import com.a3733.gamebox.adapter.UserCommentAdapter;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import lib.common.base.util.IntentUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 用户评论列表
 */
public class UserCommentsActivity extends BaseRecyclerActivity {

    public String userId;
    public UserCommentAdapter adapter;

    /**
     * The user id goes under "id", the key initBeforeLayout reads back.
     */
    public static void start(Context context, String userId) {
        Intent starter = new Intent(context, UserCommentsActivity.class);
        starter.putExtra("id", userId);
        IntentUtils.startActivity(context, starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("TA\u7684\u8bc4\u8bba");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initBeforeLayout() {
        if (getIntent() != null) {
            // If the activity was opened without the "id" extra, userId stays null.
            userId = getIntent().getStringExtra("id");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new UserCommentAdapter(self, 3);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadComments(1);
    }

    public final void loadComments(final int page) {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        StringUtils.putParamAndPage(params, "userId", userId, page, "page");
        api.request(self, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                JBeanCommentList jBeanCommentList = (JBeanCommentList) data;
                JBeanCommentList.DataBean dataBean = jBeanCommentList.getData();
                // A response without data ends the load with false and no tip, and leaves page
                // unchanged.
                if (dataBean == null) {
                    recyclerView.onOk(false, null);
                    return;
                }

                List<BeanComment> list = dataBean.getComments();
                // The parameter page is used here, not the field. The flag is true only for the
                // page-1 load that onRefresh starts.
                adapter.addItems(list, page == 1);

                // The counter advances only after a page with data arrives. For example, a refresh
                // loads page 1, the counter becomes 2, and load-more asks for page 2.
                UserCommentsActivity.this.page++;
                String emptyTip = "\u771f\u4eba\u4e0d\u9732\u76f8\uff0cTA\u8fd8\u6ca1\u5410\u8fc7\u69fd\uff01";
                // The fixed tip goes along with false when the page returned no comments.
                recyclerView.onOk(list.size() > 0, emptyTip);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                recyclerView.onNg(errorCode, msg);
            }
        }, JBeanCommentList.class, api.buildRequest("api/comment/someone", params, !api.encryptDisabled, true));
    }

    @Override
    public void onLoadMore() {
        loadComments(page);
    }
}
