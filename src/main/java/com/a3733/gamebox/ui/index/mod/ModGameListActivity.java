/*
 * Shows a titled screen of mod games with a size filter and two list tabs, all driven by a
 * BeanAction passed in the launching Intent. start puts the action into the Intent,
 * initBeforeLayout reads it back and setupToolbar uses its text as the title. onCreate wires the
 * tab group, the size filter and two throttled click streams, then calls loadData. On success,
 * loadData fetches the size categories for the action's extra id, picks the first one and shows
 * the filter row, and only then adds the two ModGameListFragment pages, which read the chosen size
 * back through getSizeId.
 */
package com.a3733.gamebox.ui.index.mod;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.net.HttpCallback;
import app.net.MainApi;
import app.ui.modlist.listener.ApkH5Consumer;
import app.ui.modlist.listener.ModPageChangeListener;
import app.ui.modlist.listener.ModTabCheckListener;
import app.ui.modlist.listener.SizeFilterListener;
import app.ui.modlist.listener.SizeFilterToggleConsumer;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.core.base.event.OnRetryListener;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ModGameListActivity extends BaseTabActivity {

    @BindView(R.id.tvUploadResource)
    public TextView tvUploadResource;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.tvSize)
    public TextView tvSize;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    @BindView(R.id.llSize)
    public LinearLayout llSize;
    @BindView(R.id.emptyLayout)
    public HMEmptyLayout emptyLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.content)
    public LinearLayout content;
    @BindView(R.id.sizeFilter)
    public GameSizeFilterLayout sizeFilter;
    @BindView(R.id.rootView)
    public LinearLayout rootView;

    /**
     * Read from the "bean_action" extra in initBeforeLayout. Its text becomes the toolbar title
     * and its extra id selects which categories loadData asks for.
     */
    public BeanAction action;
    /**
     * Null until a successful load returns at least one size category; while null, getSizeId
     * returns "0".
     */
    public BeanIdTitle selectedSize; // 当前选中的尺寸

    /**
     * A null action gets a toast and starts nothing, so this entry point never opens the screen
     * without its parameter.
     */
    public static void start(Activity activity, BeanAction action) {
        if (action == null) {
            ToastUtils.show(activity, "缺少参数");
            return;
        }

        Intent intent = new Intent(activity, ModGameListActivity.class);
        intent.putExtra("bean_action", action);
        IntentUtils.startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mod_game;
    }

    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the extra is absent, so action stays null in
            // that case.
            action = (BeanAction) intent.getSerializableExtra("bean_action");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The title is only set when an action exists; otherwise the toolbar keeps whatever the
        // base class gives it.
        if (action != null) {
            toolbar.setTitle(action.getText1());
        }
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the inherited statusBarDark flag is set, the root view's top padding becomes the
        // status bar height so the layout starts below the bar; the left, right and bottom
        // paddings are kept.
        if (statusBarDark) {
            rootView.setPadding(rootView.getPaddingLeft(), ViewUtils.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        radioGroup.setOnCheckedChangeListener(new ModTabCheckListener(this));

        // 设置筛选器回调
        sizeFilter.setOnSizeSelectedListener(new SizeFilterListener(this));

        // throttleFirst lets the first click through and drops further clicks for 300 ms, so a
        // quick double tap reaches the consumer once.
        RxView.clicks(llSize)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new SizeFilterToggleConsumer(this));

        // 上传资源
        RxView.clicks(tvUploadResource)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ApkH5Consumer(this));

        // The content stays hidden until a load succeeds; until then emptyLayout shows the loading
        // or error state.
        content.setVisibility(View.GONE);
        // Retry reruns loadData through reload, so a failed first load can be repeated from the
        // error view.
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                reload(ModGameListActivity.this);
            }
        });
        loadData();
    }

    public static void reload(ModGameListActivity activity) {
        activity.loadData();
    }

    public final void loadData() {
        // The loading state is shown before the request, and onOk or onNg in the callback ends it.
        emptyLayout.startLoading(true);
        MainApi.instance.getGameCateSimple(action.getExtraId(), self, new HttpCallback() {
            @Override
            public void onSuccess(Object json) {
                // unbind in the view binding sets emptyLayout to null, so a null here means the
                // views were released before the reply came and nothing is touched.
                if (emptyLayout == null) {
                    return;
                }
                List<BeanIdTitle> sizeList = ((JBeanGameCateSimple) json).getData().getSizeCate();
                // An empty or missing size list leaves selectedSize null and the size row
                // unchanged, so the pages send "0" as the size id.
                if (sizeList != null && !sizeList.isEmpty()) {
                    selectedSize = sizeList.get(0);
                    tvSize.setText(selectedSize.getTitle());
                    llSize.setVisibility(View.VISIBLE);
                    // 设置尺寸筛选数据
                    sizeFilter.setSizeList(sizeList);
                }
                emptyLayout.onOk();
                content.setVisibility(View.VISIBLE);
                // The pages are created here rather than in onCreate, so the fragments that call
                // getSizeId exist only after selectedSize has been set. Order "1" backs the 热门 tab
                // and "3" the 最新 tab.
                pagerAdapter.addItem(ModGameListFragment.newInstance("1"), "热门");
                pagerAdapter.addItem(ModGameListFragment.newInstance("3"), "最新");
                setupTabs();
                viewPager.addOnPageChangeListener(new ModPageChangeListener(ModGameListActivity.this));
            }

            @Override
            public void onFailure(int code, String msg) {
                if (emptyLayout != null) {
                    emptyLayout.onNg(true, msg);
                }
            }
        });
    }

    /**
     * ModGameListFragment sends this value as its sizeId request parameter on every page load.
     */
    public String getSizeId() {
        if (selectedSize == null) {
            return "0";
        }
        return selectedSize.getId();
    }

}
