/*
 * Shows a game list for one game class, taking the class id, display name, a show-category flag
 * and an optional category from the launching intent. After the toolbar is titled, onCreate hides
 * the content and category row and shows a loading state. It then requests categories through
 * MainApi.getGameCateSimple with a ListLoadCallback built on this activity; the empty layout's
 * retry repeats the same request. Changes to the radio group, category layout and size filter, and
 * throttled taps on the size toggle, each go to a listener object that holds this activity.
 * Fragments read the current filters back through getTypeId and getSizeId.
 */
package com.a3733.gamebox.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.widget.GameCateLayout;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.net.MainApi;
import app.http.callback.FilterToggleConsumer;
import app.http.callback.GameCateSelectListener;
import app.http.callback.ListLoadCallback;
import app.http.callback.BtnCrackRadioListener;
import app.http.callback.CrackSizeFilterListener;

import common.view.ViewUtils;

import lib.core.common.app.EmptyRetryListener;

import java.util.concurrent.TimeUnit;

public class BtnBtGameListActivity extends BaseTabActivity {

    @BindView(R.id.rootView)
    public View rootView;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.emptyLayout)
    public HMEmptyLayout emptyLayout;
    @BindView(R.id.content)
    public View content;
    @BindView(R.id.rgFilter)
    public GameCateLayout rgFilter;
    @BindView(R.id.llSize)
    public View llSize;
    @BindView(R.id.tvSize)
    public TextView tvSize;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    @BindView(R.id.sizeFilter)
    public GameSizeFilterLayout sizeFilter;

    /**
     * Passed to getGameCateSimple on the first load and again on each retry.
     */
    public String gameClassId;
    /**
     * Null means no size has been picked, which getSizeId reports as "0".
     */
    public BeanIdTitle selectedSize;
    public String gameClassName;
    public boolean showCate;
    /**
     * Read only through getTypeId here and stays null until something else assigns it.
     */
    public String typeId;

    /**
     * Passes a null category, so no "item" extra is added and initBeforeLayout leaves gameCate
     * null.
     */
    public static void start(Activity activity, String gameClassId, String gameClassName) {
        start(activity, gameClassId, gameClassName, null);
    }

    /**
     * Sends no show_cate extra, so initBeforeLayout falls back to showing the category row; "item" is only
     * added when gameCate is non-null.
     */
    public static void start(Activity activity, String gameClassId, String gameClassName, BeanGameCate gameCate) {
        Intent intent = new Intent(activity, BtnBtGameListActivity.class);
        intent.putExtra("game_class_id", gameClassId);
        intent.putExtra("game_class_name", gameClassName);
        if (gameCate != null)
            intent.putExtra("item", gameCate);
        activity.startActivity(intent);
    }

    /**
     * The only overload that writes show_cate, so only its callers can set showCate to false.
     */
    public static void start(Activity activity, String gameClassId, String gameClassName, boolean showCate, BeanGameCate gameCate) {
        Intent intent = new Intent(activity, BtnBtGameListActivity.class);
        intent.putExtra("game_class_id", gameClassId);
        intent.putExtra("game_class_name", gameClassName);
        intent.putExtra("show_cate", showCate);
        if (gameCate != null)
            intent.putExtra("item", gameCate);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bt_game_list;
    }

    public BeanGameCate gameCate;

    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        // With no intent every field keeps its default, so showCate is false here, while an intent
        // lacking show_cate gives true.
        if (intent != null) {
            gameClassId = intent.getStringExtra("game_class_id");
            gameClassName = intent.getStringExtra("game_class_name");
            showCate = intent.getBooleanExtra("show_cate", true);
            // When "item" is absent, getSerializableExtra returns null and gameCate stays null.
            gameCate = (BeanGameCate) intent.getSerializableExtra("item");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // A null or empty class name falls back to a fixed default title.
        toolbar.setTitle(TextUtils.isEmpty(gameClassName) ? "游戏列表" : gameClassName);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pushes the root view down by the status bar height and keeps the other three paddings
        // unchanged.
        if (statusBarDark) {
            rootView.setPadding(rootView.getPaddingLeft(),
                    ViewUtils.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(),
                    rootView.getPaddingBottom());
        }

        // The category row starts hidden whatever showCate holds; this method does not read
        // showCate.
        rgFilter.setVisibility(View.GONE);

        radioGroup.setOnCheckedChangeListener(new BtnCrackRadioListener(this));
        rgFilter.setOnCateSelectedListener(new GameCateSelectListener(this));
        sizeFilter.setOnSizeSelectedListener(new CrackSizeFilterListener(this));
        // throttleFirst lets the first tap in each 300 ms window through. For example, taps at 0,
        // 100 and 350 ms deliver only those at 0 and 350.
        RxView.clicks(llSize).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new FilterToggleConsumer(this));

        // Content stays hidden until the category request is handled; the loading state is started
        // just below.
        content.setVisibility(View.GONE);
        emptyLayout.setOnRetryListener(new EmptyRetryListener() {
            @Override
            public void onRetry() {
                // Shows the loading state again before reissuing the same request with the same
                // class id.
                emptyLayout.startLoading(true);
                // BtnBtGameListActivity.this is needed because a bare "this" here would be the
                // retry listener, not the activity.
                MainApi.instance.getGameCateSimple(gameClassId, self, new ListLoadCallback(BtnBtGameListActivity.this));
            }
        });
        emptyLayout.startLoading(true);

        MainApi.instance.getGameCateSimple(gameClassId, self, new ListLoadCallback(this));
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open size filter, and only the next press leaves the
        // activity.
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        } else {
            super.onBackPressed();
        }
    }

    public String getSizeId() {
        // For example, a null selectedSize yields "0"; otherwise the chosen entry's id is
        // returned.
        return selectedSize == null ? "0" : selectedSize.getId();
    }

    public String getTypeId() {
        return typeId;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crack_game, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A rapid repeat tap is consumed by returning true, so neither search nor the base handler
        // runs.
        if (ViewUtils.isFastClick())
            return true;
        switch (item.getItemId()) {
            case R.id.action_search:
                SearchActivity.start(self, null, "1");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
