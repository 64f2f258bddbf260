/*
 * Runs the search screen: a keyword field, a tag panel, a quick-suggestion list and two result
 * tabs, games of type "1" and gifts of type "101". Typing goes through SearchTextWatcher, which
 * can call quickSearch to fetch title hints. Submitting saves the keyword to the history table,
 * switches to the result panel and posts a SearchEvent on RxBus, which the result fragments handle
 * by reading the keyword from etSearch. The flags quickSearching and submitted control hint
 * requests, and updatingText is true while setKeywordText rewrites the field.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.adapter.QuickSearchSjwAdapter;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.widget.SearchTagLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;
import lib.base.common.util.KeyboardUtils;

import app.net.MainApi;
import app.core.DbManager;
import app.ui.sjw.listener.QuickSearchCallback;
import app.ui.sjw.listener.SearchEditorActionListener;
import app.ui.sjw.listener.SearchPageChangeListener;
import app.ui.sjw.listener.SearchTextWatcher;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 描述：搜索页
 */
public class SearchSjwActivity extends BaseTabActivity {
	/**
	 * Panel codes for showPanel: SHOW_TAG shows the tag layout, SHOW_RESULT shows the results, and
	 * any other value hides both.
	 */
	public static final int SHOW_RESULT = 103;
	public static final int SHOW_TAG = 104;

	@BindView(R.id.etSearch)
	public EditText etSearch;
	@BindView(R.id.btnSearch)
	public TextView btnSearch;
	@BindView(R.id.ivQrCode)
	public ImageView ivQrCode;
	@BindView(R.id.searchTagLayout)
	public SearchTagLayout searchTagLayout;
	@BindView(R.id.layoutResult)
	public View layoutResult;
	@BindView(R.id.layoutQuickSearch)
	public View layoutQuickSearch;
	@BindView(R.id.rvResult)
	public RecyclerView rvResult;

	public QuickSearchSjwAdapter quickSearchAdapter;
	public String searchType;
	/**
	 * quickSearch sends no hint request while either of these two flags is true.
	 */
	public boolean quickSearching;
	public boolean submitted;

	public static void start(Activity activity, View view) {
		start(activity, view, null);
	}

