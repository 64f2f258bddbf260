/*
 * Scrollable panel shown on the search page before results arrive, built from three sources. These
 * are hot-search entries from the local config store, the search-history table read newest first,
 * and a recommended-games request answered through SearchLikeCallback. show stores the click
 * listeners on every call. It creates the history DAO, the hot tags and the recommendation adapter
 * only on the first call, while the activity field is still null. Static factories build each tag
 * view and attach a throttled click consumer that receives this layout; release nulls the two
 * listener fields.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.adapter.GameHorizontalAdapter;
import com.a3733.gamebox.bean.BeanConfigHotSearch;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;

import app.core.ConfigManager;
import app.core.DbManager;
import app.home.ui.ClearHistoryClickConsumer;
import app.home.ui.GameIconClickConsumer;
import app.home.ui.SearchHistoryAdapter;
import app.home.ui.SearchLikeCallback;
import app.home.ui.SearchTagAdapter;
import app.home.ui.SearchTagClickConsumer;
import app.net.MainApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索页未出结果时的面板：热门搜索（关键字和游戏）、搜索历史、猜你喜欢
 */
public class SearchTagLayout extends ScrollView {

    /**
     * This caps the number of history rows that reloadHistory loads.
     */
    public static final int MAX_HISTORY = 10;

    /**
     * Set on the first show call and never reset in this class; its null state decides whether the
     * one-time setup runs.
     */
    public Activity activity;
    /**
     * Stays null until the first show; reloadHistory returns early while it is null.
     */
    public LBeanSearchHistoryDao historyDb;
    public View layoutHot;
    public TagGroup tagHot;
    public TagGroup tagGame;
    public View layoutHistory;
    public TagGroup tagHistory;
    public View layoutSearchLike;
    public RecyclerView rvSearchLike;
    public GameHorizontalAdapter likeAdapter;
    /**
     * Listener for history tags, passed as the third argument of show.
     */
    public TagGroup.OnTagClickListener onTagClickListener;
    /**
     * Listener for hot keyword tags; createHotTag passes its current value to each tag's click
     * consumer.
     */
    public TagGroup.OnTagClickListener onHotClickListener;

    public SearchTagLayout(Context context) {
        this(context, null);
    }

