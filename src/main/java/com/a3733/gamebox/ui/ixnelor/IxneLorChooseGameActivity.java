/*
 * Searches games for the user to pick from. A non-empty keyword loads matches from
 * "api/game/titleHints" into a two-column grid. An empty keyword shows the ten newest
 * search-history rows from the local database, or an empty view if there are none. Pressing Enter
 * stores the keyword in history before searching. startSearchByHistory puts a keyword into the
 * field, which searches through onTextChanged. Edits within 200 ms of the last one are held back
 * in pendingSearch, and history clearing goes to ClearHistoryConsumer.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.BuyIxneLorChooseGameAdapter;
import com.a3733.gamebox.adapter.IxneLorGameSearchAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.local.LBeanIxneLorGameSearch;
import com.a3733.gamebox.bean.local.LBeanIxneLorGameSearchDao;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.base.common.util.KeyboardUtils;

import app.core.DbManager;
import app.net.HttpCallback;
import app.net.MainApi;
import app.box.core.ui.ixnelor.ClearHistoryConsumer;

import common.ClickGuard;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;

public class IxneLorChooseGameActivity extends BaseRecyclerActivity implements TextWatcher,
        View.OnKeyListener {

    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.ivDeleteAll)
    public ImageView ivDeleteAll;
    @BindView(R.id.llHistory)
    public LinearLayout llHistory;
    @BindView(R.id.rvHistory)
    public HMRecyclerView rvHistory;
    @BindView(R.id.recyclerView)
    public HMRecyclerView recyclerView;
    @BindView(R.id.llEmptyView)
    public LinearLayout llEmptyView;

    public String keyword;

    public IxneLorGameSearchAdapter historyAdapter;
    public BuyIxneLorChooseGameAdapter gameAdapter;

    // The search that onTextChanged held back after a fast repeat.
    public final Runnable pendingSearch = new Runnable() {
        @Override
        public void run() {
            updateSearchView();
        }
    };

    /**
     * Set in initBeforeLayout, before onCreate calls refreshHistoryData, which reads through it.
     */
    public LBeanIxneLorGameSearchDao historyDao;

    /**
     * Static accessor that exposes the activity's self reference to code outside the class.
     */
    public static BasicActivity getSelf(IxneLorChooseGameActivity activity) {
        return activity.self;
    }

    @Override
    public void initBeforeLayout() {
        this.historyDao = DbManager.INSTANCE.daoSession.getLBeanIxneLorGameSearchDao();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_choose_game;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("选择游戏");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch.addTextChangedListener(this);

        rvHistory.setAdapter(historyAdapter = new IxneLorGameSearchAdapter(this));

        gameAdapter = new BuyIxneLorChooseGameAdapter(self);
        // Results are laid out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(self, 2));
        recyclerView.setAdapter(gameAdapter);

        // Fills the screen before any typing with history, or the empty view when no history is
        // stored.
        refreshHistoryData();

        etSearch.setOnKeyListener(this);

        // throttleFirst passes the first click and ignores any more within the next 1000 ms.
        RxView.clicks(ivDeleteAll).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new ClearHistoryConsumer(this));
    }

    @Override
    public void finish() {
        KeyboardUtils.hideKeyboard(self, etSearch);
        super.finish();
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1; loadGames advances page only after a successful response.
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    public final void loadGames() {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                JBeanGameList jBeanGameList = (JBeanGameList) object;
                JBeanGameList.DataBean data = jBeanGameList.getData();
                // With null data nothing is reported to the list widget and page stays unchanged.
                if (data != null) {
                    List<BeanGame> list = data.getList();
                    // Page 1 replaces the grid items and later pages append; onOk gets false when
                    // the page is empty.
                    gameAdapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    page++;
                }
            }

            @Override
            public void onFailure(int errCode, String message) {
                recyclerView.onNg(errCode, message);
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        // The keyword is the trimmed text set by onTextChanged, onKey or startSearchByHistory.
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        api.request(self, callback, JBeanGameList.class,
                api.buildRequest("api/game/titleHints", params, !api.encryptDisabled, true));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        keyword = s.toString().trim();

        // A fast repeat is searched 200 ms later, so the last keyword is always searched.
        if (ClickGuard.isFastDoubleClick(200L)) {
            // The posted search is removed again by updateSearchView, so a search run directly
            // cancels any held-back one.
            etSearch.postDelayed(pendingSearch, 200L);
            return;
        }
        updateSearchView();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public final void updateSearchView() {
        // A non-empty keyword hides history and the empty view and reloads results from page 1. An
        // empty keyword hides the results and shows history if any exists, otherwise the empty
        // view. A search held back by onTextChanged is no longer needed.
        etSearch.removeCallbacks(pendingSearch);
        if (!TextUtils.isEmpty(keyword)) {
            llEmptyView.setVisibility(View.GONE);
            llHistory.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            onRefresh();
        } else {
            // History is queried again each time, so rows stored on Enter appear when the field is
            // cleared.
            List<LBeanIxneLorGameSearch> historyData = getHistoryData();
            if (historyData != null && !historyData.isEmpty()) {
                historyAdapter.addItems(historyData, true);
                llHistory.setVisibility(View.VISIBLE);
            } else {
                llEmptyView.setVisibility(View.VISIBLE);
            }
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    public List<LBeanIxneLorGameSearch> getHistoryData() {
        // Newest first by UpdatedAt, at most 10 rows; with 12 stored searches the two oldest are
        // not shown.
        final QueryBuilder<LBeanIxneLorGameSearch> builder = historyDao.queryBuilder();
        builder.orderDesc(LBeanIxneLorGameSearchDao.Properties.UpdatedAt);
        builder.limit(10);
        return builder.list();
    }

    /**
     * Unlike updateSearchView, it hides the opposite view in each case and leaves the results area
     * untouched.
     */
    public void refreshHistoryData() {
        List<LBeanIxneLorGameSearch> historyData = getHistoryData();
        historyAdapter.addItems(historyData, true);
        if (historyData != null && !historyData.isEmpty()) {
            llHistory.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
        } else {
            llHistory.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setText fires onTextChanged, which reads the text again and runs the search; the cursor then
     * moves to the end, for example to position 3 for "abc".
     */
    public void startSearchByHistory(String keyword) {
        this.keyword = keyword;
        etSearch.setText(keyword);
        etSearch.setSelection(this.keyword.length());
    }


    // 回车监听
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down event of Enter is handled, so the key-up of the same press does not
        // store a second history row; returning true consumes it.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            keyword = etSearch.getText().toString().trim();
            // The current time is stored as the update time, so this entry sorts first in
            // getHistoryData.
            LBeanIxneLorGameSearch history = new LBeanIxneLorGameSearch(null, keyword, System.currentTimeMillis());
            historyDao.insertOrReplace(history);
            updateSearchView();
            return true;
        }
        return false;
    }

}