	/**
	 * The "type" extra is added only when non-empty. With a view, a scene transition is used under
	 * the name "shared_element", the same name onCreate gives etSearch.
	 */
	public static void start(Activity activity, View view, String type) {
		Intent intent = new Intent(activity, SearchSjwActivity.class);
		if (!TextUtils.isEmpty(type)) {
			intent.putExtra("type", type);
		}
		if (view != null) {
			ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
					view, "shared_element");
			ContextCompat.startActivity(activity, intent, options.toBundle());
		} else {
			activity.startActivity(intent);
		}
	}

	public static void quickSearch(SearchSjwActivity activity, String keyword) {
		// The flag is set before the request goes out, so a second keystroke cannot start a
		// parallel one. Each request asks for page 1 with 15 hints.
		if (!activity.quickSearching && !activity.submitted) {
			activity.quickSearching = true;
			MainApi.instance.getTitleHints(keyword, 1, 15, true, activity.self,
					new QuickSearchCallback(activity, keyword));
		}
	}

	@Override
	public void finish() {
		// The keyboard is hidden before the activity finishes so it does not stay on screen
		// afterwards.
		KeyboardUtils.hideKeyboard(this.self, etSearch);
		super.finish();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_search;
	}

	@Override
	public void initBeforeLayout() {
		searchType = getIntent().getStringExtra("type");
		// The DAO is fetched before the layout is built, so it is ready for any submitSearch call.
		historyDao = DbManager.INSTANCE.daoSession.getLBeanSearchHistoryDao();
	}

	public LBeanSearchHistoryDao historyDao;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Transition names need API 21. The name must match the one used in start.
		if (Build.VERSION.SDK_INT >= 21) {
			ViewCompat.setTransitionName(etSearch, "shared_element");
		}

		etSearch.addTextChangedListener(new SearchTextWatcher(this));

		etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));

		String gameTitle = "\u6e38\u620f";
		// Tab order sets the pager indexes: index 0 is type "1" and index 1 is type "101", and the
		// switch below relies on this.
		pagerAdapter.addItem(SearchSjwResultFragment.newInstance("1"), gameTitle);
		String giftTitle = "\u793c\u5305";
		pagerAdapter.addItem(SearchSjwResultFragment.newInstance("101"), giftTitle);

		setupTabs();

		// Type "101" opens the gift tab and any other non-empty type opens the game tab. An empty
		// type leaves the pager on its default page.
		if (!TextUtils.isEmpty(searchType)) {
			switch (searchType) {
				case "101":
					viewPager.setCurrentItem(1);
					break;
				default:
					viewPager.setCurrentItem(0);
					break;
			}
		}

		// Added after setCurrentItem, so the initial tab selection is not reported to this
		// listener.
		viewPager.addOnPageChangeListener(new SearchPageChangeListener(this));

		showPanel(SHOW_TAG);

		quickSearchAdapter = new QuickSearchSjwAdapter(this);
		rvResult.setAdapter(quickSearchAdapter);

		// throttleFirst drops further clicks within 500 ms of one that passed, so a double tap
		// submits only once.
		RxView.clicks(btnSearch).throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						layoutQuickSearch.setVisibility(View.GONE);

						submitSearch("1");
					}
				});

		RxView.clicks(ivQrCode).throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						QRCodeActivity.start(getBaseActivity(SearchSjwActivity.this));
					}
				});
	}

	public static BasicActivity getBaseActivity(SearchSjwActivity searchSjwActivity) {
		return searchSjwActivity.self;
	}

	public static void setSearchText(SearchSjwActivity activity, String keyword, int selectionIndex) {
		activity.setKeywordText(keyword, selectionIndex);
	}

	public static String getTag(SearchSjwActivity activity) {
		return activity.tag;
	}

	@Override
	public void setupToolbar(Toolbar toolbar) {
		toolbar.setTitle("");
		super.setupToolbar(toolbar);
	}

	/**
	 * fromAction is a source code: "1" comes from the button or searchKeyword, "2" and "3" from
	 * the two tag groups. A keyword that is empty after trimming does nothing. submitted is set
	 * first so quickSearch stops. The event is posted last, after the history row and the panel
	 * switch.
	 */
	public final void submitSearch(String fromAction) {
		String keyword = getTrimmedText(etSearch);
		if (TextUtils.isEmpty(keyword)) {
			return;
		}
		submitted = true;
		layoutQuickSearch.setVisibility(View.GONE);

		KeyboardUtils.hideKeyboard(self, etSearch);

		// 保存历史数据
		historyDao.insertOrReplace(new LBeanSearchHistory(null, keyword, System.currentTimeMillis()));

		showPanel(SHOW_RESULT);

		// The event carries fromAction in its field named keyword. The fragments read the search
		// text itself from etSearch.
		RxBus.Holder.INSTANCE.relay.accept(new SearchEvent(fromAction));
	}

	public boolean updatingText;

	/**
	 * A negative selectionIndex puts the cursor at the length of the trimmed text; for example,
	 * "abc" gives 3. updatingText stays true across setText so the text watcher can tell that the
	 * change came from code.
	 */
	public final void setKeywordText(String keyword, int selectionIndex) {
		updatingText = true;
		etSearch.setText(keyword);
		if (selectionIndex < 0) {
			selectionIndex = getTrimmedText(etSearch).length();
		}
		etSearch.setSelection(selectionIndex);
		updatingText = false;
	}

	// 显示标签或结果
	public final void showPanel(int panelIndex) {
		// In the tag panel, each of the two tag groups fills the field with the clicked tag,
		// cursor at the end, and submits with action "2" or "3".
		if (panelIndex == SHOW_TAG) {
			searchTagLayout.show(self,
					new TagGroup.OnTagClickListener() {
						@Override
						public void onTagClick(View v, String tag) {
							setSearchText(SearchSjwActivity.this, tag, -1);
							submitSearch("2");
						}
					},
					new TagGroup.OnTagClickListener() {
						@Override
						public void onTagClick(View v, String tag) {
							setSearchText(SearchSjwActivity.this, tag, -1);
							submitSearch("3");
						}
					});

		} else {
			searchTagLayout.setVisibility(View.GONE);
		}
		// Anything other than SHOW_RESULT makes the result layout INVISIBLE, not GONE, so it keeps
		// its space in the layout.
		layoutResult.setVisibility(panelIndex == SHOW_RESULT ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Places the cursor after the full keyword, hides the suggestion list and submits with action
	 * "1". An empty keyword does nothing.
	 */
	public void searchKeyword(String keyword) {
		if (TextUtils.isEmpty(keyword)) {
			return;
		}

		setKeywordText(keyword, keyword.length());

		layoutQuickSearch.setVisibility(View.GONE);

		submitSearch("1");
	}


	public static class SearchEvent {
		public String keyword;

		public SearchEvent(String keyword) {
			this.keyword = keyword;
		}
	}

}
