/*
 * Paged list of games, with the user's transform points on top once logged in. onRefresh resets
 * page to 1 and loadGames fetches that page. Each success replaces the items on page 1 or appends
 * them otherwise, advances page, and reports to the recycler view. onResume switches the login
 * prompt by login state, and onActivityResult reloads after the user returns logged in.
 */
package com.a3733.gamebox.ui.dalromex.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameTransformAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransForm;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.core.UserManager;
import app.dalromex.tab.callback.GuideTask;
import app.dalromex.tab.callback.LoginConsumer;
import app.dalromex.tab.callback.TransFormH5Consumer;
import app.net.HttpCallback;
import app.net.MainApi;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 转游中心：可用转游点兑换代金券的游戏列表，顶部显示我的转游点；点游戏进入兑换页
 */
public class GameTransformMainActivity extends BaseRecyclerActivity {

    public TextView tvTransFormPoint;
    public TextView tvLogin;
    public TextView tvMyTransForm;
    public GameTransformAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_transform_main;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("转游中心");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTransFormPoint = findViewById(R.id.tvTransFormPoint);
        tvLogin = findViewById(R.id.tvLogin);
        tvMyTransForm = findViewById(R.id.tvMyTransForm);

        RxView.clicks(tvLogin).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new LoginConsumer(this));
        RxView.clicks(tvMyTransForm).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new TransFormH5Consumer(this));

        adapter = new GameTransformAdapter(self);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean loggedIn = UserManager.INSTANCE.isLoggedIn();
        // When logged in, the point text is not touched here; it is only updated when a page
        // loads.
        tvLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (!loggedIn) {
            tvTransFormPoint.setText("登录后查看我的转游点");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from login: the points belong to the user, so the page is loaded again.
        if (UserManager.INSTANCE.isLoggedIn()) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting first makes loadGames replace the items instead of appending.
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    public final void loadGames() {
        // Captured so the callback knows which page it answers even if page changes meanwhile. For
        // example, a refresh requests 1, the reply replaces the items, and page becomes 2.
        final int requestPage = page;
        MainApi.instance.getDalromexGames(self, requestPage, null, new HttpCallback<JBeanTransForm>() {
            @Override
            public void onSuccess(JBeanTransForm bean) {
                JBeanTransForm.DataBean data = bean.getData();
                List<BeanGame> list = data == null ? null : data.getList();
                // Guests keep the login prompt text rather than a point value.
                if (data != null && UserManager.INSTANCE.isLoggedIn()) {
                    tvTransFormPoint.setText("我的转游点：" + data.getBal());
                }
                // True only for page 1, which clears the old items before adding.
                adapter.addItems(list, requestPage == 1);
                // Advances even when the page was empty.
                page++;
                // The first argument is true only when this page had items; the text is given for
                // the case with none.
                recyclerView.onOk(list != null && list.size() > 0, "暂无可转游的游戏");
                // The first-run guide points at the first row, so it waits for the first page.
                if (requestPage == 1 && list != null && !list.isEmpty()) {
                    recyclerView.post(new GuideTask(adapter));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // page is not advanced on failure, so a retry asks for the same page.
                recyclerView.onNg(code, msg);
            }
        });
    }
}
