/*
 * Lets the user pick one of their accounts from a paged list fetched with MainApi.getAllPlayers
 * and filtered by a keyword. When started through startByFanLi with a rebate record whose game has
 * a non-empty title, the search box is hidden and that title becomes the keyword. Each refreshed
 * first page then also gets an extra main-account row. Typing marks every earlier request as
 * cancelled in requestCancelMap and refreshes from page 1, so only the newest request's response
 * reaches the adapter. onRefresh and onLoadMore share page and refreshing with loadPlayers.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.adapter.BuyIxneLorAllPlayerChooseAccountAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import lib.base.common.util.KeyboardUtils;
import lib.util.ToastUtils;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IxneLorAllPayerChooseAccountActivity extends BaseRecyclerActivity implements TextWatcher {

    @BindView(R.id.etSearch)
    public EditText etSearch;

    /**
     * Sent with every request; it stays null until text is typed or the rebate game title is
     * copied in at the end of onCreate.
     */
    public String keyword;
    public JBeanFanli.BeanFanli fanli;
    public boolean fromFanli; // 从分享返利进入时为 true
    public BuyIxneLorAllPlayerChooseAccountAdapter adapter;
    public String gameTitle;

    /**
     * True only while the current load came from onRefresh, so the main-account row is added to
     * the first page and not repeated on load-more pages.
     */
    public boolean refreshing;
    /**
     * Keyed by each request's start time in milliseconds; a true value tells that request's
     * callbacks to drop their result, and onTextChanged sets every entry to true at once.
     */
    public Map<Long, Boolean> requestCancelMap = new HashMap<>();

    /**
     * Starts for a result with the record under "fanli_game", the key initBeforeLayout reads back;
     * a null record only shows a toast and starts nothing.
     */
    public static void startByFanLi(Activity activity, JBeanFanli.BeanFanli fanli, int requestCode) {
        if (fanli == null) {
            ToastUtils.show(activity, "缺少参数");
            return;
        }

        Intent starter = new Intent(activity, IxneLorAllPayerChooseAccountActivity.class);
        starter.putExtra("fanli_game", fanli);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    public void initBeforeLayout() {
        // Runs before the layout, so fanli is already set when onCreate decides fromFanli.
        this.fanli = (JBeanFanli.BeanFanli) getIntent().getSerializableExtra("fanli_game");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_all_player_choose_account;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("选择小号");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fromFanli becomes true only when the record, its game and the game's title are all
        // present; an empty title leaves it false and keeps the search box visible.
        if (fanli != null) {
            BeanGame game = fanli.getGame();
            if (game != null) {
                gameTitle = game.getTitle();
                if (!TextUtils.isEmpty(gameTitle)) {
                    fromFanli = !TextUtils.isEmpty(gameTitle);
                }
            }
        }

        etSearch.setVisibility(fromFanli ? View.GONE : View.VISIBLE);
        etSearch.addTextChangedListener(this);
        // Focus moves to the search box 500 ms after creation, posted on the box itself.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
            }
        }, 500);

        recyclerView.setAdapter(adapter = new BuyIxneLorAllPlayerChooseAccountAdapter(self));
        if (fromFanli) {
            adapter.setIsFromFanli(true);
        }

        View emptyView = View.inflate(self, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无小号");
        emptyLayout.setEmptyView(emptyView);

        // In rebate mode the hidden box is never edited, so this title stays the keyword for every
        // request.
        if (fromFanli) {
            keyword = gameTitle;
        }
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        refreshing = true;
        loadPlayers();
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        loadPlayers();
    }

    public final void loadPlayers() {
        // The start time is the request's key, so two loads started in the same millisecond share
        // one entry.
        Long requestTime = System.currentTimeMillis();
        requestCancelMap.put(requestTime, false);

        MainApi.instance.getAllPlayers(self, page, String.valueOf(1), keyword, new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                JBeanIxneLorAllPlayer jBeanIxneLorAllPlayer = (JBeanIxneLorAllPlayer) object;
                // A cancelled request's response is dropped before it touches the adapter or page.
                if (requestCancelMap.get(requestTime)) return;
                List<JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList> list = jBeanIxneLorAllPlayer.getData().getList();

                // The main-account row has id -1 and is appended after the server rows. Its game
                // name, icon and status come from the first server row; for an empty list it uses
                // the rebate game's title and package with a green "正常" status.
                if (fromFanli && refreshing) {
                    JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList beanMain
                            = new JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList();
                    beanMain.setNickname("Nova主账号");
                    beanMain.setId(-1);
                    BeanGame game = fanli.getGame();
                    if (game != null) {
                        BeanStatus statusInfo;
                        if (list.isEmpty()) {
                            beanMain.setGameName(game.getTitle());
                            beanMain.setPkgName(game.getPackageName());
                            statusInfo = new BeanStatus();
                            statusInfo.setColor("#47a83a");
                            statusInfo.setStr("正常");
                        } else {
                            JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList bean = list.get(0);
                            beanMain.setGameName(bean.getGameName());
                            beanMain.setGameIcon(bean.getGameIcon());
                            statusInfo = bean.getStatusInfo();
                        }
                        beanMain.setStatusInfo(statusInfo);
                    }
                    // After this add the list holds at least one row, so onOk below reports data
                    // even when the server returned none.
                    list.add(beanMain);
                }

                // Page 1 replaces the adapter's items and later pages append; page then advances,
                // so after the first success the next load asks for page 2.
                adapter.addItems(list, page == 1);
                page++;
                recyclerView.onOk(list.size() > 0, null);
            }

            @Override
            public void onFailure(int errCode, String message) {
                // Failures of cancelled requests are ignored as well, so an older error cannot
                // replace the newer result.
                if (requestCancelMap.get(requestTime)) return;
                recyclerView.onNg(errCode, message);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is trimmed, so "  abc " searches "abc".
        keyword = s.toString().trim();

        if (!requestCancelMap.isEmpty()) { // 关键字修改后，取消上一次请求
            Set<Long> keys = requestCancelMap.keySet();
            for (Long key : keys) {
                requestCancelMap.put(key, true);
            }
        }

        // The refresh starts again at page 1 with the new keyword.
        onRefresh();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void finish() {
        // Hides the keyboard before finishing.
        KeyboardUtils.hideKeyboard(self, etSearch);
        super.finish();
    }
}