    public SearchTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this ScrollView makes the looked-up views its descendants.
        View.inflate(context, R.layout.view_search_tag, this);
        layoutHot = findViewById(R.id.layoutHot);
        tagHot = findViewById(R.id.tagHot);
        tagGame = findViewById(R.id.tagGame);
        layoutHistory = findViewById(R.id.layoutHistory);
        tagHistory = findViewById(R.id.tagHistory);
        layoutSearchLike = findViewById(R.id.layoutSearchLike);
        rvSearchLike = findViewById(R.id.rvSearchLike);
    }

    /**
     * 显示面板。第一次调用时建好热门搜索并请求猜你喜欢，每次都重新读取历史
     */
    public void show(Activity activity, TagGroup.OnTagClickListener hotListener, TagGroup.OnTagClickListener historyListener) {
        setVisibility(View.VISIBLE);
        // Both listeners are replaced on every call, before the one-time setup below builds tags
        // that read them.
        this.onHotClickListener = hotListener;
        this.onTagClickListener = historyListener;
        // Only the first activity is kept, and later calls with another activity still use it.
        if (this.activity == null) {
            this.activity = activity;
            historyDb = DbManager.INSTANCE.daoSession.getLBeanSearchHistoryDao();
            initHot();

            likeAdapter = new GameHorizontalAdapter(activity, true);
            rvSearchLike.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            rvSearchLike.setAdapter(likeAdapter);
            // Requests page 1 of recommended games; SearchLikeCallback receives the result along
            // with this layout.
            MainApi.instance.getRecommendGames(1, activity, new SearchLikeCallback(this, 1));
        }
        // History is re-read on every show, so searches made since the last show appear.
        reloadHistory(this);
    }

    /**
     * 热门搜索中带游戏 id 的一项显示成游戏，点开详情；其余是关键字，点了就搜索
     */
    public final void initHot() {
        List<BeanConfigHotSearch> hotList = ConfigManager.INSTANCE.hotSearchDao.loadAll();
        final List<BeanConfigHotSearch> words = new ArrayList<>();
        List<BeanGame> games = new ArrayList<>();
        for (BeanConfigHotSearch hot : hotList) {
            // An entry with an empty keyword is dropped even if it has a game id.
            if (TextUtils.isEmpty(hot.getKeyword())) {
                continue;
            }
            // For example, keyword "abc" with an empty game id becomes a word tag, while keyword
            // "X" with game id "12" becomes a BeanGame with id 12 and title X.
            if (TextUtils.isEmpty(hot.getGameId())) {
                words.add(hot);
            } else {
                BeanGame game = new BeanGame();
                game.setId(hot.getGameId());
                game.setTitle(hot.getKeyword());
                games.add(game);
            }
        }
        // The hot section is hidden only when both the word list and the game list are empty.
        layoutHot.setVisibility(words.isEmpty() && games.isEmpty() ? View.GONE : View.VISIBLE);
        // The anonymous adapter captures the words list, which is why it is final; getView builds
        // each tag through createHotTag.
        tagHot.setTagAdapter(new TagGroup.TagAdapter() {
            @Override
            public int getCount() {
                return words.size();
            }

            @Override
            public View getView(String tag, int position) {
                return createHotTag(SearchTagLayout.this, words.get(position));
            }
        });
        // The BeanGame objects given to SearchTagAdapter carry only an id and a title.
        tagGame.setTagAdapter(new SearchTagAdapter(this, games));
    }

    public static View createHotTag(SearchTagLayout layout, BeanConfigHotSearch hot) {
        RadiusTextView view = createTagView(layout.getContext());
        view.setText(hot.getKeyword());
        // parseColor returns 0 for a missing or unparsable colour, and 0 keeps the grey set by
        // createTagView; a colour that parses to 0 (transparent black) is ignored the same way.
        int color = parseColor(hot.getTextColor());
        if (color != 0) {
            view.setTextColor(color);
        }
        // throttleFirst passes the first click and drops further clicks within the next 500 ms.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new SearchTagClickConsumer(layout, layout.onHotClickListener, view,
                        new LBeanSearchHistory(null, hot.getKeyword(), 0)));
        return view;
    }

    /**
     * 热门游戏标签：图标加名字，前三个用橙色
     */
    public static View createGameTag(SearchTagLayout layout, BeanGame game, int index) {
        Context context = layout.getContext();
        LinearLayout tag = new LinearLayout(context);
        tag.setOrientation(LinearLayout.HORIZONTAL);
        tag.setGravity(Gravity.CENTER_VERTICAL);
        tag.setBackgroundResource(R.drawable.shape_search_tag);
        int padding = ViewUtils.dp2px(4);
        tag.setPadding(padding, padding, ViewUtils.dp2px(10), padding);

        ImageView icon = new ImageView(context);
        int size = ViewUtils.dp2px(20);
        tag.addView(icon, new LinearLayout.LayoutParams(size, size));
        ImageLoader.loadRoundImage(context, game.getTitlepic(), icon, 4, R.drawable.shape_place_holder);

        TextView title = new TextView(context);
        title.setText(game.getTitle());
        title.setTextSize(13);
        // Positions 0 to 2 get the highlight colour, and position 3 onward gets grey.
        title.setTextColor(index < 3 ? 0xFFFF8A00 : 0xFF666666);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ViewUtils.dp2px(4);
        tag.addView(title, lp);

        // GameIconClickConsumer receives the icon view as well as the game.
        RxView.clicks(tag).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new GameIconClickConsumer(layout, game, icon));
        return tag;
    }

    /**
     * 历史标签后面的“清空”
     */
    public static View createFooterView(SearchTagLayout layout) {
        RadiusTextView view = createTagView(layout.getContext());
        view.setText("清空");
        view.setTextColor(0xFF999999);
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ClearHistoryClickConsumer(layout));
        return view;
    }

    /**
     * Shared look for keyword tags and the history footer: tag background, grey 13 sp text, 10 dp
     * horizontal and 5 dp vertical padding.
     */
    public static RadiusTextView createTagView(Context context) {
        RadiusTextView view = new RadiusTextView(context);
        view.setBackgroundResource(R.drawable.shape_search_tag);
        view.setTextColor(0xFF666666);
        view.setTextSize(13);
        int h = ViewUtils.dp2px(10);
        int v = ViewUtils.dp2px(5);
        view.setPadding(h, v, h, v);
        return view;
    }

    /**
     * 按最近搜索的先后重读历史，最多 MAX_HISTORY 条
     */
    public static void reloadHistory(SearchTagLayout layout) {
        if (layout.historyDb == null) {
            return;
        }
        // Sorted by UpdatedAt descending and limited to MAX_HISTORY, so this returns at most the
        // 10 most recent rows.
        List<LBeanSearchHistory> list = layout.historyDb.queryBuilder()
                .orderDesc(LBeanSearchHistoryDao.Properties.UpdatedAt)
                .limit(MAX_HISTORY)
                .list();
        // An empty table hides the whole history section through onHistoryCleared instead of
        // showing an empty group.
        if (list.isEmpty()) {
            layout.onHistoryCleared();
            return;
        }
        layout.layoutHistory.setVisibility(View.VISIBLE);
        layout.tagHistory.setTagAdapter(new SearchHistoryAdapter(layout, list.size(), list));
    }

    public void onHistoryCleared() {
        layoutHistory.setVisibility(View.GONE);
    }

    public void release() {
        onTagClickListener = null;
        onHotClickListener = null;
    }

    /**
     * Accepts a colour with or without a leading '#', so "FF8A00" is parsed as "#FF8A00". Empty,
     * null or unparsable input yields 0; a bad hex digit throws NumberFormatException, which the
     * IllegalArgumentException catch also covers.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
