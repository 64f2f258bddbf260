/*
 * Shows a game catalogue: a category index on the left (rv_index) and a game list holding either
 * recommendations or the games of a chosen category, filtered by size and order. onViewCreated
 * fetches the category navigation through ClassifyNavCallback; the list pages through pageIndex,
 * reset by refresh and advanced after each loaded page. Many listener classes are built around
 * this fragment and share its public fields, chiefly selectedClassify, selectedSize,
 * selectedOrder, isRecommend and pendingClassifyId. A category id requested before the navigation
 * has loaded waits in pendingClassifyId and suppresses the first automatic refresh.
 */
package com.a3733.gamebox.ui.lorvotra;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.core.ConfigManager;
import app.net.HttpCallback;
import app.net.MainApi;
import app.lorvotra.listener.ClassifyAppManagerClickListener;
import app.lorvotra.listener.ClassifyIndexListener;
import app.lorvotra.listener.ClassifyMessageClickListener;
import app.lorvotra.listener.ClassifyNavCallback;
import app.lorvotra.listener.ClassifyOrderFilterListener;
import app.lorvotra.listener.ClassifyOrderToggleListener;
import app.lorvotra.listener.ClassifyRefreshListener;
import app.lorvotra.listener.ClassifyScrollListener;
import app.lorvotra.listener.ClassifySearchClickListener;
import app.lorvotra.listener.ClassifySizeFilterListener;
import app.lorvotra.listener.ClassifySizeToggleListener;

