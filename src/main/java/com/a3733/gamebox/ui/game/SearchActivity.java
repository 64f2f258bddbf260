/*
 * Runs the search screen for games and gift packs. Typing in the field can request hints, and a
 * confirmed search records history and posts a KeywordEvent on RxBus that each
 * SearchResultFragment tab picks up to reload. Three views share the area below the field: the tag
 * layout with two tag groups, the quick-search hint list and the result pager. switchPanel and the
 * visibility of layoutQuickSearch decide which of them shows. Order, size filter and the category
 * tag returned with results are held here, and the fragments read them on every page request. The
 * search paths shown here all end in startSearch, and onBackPressed and the delete button step
 * back through the panels.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.adapter.QuickSearchAdapter;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.a3733.gamebox.widget.SearchTagLayout;
import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

import app.core.DbManager;
import app.net.MainApi;
import app.main.core.ui.search.ScaleTabListener;
import app.main.core.ui.search.SearchEditorListener;
import app.game.detail.SearchQuickCallback;
import app.game.detail.SearchSizeCallback;
import app.main.core.ui.search.SearchTextWatcher;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import lib.common.base.event.RxBus;
import lib.base.common.util.KeyboardUtils;
import common.ClickGuard.NoDoubleClickCallback;
import common.ClickGuard.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SearchActivity extends BaseTabActivity {

    /**
     * Panel codes for switchPanel. SHOW_TAG rebuilds and shows the tag layout with results hidden;
     * any other value hides the tag layout, and only SHOW_RESULT makes layoutResult visible.
     */
    public static final int SHOW_RESULT = 0x67;
    public static final int SHOW_TAG = 0x68;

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
    @BindView(R.id.btnDeleteSearch)
    public ImageView btnDeleteSearch;
    @BindView(R.id.tvSearchTip)
    public TextView tvSearchTip;
    @BindView(R.id.btnOrder)
    public TextView btnOrder;
    @BindView(R.id.btnSize)
    public TextView btnSize;
    @BindView(R.id.sizeFilter)
    public GameSizeFilterLayout sizeFilter;

    /**
     * Taken from the "type" intent extra. "101" opens on the second tab; any other non-empty value
     * opens on the first.
     */
    public String searchType;
    public QuickSearchAdapter quickSearchAdapter;
    /**
     * Each non-empty search writes one row through insertOrReplace, with a null key and the
     * current time.
     */
    public LBeanSearchHistoryDao searchHistoryDao;
    /**
     * Sort mode that btnOrder toggles between 1 and 2. The fragments read it through getOrder on
     * every page request.
     */
    public int order = 1;
    /**
     * Stays null until a size is picked in sizeFilter. After that it is sent with every later
     * search request, including later pages.
     */
    public String sizeId;
    /**
     * Category returned with the first page of results. tvSearchTip opens its list only when this
     * has a non-empty id.
     */
    public BeanGameCate searchTag;
    /**
     * Set by a non-empty search; while true, requestQuickSearch fetches no hints. SearchTextWatcher
     * clears it when the user edits the text.
     */
    public boolean searched;
    /**
     * requestQuickSearch sets this before it sends a hint request. Nothing in this class clears
     * it, and while it is true no further hint request is sent.
     */
    public boolean loading;
    /**
     * Raised only for the duration of the setText in setKeywordText, so a text watcher can tell
     * filled-in text from typing. Clearing the field with the delete button does not raise it.
     */
    public boolean suppressTextChange;

    @Override
    public void initBeforeLayout() {
        // Read before the layout exists, so onCreate can pick the starting tab.
        searchType = getIntent().getStringExtra("type");

        DbManager dbManager = DbManager.INSTANCE;
        searchHistoryDao = dbManager.daoSession.getLBeanSearchHistoryDao();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses the same name that start passes to makeSceneTransitionAnimation. The two must
            // match for the field to animate in from the launching view.
            ViewCompat.setTransitionName(etSearch, "shared_element");
        }

        // The delete button starts hidden when the field holds no text.
        btnDeleteSearch.setVisibility(TextUtils.isEmpty(getTrimmedText(etSearch)) ? View.GONE : View.VISIBLE);
        etSearch.addTextChangedListener(new SearchTextWatcher(this));
        etSearch.setOnEditorActionListener(new SearchEditorListener(this));

        // Tab order matters: index 0 is type "1" and index 1 is type "101", and the switch below
        // relies on that.
        pagerAdapter.addItem(SearchResultFragment.newInstance("1"), "游戏");
        pagerAdapter.addItem(SearchResultFragment.newInstance("101"), "礼包");
        setupTabs();

        // With no type, the pager stays on its default page.
        if (!TextUtils.isEmpty(searchType)) {
            switch (searchType) {
                case "101": // 找礼包
                    viewPager.setCurrentItem(1);
                    break;
                case "1": // 找游戏
                default:
                    viewPager.setCurrentItem(0);
                    break;
            }
        }
        viewPager.addOnPageChangeListener(new ScaleTabListener(this));

        scaleTabs(0);
        MainApi.instance.getGameCateSimple("0", self, new SearchSizeCallback(this));

        // The screen opens on the tag panel with results hidden.
        switchPanel(SHOW_TAG);

        quickSearchAdapter = new QuickSearchAdapter(this);
        rvResult.setAdapter(quickSearchAdapter);

        // One listener serves all six views; the callback below dispatches by view id.
        View[] views = new View[]{btnSearch, ivQrCode, tvSearchTip, btnOrder, btnSize, btnDeleteSearch};
        List<View> viewList = new ArrayList<>();
        NoDoubleClickListener clickListener = new NoDoubleClickListener();
        viewList.addAll(Arrays.asList(views));
        if (!viewList.isEmpty()) {
            for (View view : viewList) {
                view.setOnClickListener(clickListener);
            }
        }
        // Both fields are assigned on the same listener object that was attached to the six views
        // above.
        clickListener.interval = 500L;
        clickListener.callback = new NoDoubleClickCallback() {
            @Override
            protected void onNoDoubleClick(View v) {
                switch (v.getId()) {
                    // Steps back one level. With hints showing, it closes the screen. With results
                    // showing, it returns to the tags, clears the field and reopens the keyboard.
                    // Otherwise it closes the screen. onBackPressed reaches the middle case
                    // through performClick.
                    case R.id.btnDeleteSearch:
                        if (layoutQuickSearch.isShown()) {
                            finish();
                            return;
                        }

                        if (layoutResult.isShown()) {
                            switchPanel(SHOW_TAG);
                            layoutResult.setVisibility(View.INVISIBLE);
                            btnDeleteSearch.setVisibility(View.GONE);
                            etSearch.setText("");

                            KeyboardUtils.showKeyboard(self, etSearch);
                        } else {
                            finish();
                        }
                        break;
                    case R.id.btnSearch:
                        startSearch("1");
                        break;
                    case R.id.ivQrCode:
                        ZXingUtils.startScan(SearchActivity.this);
                        break;
                    case R.id.tvSearchTip:
                        // Opens the category list only for a tag that carries a non-empty id.
                        if (searchTag != null && (!TextUtils.isEmpty(searchTag.getId()))) {
                            GameCateMoreListActivity.start(tag, SearchActivity.this,
                                    v, searchTag.getId(), searchTag.getTitle());
                        }
                        break;
                    case R.id.btnOrder:
                        // Flips order from 1 to 2 or from 2 to 1 and sets the matching label. It
                        // then hides the stale results and reruns the search for the current text
                        // with action "1".
                        if (order == 1) {
                            order = 2;
                            btnOrder.setText("总在玩");
                        } else {
                            order = 1;
                            btnOrder.setText("最热门");
                        }
                        layoutResult.setTag("1");
                        layoutResult.setVisibility(View.INVISIBLE);
                        startSearch("1");
                        break;
                    case R.id.btnSize:
                        KeyboardUtils.showKeyboard(self, etSearch);
                        sizeFilter.show();
                        break;
                }
            }
        };

        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onFilterShow() {

            }

            @Override
            public void onSizeSelected(BeanIdTitle beanIdTitle) {
                sizeId = beanIdTitle.getId();
                btnSize.setText(beanIdTitle.getTitle());
                layoutQuickSearch.setVisibility(View.GONE);
                startSearch("1");
            }

            @Override
            public void onFilterHide() {

            }
        });
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(self, etSearch);
            }
        }, 1000);
    }

    /**
     * Scales the tab at position to 1.2x in both axes and every other tab back to 1x. It does
     * nothing while tabLayout is null.
     */
    public final void scaleTabs(int position) {
        if (tabLayout == null) {
            return;
        }
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                View tabView = tabAt.view;
                tabView.setScaleX(position == i ? 1.2f : 1f);
                tabView.setScaleY(position == i ? 1.2f : 1f);
            }
        }
    }

    public final void switchPanel(int which) {
        if (which == SHOW_TAG) {
            // The two listeners feed separate tag groups. The first also reports the word through
            // clickHotWord and searches with action "2"; the second searches with action "3".
            searchTagLayout.show(self, new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(View v, String word) {
                    MainApi.instance.clickHotWord(word, self, null);
                    // A selection index of -1 puts the cursor at the end of the trimmed text.
                    setKeywordText(word, -1);
                    startSearch("2");

                }
            }, new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(View v, String word) {
                    setKeywordText(word, -1);
                    startSearch("3");
                }
            });
        } else {
            searchTagLayout.setVisibility(View.GONE);
        }

        layoutResult.setVisibility(which == SHOW_RESULT ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Fills the field with keyword, puts the cursor at its full length and searches with action
     * "1". A null or empty keyword does nothing.
     */
    public void searchKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        setKeywordText(keyword, keyword.length());
        layoutQuickSearch.setVisibility(View.GONE);
        startSearch("1");
    }

    /**
     * A negative seletionIndex means the length of the field's trimmed text after setText. Any
     * other value is used as is; setSelection throws if it exceeds the text length.
     */
    public final void setKeywordText(String keyword, int seletionIndex) {
        suppressTextChange = true;
        etSearch.setText(keyword);
        int index = seletionIndex;
        if (seletionIndex < 0) {
            index = getTrimmedText(etSearch).length();
        }
        etSearch.setSelection(index);
        suppressTextChange = false;
    }

    /**
     * Runs a search for the current text. An empty keyword returns before searched is set, so
     * history and panels stay as they were. Otherwise the steps go in this order: mark searched so
     * hint requests stop, hide hints and keyboard, store history, show the result panel, then post
     * a KeywordEvent carrying fromAction.
     */
    public final void startSearch(String fromAction) {
        // 隐藏游戏大小选择
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }
        String keyword = e.z.b.o(getTrimmedText(etSearch));
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        searched = true;

        layoutQuickSearch.setVisibility(View.GONE);

        KeyboardUtils.hideKeyboard(self, etSearch);

        searchHistoryDao.insertOrReplace(new LBeanSearchHistory(
                null,
                keyword,
                System.currentTimeMillis()));

        switchPanel(SHOW_RESULT);

        // The event's keyword field carries fromAction, not the search text; the fragments read
        // the text from etSearch themselves.
        RxBus.Holder.INSTANCE.relay.accept(new KeywordEvent(fromAction));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        super.setupToolbar(toolbar);
    }

    /**
     * Back first closes the size filter. From the result panel it then goes through the delete
     * button's handling, and only otherwise leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
            return;
        }

        if (layoutResult.isShown()) {
            btnDeleteSearch.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The tag layout and the shared media player are released before the activity is torn
        // down.
        searchTagLayout.release();
        JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every finish path, including the delete button's, hides the keyboard first.
        KeyboardUtils.hideKeyboard(self, etSearch);
        super.finish();
    }

    /**
     * Hides the tip for a null tag or one with an empty id. Otherwise it shows an HTML sentence
     * with the tag title in #FF9000.
     */
    public void setSearchTag(BeanGameCate searchTag) {
        this.searchTag = searchTag;
        if (searchTag == null || TextUtils.isEmpty(searchTag.getId())) {
            tvSearchTip.setVisibility(View.GONE);
        } else {
            tvSearchTip.setVisibility(View.VISIBLE);
            tvSearchTip.setText(Html.fromHtml(String.format(Locale.CHINA
                    ,"查看含有<font color=#FF9000>%s</font>标签的游戏"
                    ,searchTag.getTitle())));
        }
    }

    /**
     * Each fragment reads both getters on every page request, so a change applies to the next
     * load.
     */
    public int getOrder() {
        return order;
    }

    public String getSizeId() {
        return sizeId;
    }

    /**
     * startSearch broadcasts this through RxBus. Its keyword field holds the fromAction code ("1",
     * "2" or "3"), not the typed text.
     */
    public static class KeywordEvent {
        public String keyword;

        public KeywordEvent(String keyword) {
            this.keyword = keyword;
        }
    }

    public static void start(Activity activity, View view) {
        // Opens the screen with no tab preference.
        start(activity, view, null);
    }

    public static void start(Activity activity, View view, String type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        // The type extra is added only when non-empty, so initBeforeLayout then reads null and no tab is
        // preselected.
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type);
        }
        // With a source view, the field animates from it as the shared element "shared_element".
        // Without one, the activity starts with no transition.
        if (view != null) {
            ContextCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "shared_element").toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    //region 快速搜索

    public static void requestQuickSearch(SearchActivity activity, String keyword) {
        // Skips the request while a hint request is marked loading or a search has run. Otherwise
        // it sets loading first, so keystrokes before the flag is cleared send nothing.
        // SearchQuickCallback gets the activity and the keyword the hints were requested for.
        if (activity.loading || activity.searched) {
            return;
        }
        activity.loading = true;
        MainApi.instance.getTitleHints(keyword, 1, 15,
                true, activity.self, new SearchQuickCallback(activity, keyword));

    }
    //endregion
}
