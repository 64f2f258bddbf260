/*
 * Shows one list of search results, either games (type "1" or any other value) or cards (type
 * "101"), loaded from api/search/index with listRows "20". Each fragment subscribes to
 * SearchActivity's KeywordEvent on RxBus. A visible fragment reloads at once; a hidden one sets
 * pendingRefresh and reloads when it is shown. Every request reads the keyword, order and size
 * from the host SearchActivity, and the first page also hands the returned category back to it.
 * refreshResults resets pageIndex to 1, and each successful load advances it.
 */
package com.a3733.gamebox.ui.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.util.StringUtils;
import app.net.HttpCallback;
import app.net.MainApi;
import app.game.detail.EmptyTipRetryListener;
import app.game.detail.MakeWishClickListener;

import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.adapter.SearchResultGameAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import e.z.b;

import lib.common.base.event.RxBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchResultFragment extends BaseRecyclerFragment {

    /**
     * Host activity; it stays null when the fragment sits in another activity.
     */
    public SearchActivity searchActivity;
    public SearchResultGameAdapter gameAdapter;
    public GameGiftAdapter giftAdapter;

    public String searchType;
    public boolean showWishFooter; // 不足10个游戏，补充许愿
    /**
     * Disposed in onDestroyView; initView subscribes again for a new view.
     */
    public Disposable searchSubscription;
    /**
     * Set when a KeywordEvent arrives while the fragment is hidden, and cleared by every load.
     */
    public boolean pendingRefresh;

    @Override
    public void initData() {
        if (activity instanceof SearchActivity) {
            searchActivity = (SearchActivity) activity;
        }

        Bundle args = getArguments();
        if (args != null) {
            searchType = args.getString("search_type");
        }
    }

    /**
     * The type chooses the adapter in initView and is sent as the "type" request parameter.
     */
    public static SearchResultFragment newInstance(String type) {
        SearchResultFragment fragment = new SearchResultFragment();

        Bundle bundle = new Bundle();
        bundle.putString("search_type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle state) {
        super.initView(view, container, state);

        rootView.setBackgroundColor(Color.WHITE);
        // "101" gets the gift adapter with no custom empty view. Every other type gets the game
        // adapter plus an empty view that holds the wish button.
        switch (searchType) {
            case "101": // 找礼包
                giftAdapter = new GameGiftAdapter(activity, false);
                recyclerView.setAdapter(giftAdapter);
                break;

            case "1": // 找游戏
            default:

                gameAdapter = new SearchResultGameAdapter(activity);
                recyclerView.setAdapter(gameAdapter);

                View emptyView = View.inflate(getContext(), R.layout.layout_search_empty, null);
                TextView tvEmptyMsg = emptyView.findViewById(R.id.tvEmptyMsg);
                TextView btnMakeWish = emptyView.findViewById(R.id.btnMakeWish);
                emptyLayout.setEmptyView(emptyView, new EmptyTipRetryListener(this, tvEmptyMsg));
                emptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                emptyView.requestLayout();

                // throttleFirst passes only the first click in each 500 ms window.
                RxView.clicks(btnMakeWish).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new MakeWishClickListener(SearchResultFragment.this));

                break;
        }

        // The event's keyword field carries the action code, which refreshResults passes on as
        // fromAction.
        searchSubscription = RxBus.Holder.INSTANCE.relay.ofType(SearchActivity.KeywordEvent.class)
                    .subscribe(new Consumer<SearchActivity.KeywordEvent>() {
                        @Override
                        public void accept(@NonNull SearchActivity.KeywordEvent event) throws Exception {
                            if (isShown()) {
                                refreshResults(event.keyword);
                            } else {
                                pendingRefresh = true;
                            }
                        }
                    });
    }

    /**
     * Restarts from page 1. It shows the loading state, empties whichever adapter exists and
     * requests the first page. The argument becomes fromAction, not the search text.
     */
    public final void refreshResults(String keyword) {
        pageIndex = 1;
        emptyLayout.startLoading(true);
        if (gameAdapter != null) gameAdapter.clear();
        if (giftAdapter != null) giftAdapter.clear();
        loadSearchResults(pageIndex, keyword);
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads page 1 with action "4".
        refreshResults("4");
    }

    @Override
    public void onLoadMore() {
        // pageIndex already points at the next page, because onSuccess increments it. A failed
        // load leaves it unchanged, so the next load more retries the same page.
        loadSearchResults(pageIndex, "5");
    }

    /**
     * Reads keyword, order and size from the host on each call, so a changed order or size applies
     * to later pages as well. A null sizeId goes into the map as null.
     */
    public final void loadSearchResults(final int page, String fromAction) {
        pendingRefresh = false; // clear pending flag when actually loading
        String searchKeyword = b.o(getTrimmedText(searchActivity.etSearch));
        int orderType = searchActivity.getOrder();
        String sizeId = searchActivity.getSizeId();
        MainApi api = MainApi.instance;
        LinkedHashMap params = StringUtils.commonParamsWith(api, "type", searchType, "keyword", searchKeyword);
        StringUtils.putParamAndPage(params, "fromAction", fromAction, page, "page");
        StringUtils.putParamAndPage(params, "listRows", "20", orderType, "orderType");
        params.put("sizeId", sizeId);
        api.request(activity,
                new HttpCallback<JBeanSearchIndex>() {
                    @Override
                    public void onSuccess(JBeanSearchIndex bean) {
                        JBeanSearchIndex.DataBean data = bean.getData();
                        BeanGameCate gameCate = data.getGameCate();
                        // Only page 1 updates the tag, so a null category on page 1 hides the tip.
                        if (page == 1) {
                            searchActivity.setSearchTag(gameCate);
                        }

                        boolean hasMore = false;
                        switch (searchType) {
                            case "1": // 找游戏
                            default:
                                List<BeanGame> gameList = data.getGameList();
                                int size = 0;
                                if (gameList != null) {
                                    size = gameList.size();
                                }
                                // Page-1 example: 15 games exceed 10, so a wish placeholder goes
                                // in at index 9 (the tenth row) and no footer shows. With 8 games
                                // the footer shows instead. size is taken before the insert, so 20
                                // games plus the placeholder still count as 20 for hasMore.
                                if (page == 1) {
                                    if (size > 10) {
                                        showWishFooter = false;
                                        // 插一个占位的
                                        BeanGame spanBean = new BeanGame();
                                        spanBean.setViewType(SearchResultGameAdapter.VIEW_TYPE_WISH);
                                        gameList.add(9, spanBean);
                                    } else {
                                        showWishFooter = true;
                                    }
                                }
                                // Later pages reuse the footer decision made on page 1.
                                gameAdapter.setShowWishFooter(showWishFooter);

                                gameAdapter.addItems(gameList, page == 1);
                                // A game page of 20 or more means more may follow; for cards, any
                                // non-empty page does.
                                hasMore = size >= 20;
                                break;

                            case "101": // 礼包
                                List<BeanCard> cardList = data.getCardList();
                                size = 0;
                                if (cardList != null) {
                                    size = cardList.size();
                                }
                                giftAdapter.addItems(cardList, page == 1);
                                hasMore = size > 0;
                                break;
                        }
                        recyclerView.onOk(hasMore, bean.getMsg());
                        // Advanced only on success.
                        pageIndex++;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                },
                JBeanSearchIndex.class,
                api.buildRequest("api/search/index", params, !api.encryptDisabled, true));
    }

    /**
     * A refresh deferred while the fragment was hidden runs with action "6" once it shows.
     */
    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown && pendingRefresh) {
            refreshResults("6");
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the subscription here keeps a destroyed view from receiving refreshes.
        RxBus.dispose(searchSubscription);
        super.onDestroyView();
    }
}
