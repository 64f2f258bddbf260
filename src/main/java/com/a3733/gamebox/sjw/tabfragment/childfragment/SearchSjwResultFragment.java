/*
 * Shows one search result tab: type "101" lists gift cards and any other type lists games. It
 * listens on RxBus for SearchEvent. When the tab is shown it refreshes at once; otherwise it sets
 * pendingRefresh, and onShownChanged runs the refresh later with action "6". loadPage posts to
 * api/search/index with the type, the trimmed text of the activity's etSearch, fromAction, the
 * page and 20 rows. MyHttpCallback fills the adapter and advances pageIndex.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.adapter.GameListAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.MainApi;
import app.net.HttpCallback;

import lib.common.base.event.RxBus;

import common.util.StringUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;

public class SearchSjwResultFragment extends BaseRecyclerFragment {
	public SearchSjwActivity activity;
	public String searchType;
	public GameListAdapter gameAdapter;
	public Disposable searchSubscription;
	public GameGiftAdapter giftAdapter;

	public static SearchSjwResultFragment newInstance(String type) {
		SearchSjwResultFragment fragment = new SearchSjwResultFragment();
		Bundle args = new Bundle();
		args.putString("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.include_swipe_recycler;
	}

	@Override
	public void initData() {
		// The cast requires the host to be a SearchSjwActivity, or it throws ClassCastException.
		activity = ((SearchSjwActivity) super.activity);
		searchType = getArguments().getString("type");
	}

	@Override
	public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
		super.initView(view, container, savedInstanceState);

		HMBaseAdapter adapter;
		// searchType must be non-null, since a switch on a null String throws
		// NullPointerException.
		switch (searchType) {
			case "101":
				giftAdapter = new GameGiftAdapter(activity);
				adapter = giftAdapter;
				break;
			default:
				gameAdapter = new GameListAdapter(activity);
				adapter = gameAdapter;
				break;
		}
		recyclerView.setAdapter(adapter);

		Disposable subscribe = RxBus.Holder.INSTANCE.relay.ofType(SearchSjwActivity.SearchEvent.class)
				.subscribe(new Consumer() {
					@Override
					public void accept(@NonNull Object o) throws Exception {
						SearchSjwActivity.SearchEvent searchEvent = (SearchSjwActivity.SearchEvent) o;
						// A hidden tab only marks the refresh as pending, so background tabs send
						// no request until they are shown.
						if (isShown()) {
							refresh(searchEvent.keyword);
						} else {
							pendingRefresh = true;
						}
					}
				});
		searchSubscription = subscribe;
	}

	public static void startRefresh(SearchSjwResultFragment fragment, String fromAction) {
		fragment.refresh(fromAction);
	}

	public static HMRecyclerView getRecyclerView(SearchSjwResultFragment fragment) {
		return fragment.recyclerView;
	}

	@Override
	public void onDestroyView() {
		// The subscription is disposed before the view goes away, so later events no longer call
		// refresh on it.
		RxBus.dispose(searchSubscription);
		super.onDestroyView();
	}

	public final void loadPage(int page, String fromAction) {
		// Any load clears the pending flag, so showing the tab afterwards does not repeat the
		// search.
		pendingRefresh = false;
		String keyword = getTrimmedText(activity.etSearch);
		MainApi api = MainApi.instance;
		LinkedHashMap map = StringUtils.commonParamsWith(api, "type", searchType, "keyword", keyword);
		StringUtils.putParamAndPage(map, "fromAction", fromAction, page, "page");
		map.put("listRows", "20");
		api.request(activity, new MyHttpCallback(page), JBeanSearchIndex.class,
				api.buildRequest("api/search/index", map, !api.encryptDisabled, true));
	}

	@Override
	public boolean isAutoRefreshFirstTime() {
		return false;
	}

	@Override
	public void onRefresh() {
		refresh("4");
	}

	public final void refresh(String fromAction) {
		// Resets to page 1, shows the loading state and empties both adapters before the request,
		// so results from an earlier keyword are not mixed in.
		pageIndex = 1;
		emptyLayout.startLoading(true);
		if (gameAdapter != null) {
			gameAdapter.clear();
		}
		if (giftAdapter != null) {
			giftAdapter.clear();
		}
		loadPage(pageIndex, fromAction);
	}

	@Override
	public void onLoadMore() {
		// Action "5". pageIndex already points past the last page that loaded successfully.
		loadPage(pageIndex, "5");
	}

	private class MyHttpCallback extends HttpCallback {
		private int page;

		public MyHttpCallback(int page) {
			this.page = page;
		}

		@Override
		public void onSuccess(Object json) {
			JBeanSearchIndex bean = (JBeanSearchIndex) json;
			JBeanSearchIndex.DataBean data = bean.getData();
			boolean isLoadOk = false;
			// page == 1 tells addItems whether this is the first page. A type other than "1" or
			// "101" adds nothing and reports onOk(false).
			switch (searchType) {
				case "1":
					List<BeanGame> gameList = data.getGameList();
					int list_count = gameList == null ? 0 : gameList.size();
					gameAdapter.addItems(gameList, page == 1);
					recyclerView.onOk(list_count > 0, bean.getMsg());
					break;
				case "101":
					List<BeanCard> cardList = data.getCardList();
					list_count = cardList == null ? 0 : cardList.size();
					giftAdapter.addItems(cardList, page == 1);
					recyclerView.onOk(list_count > 0, bean.getMsg());
					break;
				default:
					recyclerView.onOk(isLoadOk, bean.getMsg());
					break;
			}
			// Advances after every success, even an empty page. For example, refresh asks for page
			// 1 and a success sets pageIndex to 2 for the next onLoadMore.
			pageIndex++;
		}

		@Override
		public void onFailure(int code, String msg) {
			// A failure leaves pageIndex unchanged, so the next load asks for the same page again.
			recyclerView.onNg(code, msg);
		}
	}

	/**
	 * Set when a search event arrives while the tab is hidden, and cleared by loadPage.
	 */
	public boolean pendingRefresh;

	@Override
	public void onShownChanged(boolean shown, boolean firstTime) {
		super.onShownChanged(shown, firstTime);
		if (shown && pendingRefresh) {
			refresh("6");
		}
	}
}
