/*
 * Shows one comment followed by its paged replies, loaded from the api/comment/replies endpoint. A
 * caller opens the screen through start, which puts the comment and an optional class id in the
 * intent. initBeforeLayout reads them back before onCreate builds the adapter. onRefresh and
 * onLoadMore both go through loadReplies and share the page field. changeOrder saves a new sort
 * order in preferences and reloads from page 1, so the order is kept for later visits.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.adapter.CommentRepliesAdapter;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import app.net.HttpCallback;
import app.net.MainApi;
import app.core.AppPrefs;
import common.util.StringUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 评论回复列表
 */
public class CommentRepliesActivity extends BaseRecyclerActivity {

    @BindView(R.id.btnReplyComment)
    public LinearLayout btnReplyComment;

    /**
     * Comment passed in by the launching intent; when it is null onCreate closes the screen, and
     * its sourceId and commentId go into every request.
     */
    public BeanComment comment;
    public CommentRepliesAdapter adapter;
    /**
     * Optional class id; stays null when the caller passed none or an empty string, because start
     * then leaves the extra out.
     */
    public String classId;

    /**
     * Sort order sent with each request, read once from the shared preferences when the activity
     * is created; defaults to "2" when nothing has been saved.
     */
    public String order = AppPrefs.INSTANCE.preferences.getString("comment_order", "2");

    /**
     * Flips the order between "1" and "2", saves it, reloads from the first page and returns the
     * label for the new order. Example: order "1" becomes "2" and returns "倒序"; "2" or any other
     * value becomes "1" and returns "顺序".
     */
    public String changeOrder() {
        String orderName;
        if ("1".equals(order)) {
            order = "2";
            orderName = "倒序";
        } else {
            order = "1";
            orderName = "顺序";
        }
        SharedPreferences.Editor editor = AppPrefs.INSTANCE.preferences.edit();
        editor.putString("comment_order", order);
        editor.apply();
        // The reload comes after the field and the preference change, so the request carries the
        // new order.
        onRefresh();
        return orderName;
    }

    public String getOrder() {
        return this.order;
    }

    public static void start(Context context, BeanComment comment) {
        start(context, comment, null);
    }

    /**
     * A null comment only shows a toast and does not start the screen; a null or empty classId is
     * left out of the intent.
     */
    public static void start(Context context, BeanComment comment, String classId) {
        if (comment == null) {
            ToastUtils.show(context, "缺少参数");
            return;
        }

        Intent intent = new Intent(context, CommentRepliesActivity.class);
        intent.putExtra("COMMENT", comment);
        if (!TextUtils.isEmpty(classId)) {
            intent.putExtra("class_id", classId);
        }
        IntentUtils.startActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_replies;
    }

    @Override
    public void initBeforeLayout() {
        if (getIntent() != null) {
            // Both extras are read before layout so onCreate can check comment; classId is null
            // when start left it out.
            comment = (BeanComment) getIntent().getSerializableExtra("COMMENT");
            classId = (String) getIntent().getSerializableExtra("class_id");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("评论详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Closes the screen before the adapter and reply button are set up when no comment
        // arrived.
        if (comment == null) {
            finish();
            return;
        }

        adapter = new CommentRepliesAdapter(self, comment);
        // The adapter takes the dynamic flag from the passed comment, the same flag that page 1
        // copies onto the fetched header comment.
        adapter.setIsDynamic(comment.isDynamic());
        recyclerView.setAdapter(adapter);

        // Each click on the reply bar opens the post screen for this comment and passes classId
        // through.
        RxView.clicks(btnReplyComment).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                PostCommentActivity.start(self, comment, classId);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page before loading page 1 means the success handler's increment leaves page
        // at 2 for the next load more.
        page = 1;
        loadReplies(1);
    }

    @Override
    public void onLoadMore() {
        loadReplies(page);
    }

    /**
     * Builds the request from classId, sourceId, commentId, order and the given page, then fills
     * the list on success.
     */
    public final void loadReplies(final int page) {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = StringUtils.commonParamsWith(api, "classId", classId, "sourceId",
                comment.getSourceId());
        params.put("commentId", comment.getCommentId());
        StringUtils.putParamAndPage(params, "order", order, page, "page");
        api.request(self, new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        JBeanComment bean = (JBeanComment) o;
                        // This local comment is the fetched one and shadows the field; the passed
                        // comment is reached as CommentRepliesActivity.this.comment.
                        BeanComment comment = bean.getData();
                        if (comment == null) {
                            recyclerView.onOk(false, bean.getMsg());
                            return;
                        }

                        // On the first page the list is cleared and the fetched comment becomes
                        // the top item, with the dynamic flag of the passed comment, before its
                        // replies follow.
                        if (page == 1) {
                            adapter.clear();
                            comment.setDynamic(CommentRepliesActivity.this.comment.isDynamic());
                            adapter.addItem(comment);
                        }
                        List<BeanComment> replies = comment.getReplies();
                        adapter.addItems(replies, false);
                        // The page field advances after each successful load, so onLoadMore asks
                        // for the next page.
                        CommentRepliesActivity.this.page++;
                        // More pages are expected as long as this page returned at least one
                        // reply; an empty page ends loading.
                        recyclerView.onOk(replies.size() > 0, bean.getMsg());
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        recyclerView.onNg(errCode, msg);
                    }
                }, JBeanComment.class,
                api.buildRequest("api/comment/replies", params, !api.encryptDisabled, true));
    }

}
