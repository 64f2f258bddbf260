/*
 * Loads a game's comments in pages of 20 into a recycler list inside the game detail activity.
 * newInstance puts the game into the arguments, initData reads it back, and initView builds the
 * adapter from it, in that order. onRefresh restarts at page 1; each successful load updates the
 * rating, re-adds any local comment, advances pageIndex, posts the comment total on RxBus and
 * decides whether more pages exist. While shown, the fragment listens for string commands on the
 * bus to open the post screen or reload; userPostComment inserts a just-written comment without
 * waiting for the server.
 */
package com.a3733.gamebox.ui.game;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.CommentIndentAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.mjb.spqsy.R;

import app.core.ImagePicker;
import app.net.HttpCallback;
import app.net.MainApi;
import app.core.UserManager;

import lib.common.base.event.RxBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class GameDetailCommentFragment extends BaseRecyclerFragment {

    /**
     * The game is stored as a Serializable argument, so it must be serializable in full.
     */
    public static GameDetailCommentFragment newInstance(BeanGame game) {
        GameDetailCommentFragment fragment = new GameDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", game);
        fragment.setArguments(bundle);
        return fragment;
    }

    public GameDetailActivity activity;

    public BeanGame game;

    public CommentIndentAdapter commentAdapter;

    public BeanRating rating;
    public BeanComment localComment;
    public Disposable commentSubscription;

    public boolean hasRefreshed = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_comment;
    }

    @Override
    public void initData() {
        // getArguments() is non-null only when the fragment was built through newInstance().
        game = (BeanGame) getArguments().getSerializable("item");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {

        super.initView(view, container, savedInstanceState);
        // The host must be a GameDetailActivity, or this cast throws.
        activity = (GameDetailActivity) super.activity;
        // Relies on initData() having set game; a null game fails here.
        commentAdapter = new CommentIndentAdapter(activity, game.getId(), game.getPackageName(), game);
        recyclerView.setAdapter(commentAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 means refresh always reloads from the first page, using the adapter's
        // current sort order.
        pageIndex = 1;
        loadComments(pageIndex);
        // The first load happens without showing the refresh indicator
        if (hasRefreshed) {
            activity.setRefreshing(true);
        }
        hasRefreshed = true;
    }

    @Override
    public void onLoadMore() {
        // pageIndex was already advanced by the last successful load, so this requests the
        // following page.
        loadComments(pageIndex);
    }

    public final void loadComments(int page) {
        // Page size is fixed at 20; the order type is read from the adapter on each call, so a
        // changed order takes effect on the next load.
        MainApi.instance.getComments(game.getId(), commentAdapter.getOrderType(), page, 20,
                activity, new HttpCallback() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // The request can finish after the view is gone; touching recyclerView
                        // then would act on a destroyed view.
                        if (viewDestroyed) {
                            return;
                        }
                        recyclerView.onNg(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        JBeanCommentList jBeanCommentList = (JBeanCommentList) data;
                        if (viewDestroyed) {
                            return;
                        }
                        JBeanCommentList.DataBean dataBean = jBeanCommentList.getData();
                        rating = jBeanCommentList.getData().getRating();
                        commentAdapter.setRating(rating);
                        // The page number lets the adapter treat page 1 differently from later
                        // pages it appends.
                        commentAdapter.addItems(dataBean, page);
                        // The pending local comment, possibly null, is handed to the adapter again
                        // after every load.
                        commentAdapter.addLocalComment(localComment);
                        // Incremented only on success: a failed load leaves pageIndex unchanged,
                        // so the next load-more retries the same page.
                        pageIndex++;

                        // Publishes the comment total on the app-wide bus for the detail
                        // activity's listeners.
                        RxBus.Holder.INSTANCE.relay.accept(new GameDetailActivity.GameEvent(dataBean.getCmtSum()));

                        // Example: 20 items shown against an outer total of 45 gives true; once
                        // the count reaches 45 it gives false and paging stops.
                        boolean hasMore = commentAdapter.getItemCount() < dataBean.getOuterCmtSum();
                        recyclerView.onOk(hasMore,
                                "(\u2299\u03c9\u2299) \u5c31\u7b49\u4f60\u7684\u7cbe\u5f69\u70b9\u8bc4\u4e86\uff01");
                    }
                });
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown) {
            // The subscription exists only while the fragment is shown and is disposed when it is
            // hidden, so a command sent while hidden is not handled here.
            commentSubscription = RxBus.Holder.INSTANCE.relay.ofType(String.class)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String cmd) {
                            if ("post_comment".equals(cmd)) {
                                // Before any successful load rating is null and 0 is passed; the
                                // last flag is true unless the game's state is "2".
                                PostCommentActivity.start(activity, game.getId(), game.getPackageName(),
                                        rating == null ? 0 : rating.getMyRating(),
                                        !"2".equals(game.getState()));
                            } else if ("order_comment".equals(cmd)) {
                                // A sort-order command reloads from page 1 with the adapter's new
                                // order.
                                onRefresh();
                            }
                        }
                    });
        } else {
            RxBus.dispose(commentSubscription);
        }
    }


    public void userPostComment(Intent data) {
        // A null result or empty content adds nothing.
        if (data != null) {
            String content = data.getStringExtra("content");
            ArrayList<ImagePicker.ImageItem> images = (ArrayList<ImagePicker.ImageItem>) data.getSerializableExtra("image_list");

            if (!TextUtils.isEmpty(content)) {
                localComment = new BeanComment();
                localComment.setUser(UserManager.INSTANCE.getUser());
                localComment.setModel(Build.MODEL);
                localComment.setSourceId(game == null ? "" : game.getId());
                localComment.setLocal(true);
                localComment.setContent(content);
                localComment.setCreateTime(System.currentTimeMillis());

                if (images != null && images.size() > 0) {
                    ArrayList<String> imgList = new ArrayList<>();
                    for (ImagePicker.ImageItem image : images) {
                        // Null entries are skipped; only each image's original path is kept.
                        if (image != null) {
                            imgList.add(image.originalPath);
                        }
                    }
                    localComment.setImages(imgList);
                }

                // The comment is also kept in localComment so later page loads re-add it.
                commentAdapter.addLocalComment(localComment);
                // Simulates a tap on the scroll-to-top button to bring the list back to its start.
                scrollToTopButton.performClick();
            }
        }
    }
}