import com.a3733.gamebox.adapter.ClassifyGameListAdapter;
import com.a3733.gamebox.adapter.ClassifyIndexAdapter;
import com.a3733.gamebox.bean.BeanClassifyIndex;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.GameOrderFilterLayout;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import lib.common.base.util.IntentUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassifyFragment extends BaseRecyclerFragment {

    private static final String ARG_TRANS_STATUS_BAR = "trans_status_bar";

    @BindView(R.id.rootLayout)
    public LinearLayout rootLayout;

    @BindView(R.id.llTab)
    public LinearLayout llTab;
    @BindView(R.id.llSize)
    public LinearLayout llSize;
    @BindView(R.id.tvSize)
    public TextView tvSize;
    @BindView(R.id.ivArrowSize)
    public ImageView ivArrowSize;
    @BindView(R.id.llOrder)
    public LinearLayout llOrder;
    @BindView(R.id.tvOrder)
    public TextView tvOrder;

    @BindView(R.id.ivArrowOrder)
    public ImageView ivArrowOrder;

    @BindView(R.id.btnSearch)
    public AppCompatTextView btnSearch;

    @BindView(R.id.redMessagePoint)
    public View redMessagePoint;

    @BindView(R.id.downloadBadgeView)
    public DownloadBadgeView downloadBadgeView;

    @BindView(R.id.rv_index)
    public RecyclerView rv_index;

    @BindView(R.id.orderFilter)
    public GameOrderFilterLayout orderFilter;  // 排序筛选弹窗
    @BindView(R.id.sizeFilter)
    public GameSizeFilterLayout sizeFilter;
    @BindView(R.id.ivMessageCenter)
    public ImageView ivMessageCenter;
    @BindView(R.id.ivNoData)
    public ImageView ivNoData;
    @BindView(R.id.ivNoDataIndex)
    public TextView ivNoDataIndex;


    public ClassifyIndexAdapter classifyIndexAdapter;
    public ClassifyGameListAdapter gameListAdapter;

    /*---------------- 参数 ------------------*/
    public List<BeanClassifyIndex> classifyIndexList = new ArrayList<>(); // 选择分类后，左侧目录
    // 用户选择的
    public BeanClassifyIndex selectedClassify; // 当前选中的分类
    /**
     * When null, loadClassifyGames sends size "0".
     */
    public BeanIdTitle selectedSize; // 当前选中的大小范围
    /**
     * Current sort choice; when null, loadClassifyGames sends sort "1".
     */
    public BeanIdTitle selectedOrder;

    public List<BeanIdTitle> classifyTitles; // 分类页目录
    public List<BeanIdTitle> gameCateTitles; // 游戏分类
    public String pendingClassifyId; // 首页选的分类，等分类目录加载后再选

    /**
     * Declared here, this field hides the pageIndex inherited from BaseRecyclerFragment, so
     * refresh, both loaders and onGameListLoaded all use this one.
     */
    public int pageIndex;
    /**
     * Within this class only setLorvoTraViewPagerClassIndex clears it; refresh and onLoadMore
     * branch on it.
     */
    public boolean isRecommend = true; // 是否是推荐游戏模式
    /**
     * Holds the value setVideoPause returned on the last show or hide, fed back in on the next
     * call.
     */
    public boolean isVideoPaused;

    public static ClassifyFragment newInstance(boolean translucentStatusBar) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_TRANS_STATUS_BAR, translucentStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initData() {
        getArguments().getBoolean(ARG_TRANS_STATUS_BAR, false);
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);

        IntentUtils.setStatusBarLightMode(activity, true);

        // On API 19 and up the root is padded by the status bar height so the content starts below
        // it.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = ViewUtils.getStatusBarHeight(getResources());
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        llTab.setVisibility(View.GONE); // 默认不显示导航，当有所选分类后再显示

        // A recreated view starts back in recommend mode even if selectedClassify is still set
        // from before.
        isRecommend = true;

        /*---------------- 左侧分类菜单 ------------------*/
        classifyIndexAdapter = new ClassifyIndexAdapter(getActivity());
        classifyIndexAdapter.setOnItemClickListener(new ClassifyIndexListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_index.setLayoutManager(linearLayoutManager);
        rv_index.setAdapter(classifyIndexAdapter);

        /*---------------- 游戏列表 ------------------*/
        gameListAdapter = new ClassifyGameListAdapter(getActivity());
        recyclerView.setAdapter(gameListAdapter);
        // The cast requires the list's layout manager to be a LinearLayoutManager; the same
        // instance is handed to the scroll listener.
        LinearLayoutManager gameLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new ClassifyScrollListener(this, gameLayoutManager));

        setClickThrottled(btnSearch, new ClassifySearchClickListener(this));

        // 下载管理
        RxView.clicks(downloadBadgeView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new ClassifyAppManagerClickListener(this));

        // NoData点击重新加载
        RxView.clicks(ivNoDataIndex)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new ClassifyRefreshListener(this));

        // As with the two subscriptions above, the first click in each 1000 ms window passes and
        // later ones are dropped; the size and order toggles below use a 300 ms window instead.
        RxView.clicks(ivMessageCenter)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new ClassifyMessageClickListener(this));

        // 游戏体积筛选 - 显示或隐藏筛选框
        RxView.clicks(llSize)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new ClassifySizeToggleListener(this));

        // 游戏排序筛选 - 显示或隐藏排序框
        RxView.clicks(llOrder)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new ClassifyOrderToggleListener(this));

        // 游戏大小排序-回调
        sizeFilter.setOnSizeSelectedListener(new ClassifySizeFilterListener(this));

        //游戏排序筛选中状态回调
        orderFilter.setOnOrderSelectedListener(new ClassifyOrderFilterListener(this));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The category navigation is requested after the base setup, each time the view is
        // created.
        super.onViewCreated(view, savedInstanceState);

        // 加载分类
        loadLorvoTra();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh takes the same path as a category change, including the scroll to the
        // top.
        refresh();
    }

    /**
     * A category chosen before the first show loads once the category list is in, not the
     * recommendations.
     */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return pendingClassifyId == null;
    }

    @Override
    public void onLoadMore() {
        // Load-more keeps pageIndex as onGameListLoaded left it, so the next page of the current
        // mode is fetched.
        if (isRecommend) {
            loadRecommendGames();
        } else {
            loadClassifyGames();
        }
    }

    /**
     * The flag that refresh and onLoadMore branch on is isRecommend, so callers must set it before
     * calling refresh, as setLorvoTraViewPagerClassIndex does.
     */
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        scrollToTop();

        // With page 1, onGameListLoaded passes true to addItems and may show the empty image.
        pageIndex = 1;

        if (isRecommend) {
            loadRecommendGames();
        } else {
            loadClassifyGames();
        }
    }

    /**
     * Only starts the request; the result is handled by ClassifyNavCallback with this fragment.
     */
    public void loadLorvoTra() {
        // 分类菜单
        MainApi.instance.getGameCateNav(activity, new ClassifyNavCallback(this));
    }


    // 推荐游戏列表
    public final void loadRecommendGames() {
        MainApi api = MainApi.instance;
        // Success goes through onGameListLoaded; failure goes to recyclerView.onNg with the code
        // and message.
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                JBeanGameList bean = (JBeanGameList) data;
                onGameListLoaded(bean);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                recyclerView.onNg(errorCode, message);
            }
        };
        // Example: loading the third page sends page=3 with the common parameters to
        // api/game/recommend.
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("page", String.valueOf(pageIndex));
        api.request(activity, callback, JBeanGameList.class,
                api.buildRequest("api/game/recommend", params, !api.encryptDisabled, true));
    }

    // 其他分类游戏列表
    public final void loadClassifyGames() {
        // Without a selected category, both the class id and the cate id are sent as null.
        String gameClass = selectedClassify != null ? selectedClassify.getClassId() : null;
        String cateId = selectedClassify != null ? selectedClassify.getCateID() : null;

        String sort = selectedOrder != null ? selectedOrder.getId() : "1"; // 排序方式
        String size = selectedSize != null ? selectedSize.getId() : "0"; // 体积大小

        // Example: with a selected category whose cate id is 8 and no filters chosen, the request
        // carries cate id 8, sort 1, size 0 and the current page.
        MainApi.instance
                .getGameIndex(cateId, sort, gameClass, size, pageIndex, activity, new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        JBeanGameList bean = (JBeanGameList) data;
                        onGameListLoaded(bean);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        recyclerView.onNg(errorCode, message);
                    }
                });
    }


    // 加载
    private void onGameListLoaded(JBeanGameList bean) {
            List<BeanGame> list = bean.getData().getList();
            // Items are tagged only in recommend mode; category results keep the view type they
            // arrived with.
            if (isRecommend) {
                for (BeanGame gameInfo : list) {
                    gameInfo.setViewType(ClassifyGameListAdapter.VIEW_TYPE_RECOMMEND);
                }
            }
            // The second argument is true only for the first page.
            gameListAdapter.addItems(list, pageIndex == 1);
            // pageIndex now names the next page to request, so a loaded page 1 leaves it at 2,
            // which the empty check below relies on.
            pageIndex++;

            // Reports whether this page had any items, together with the server message.
            recyclerView.onOk((list.size() > 0), bean.getMsg());

        // 判断当前有没有数据
        int data = list.size();
        // The empty image shows only when the first page is empty, not over items already shown
        // from earlier pages.
        if (data == 0 && pageIndex == 2) {
            ivNoData.setVisibility(View.VISIBLE);
        } else {
            ivNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown) {
            // The dot is only updated while redMessagePoint is bound.
            if (redMessagePoint != null) {
                redMessagePoint.setVisibility(ConfigManager.INSTANCE.hasUnreadMessage ? View.VISIBLE : View.GONE);
            }
            // The returned value is stored and passed back on the next show or hide, so each call
            // receives the previous call's result.
            isVideoPaused = JCMediaManager.instance().setVideoPause(true, isVideoPaused);
        } else {
            isVideoPaused = JCMediaManager.instance().setVideoPause(false, isVideoPaused);
        }
    }

    @Override
    public void onDestroy() {
        // The adapter's video is released before the shared media player, and the base teardown
        // runs last.
        gameListAdapter.releaseVideo();
        JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }

    /**
     * 按分类id选中对应的分类，并刷新该分类的游戏列表
     */
    public void setLorvoTraViewPagerClassIndex(String classifyId) {
        // 分类目录还没加载时先记下，由 ClassifyNavCallback 加载后再选
        pendingClassifyId = gameCateTitles == null ? classifyId : null;
        // 如果分类目录不为空，查找对应的分类
        if (null != gameCateTitles && !gameCateTitles.isEmpty()) {
            // The first match ends the call; a null id, an id with no match, or a loaded but empty
            // list leaves selection and mode untouched, with pendingClassifyId already cleared.
            for (int i = 0; i < gameCateTitles.size(); i++) {
                BeanIdTitle selectedIdTitle = gameCateTitles.get(i);
                if (null != selectedIdTitle) {
                    String classifyID = selectedIdTitle.getId();
                    // 如果分类的id一致,设定左侧的分类item
                    if (classifyID.equals(classifyId)) {
                        // Only the title and cate id are copied into the new selection, as the
                        // index list holds a category.
                        BeanClassifyIndex beanTmpIndex = new BeanClassifyIndex();
                        beanTmpIndex.setTitle(selectedIdTitle.getTitle());
                        beanTmpIndex.setCateID(classifyID);
                        // Example: loaded titles with ids 5 and 8 and a call with 8 match the
                        // second entry; the new selection carries cate id 8, the tab bar appears,
                        // recommend mode ends and refresh loads page 1 through loadClassifyGames.
                        selectedClassify = beanTmpIndex;
                        classifyIndexAdapter.setUserSelectedClassify(beanTmpIndex);
                        llTab.setVisibility(View.VISIBLE);
                        isRecommend = false;
                        refresh();
                        return;
                    }
                }
            }
        }
    }


}
