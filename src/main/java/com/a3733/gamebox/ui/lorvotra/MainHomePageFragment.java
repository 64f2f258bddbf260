/*
 * Builds the home screen as a fragment with a pull-to-refresh list, a header banner carousel, and
 * a row of throttled floating and toolbar buttons. Data comes from two requests to the same
 * endpoint. Refresh sets pageIndex to 1; the page-1 response rebuilds items with rebate and tab
 * rows on top and moves pageIndex to 2. Load-more then appends page-2 games, a footer row and a
 * category row to that same items list. Banner scrolling and the search box text follow visibility
 * through onShownChanged, which also triggers coupon-status requests. A String event subscription
 * lives from initView until onDestroyView.
 */
package com.a3733.gamebox.ui.lorvotra;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.adapter.homepage.MainHomeAdapter;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.a3733.gamebox.bean.homepage.BeanHomeRebate;
import com.a3733.gamebox.bean.homepage.JBeanHomePage;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;
import lib.common.base.event.RxBus;
import lib.common.base.util.IntentUtils;
import lib.common.base.widget.banner.ViewHolder;

import app.core.ConfigManager;
import app.comment.AppHelper;
import app.comment.CouponManager;
import app.comment.FirstReceiveCouponCallback;
import app.net.AppEnvironment;
import app.net.HttpCallback;
import app.net.MainApi;
import app.lorvotra.listener.HomeAppManagerClickListener;
import app.lorvotra.listener.HomeBannerClickListener;
import app.lorvotra.listener.HomeBannerHolderFactory;
import app.lorvotra.listener.HomeCouponCallback;
import app.game.box.ui.home.HomeEventListener;
import app.lorvotra.listener.HomeExtraCallback;
import app.game.box.ui.home.HomeFirstCouponClickListener;
import app.game.box.ui.home.HomeLimitWelfareClickListener;
import app.lorvotra.listener.HomeMessageClickListener;
import app.lorvotra.listener.HomeQRCodeClickListener;
import app.lorvotra.listener.HomeServiceClickListener;
import app.lorvotra.listener.HomeSearchClickListener;

import common.view.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页；RecyclerView实现
 */
public class MainHomePageFragment extends BaseRecyclerFragment {

    /**
     * Each annotated view field is assigned by MainHomePageFragment_ViewBinding and set back to
     * null when that binding is unbound.
     */
    @BindView(R.id.convenientBanner)
    public ConvenientBanner<JBeanIndexIndex.BannerBean> convenientBanner;
    @BindView(R.id.header)
    public RecyclerViewHeader header;
    @BindView(R.id.fabService)
    public View fabService;
    @BindView(R.id.btnSearch)
    public AppCompatTextView btnSearch;
    @BindView(R.id.downloadBadgeView)
    public DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivMessageCenter)
    public ImageView ivMessageCenter;
    @BindView(R.id.redMessagePoint)
    public View redMessagePoint;
    @BindView(R.id.ivQrCode)
    public ImageView ivQrCode;
    @BindView(R.id.rootLayout)
    public FrameLayout rootLayout;
    @BindView(R.id.ivLimitWelfareCertification)
    public ImageView ivLimitWelfareCertification;
    @BindView(R.id.ivFirstReceiveCoupon)
    public ImageView ivFirstReceiveCoupon;
    @BindView(R.id.llWelfareEnter)
    public LinearLayout llWelfareEnter;

    // 首页列表的 adapter
    public MainHomeAdapter adapter;
    // 首页轮播图数据
    public List<JBeanIndexIndex.BannerBean> bannerList;
    // 这个是 2 个页的数据合并放在这里
    public List<BeanCommon> items = new ArrayList<>();
    // 事件订阅，销毁视图时取消
    public Disposable eventDisposable;

    /**
     * Only the flag under "trans_status_bar" goes into the arguments; data is loaded later, once
     * the activity is created.
     */
    public static MainHomePageFragment newInstance(boolean transStatusBar) {
        MainHomePageFragment fragment = new MainHomePageFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_page;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // 沉浸式状态栏
        IntentUtils.setTransparentStatusBar(activity, true);
        // On API 19 and up the top padding equals the status-bar height, so with the transparent
        // status bar set above, the content sits below the bar instead of under it.
        if (Build.VERSION.SDK_INT >= 19) {
            // 沉浸式状态栏的处理
            int statusBarHeight = ViewUtils.getStatusBarHeight(getResources());
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        // 初始化 adapter 对象
        adapter = new MainHomeAdapter(activity);
        adapter.setFloatingBtn(ivLimitWelfareCertification, ivFirstReceiveCoupon);

        // 给 recyclerView 设置adapter
        recyclerView.setAdapter(adapter);
        recyclerView.setAutoScrollToTop(false);

        // convenientBanner 自动轮播图的 首页顶部的图片的 点的设置
        convenientBanner
                .setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setOffscreenPageLimit(5);

        // header 附着到 recyclerView 上
        header.attachTo(recyclerView);
        // The header is attached to the list and given a 6 dp bottom margin. It stays GONE until
        // the first successful page-1 response makes it visible, so no empty banner area shows
        // during the first load.
        FrameLayout.LayoutParams headerLp = (FrameLayout.LayoutParams) header.getLayoutParams();
        headerLp.bottomMargin = ViewUtils.dp(6.0F);
        header.setLayoutParams(headerLp);
        header.setVisibility(View.GONE);

        // The welfare entry container is pinned 10 dp from the right and bottom edges of its
        // FrameLayout parent.
        FrameLayout.LayoutParams llWelfareEnterLp = (FrameLayout.LayoutParams) llWelfareEnter.getLayoutParams();
        int screenHeight = getResources().getDisplayMetrics().heightPixels; //当前屏幕的高度
        llWelfareEnterLp.setMargins(0, 0, ViewUtils.dp(10.0F), ViewUtils.dp(10.0F));//左 上 右 下
        llWelfareEnter.setLayoutParams(llWelfareEnterLp);

        // Each click stream passes only the first click in any 1000 ms window, so a quick double
        // tap fires its listener once.
        RxView.clicks(fabService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new HomeServiceClickListener(this));

        //设置 点击事件 防止 重复点击
        setClickThrottled(btnSearch, new HomeSearchClickListener(this));

        RxView.clicks(downloadBadgeView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new HomeAppManagerClickListener(this));

        RxView.clicks(ivMessageCenter).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new HomeMessageClickListener(this));

        RxView.clicks(ivQrCode).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new HomeQRCodeClickListener(this));

        RxView.clicks(ivLimitWelfareCertification).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new HomeLimitWelfareClickListener(this));

        RxView.clicks(ivFirstReceiveCoupon).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new HomeFirstCouponClickListener(this));

        // 订阅 String 类型的事件
        eventDisposable = RxBus.Holder.INSTANCE.relay.ofType(String.class)
                .subscribe(new HomeEventListener(this));
    }

    /**
     * 获取首页 数据
     * 第一个请求： v=1&page=1
     * <p>
     * 第二个请求： v=1&page=2
     */
    public final void loadHomePage() {
        // The request sends the common parameters plus v=1 and the current pageIndex. Which branch
        // of onSuccess runs is decided by pageIndex when the response arrives, not when the
        // request was sent.
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("v", "1");
        params.put("page", String.valueOf(pageIndex));
        api.request(activity,
                new HomePageListener() {
                    @Override
                    public void onSuccess(JBeanHomePage jBeanHomePage) {
                        // The view binding's unbind sets header to null, so a response that lands
                        // after the view is gone returns here without touching any view.
                        if (header == null) {
                            return;
                        }
                        header.setVisibility(View.VISIBLE);

                        // 代表后台 返回的数据
                        JBeanHomePage.DataBean data = jBeanHomePage.getData();
                        // A pageIndex other than 1 or 2 matches neither branch, and the response
                        // is then ignored.
                        if (pageIndex == 1) {
                            // Page 1 replaces items with the server's list rather than clearing
                            // the old one. A null list becomes an empty ArrayList so the inserts
                            // below have something to insert into.
                            items = data.getGameList(); //获得游戏的列表
                            if (items == null) {
                                items = new ArrayList<>();
                            }
                            adapter.clear(); // 清空所有的 items 是为了刷新界面

                            // 首页 的顶部 轮播图的处理
                            bannerList = data.getBanner();
                            // The banner height comes from the first banner's scale, so every page
                            // shares that ratio. A missing or empty list leaves the carousel
                            // untouched.
                            if (bannerList != null && !bannerList.isEmpty()) {
                                convenientBanner
                                        .setHeight(activity, bannerList.get(0).getScale())
                                        .setPages(new HomeBannerHolderFactory(this),
                                                bannerList)
                                        .startTurning(5000);
                            }

                            // 返利数据的处理
                            List<BeanHomeRebate> rebateList = data.getRebate();
                            // hasRebate decides where the tab row goes. With both present, games
                            // [g1, g2] become [rebate, tab, g1, g2]; with only tabs, they become
                            // [tab, g1, g2].
                            boolean hasRebate = false;
                            if (rebateList != null && !rebateList.isEmpty()) {
                                hasRebate = true;
                                BeanCommon beanCommon = new BeanCommon();
                                beanCommon.setRebateAndViewType(rebateList);
                                items.add(0, beanCommon);
                            }

                            // tab 按钮的处理
                            List<BeanAction> tabActions = data.getTabAction();
                            if (tabActions != null && !tabActions.isEmpty()) {
                                BeanCommon beanCommon = new BeanCommon();
                                beanCommon.setTabAction(tabActions);
                                items.add(hasRebate ? 1 : 0, beanCommon);
                            }

                            // This runs after the two inserts, so the rebate and tab rows added
                            // above are scanned for view type 2 along with the game rows.
                            setCollectViewType(items, 2);
                            // 紧接着赋值 再次刷新
                            adapter.setItems(items);
                            // Advancing to 2 here is what makes the next onLoadMore fetch the
                            // second page; a failed page-1 request leaves pageIndex at 1.
                            pageIndex++;

                            // 最终调用页面显示是 是刷新完毕的 界面
                            recyclerView.onOk(true, jBeanHomePage.getMsg());
                            // 校验服务器返回的时间
                            AppHelper.showTimeErrorDialog(activity, jBeanHomePage.getTime());
                            // The extra index data is requested only after page 1 has succeeded,
                            // with a callback holding this fragment.
                            MainApi.instance.getIndexExtra(activity, false,
                                    false, new HomeExtraCallback(MainHomePageFragment.this));
                        } else if (pageIndex == 2) {
                            List<BeanCommon> gameList = data.getGameList();
                            if (gameList != null && !gameList.isEmpty()) {
                                // addAll adds the same BeanCommon references, so the view-type
                                // changes made on gameList just below also show up in items.
                                items.addAll(gameList);
                                setCollectViewType(gameList, 4);
                                setCollectViewType(gameList, 5);
                            }

                            // The footer and category rows always go after the page-2 games,
                            // footer first and category second.
                            List<BeanHomeFoot> BeanHomeFootList = data.getFootList(); // 尾部的 BeanHomeFootList 的处理
                            if (BeanHomeFootList != null && !BeanHomeFootList.isEmpty()) {
                                BeanCommon beanCommon = new BeanCommon();
                                beanCommon.setFootList(BeanHomeFootList);
                                items.add(beanCommon);
                            }

                            BeanHomeGameCate gameCate = data.getGameCate(); // 游戏分类的数据
                            if (gameCate != null) {
                                BeanCommon beanCommon = new BeanCommon();
                                beanCommon.setGameCate(gameCate);
                                items.add(beanCommon);
                            }

                            // The whole merged list is handed over again, page-1 rows included.
                            adapter.setItems(items); // 设置每一个item 的数据
                            // 调用页面刷新
                            recyclerView.onOk(false, jBeanHomePage.getMsg());
                        }
                    }

                    // 只处理第一个匹配 type 的 item
                    public final void setCollectViewType(List<BeanCommon> gameList, int type) {
                        // The scan stops at the first non-null item whose view type equals type.
                        // If that item has no collect data it is left as is, and later matches are
                        // never examined. For example, with types [1, 4, 4] and type 4, only index
                        // 1 is looked at.
                        for (BeanCommon item : gameList) {
                            if (item != null && item.getViewType() == type) {
                                BeanHomeCollect beanHomeCollect = item.getCollect();
                                if (beanHomeCollect != null) {
                                    item.setCollectAndViewType(beanHomeCollect, type);
                                }
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure goes to the list unchanged; pageIndex stays as it was, so a
                        // retry requests the same page.
                        recyclerView.onNg(code, msg);
                    }
                },
                JBeanHomePage.class,
                api.buildRequest("api/index/indexNew", params, !api.encryptDisabled, true));
    }

    /**
     * 首页数据（indexNew）的回调，轮播图的 holder 工厂以它为参数
     */
    public abstract class HomePageListener extends HttpCallback<JBeanHomePage> {
    }

    /**
     * Returns the given fragment's activity field, for callers that only hold the fragment and not
     * an instance context.
     */
    public static Activity getAttachedActivity(MainHomePageFragment fragment) {
        return fragment.activity;
    }

    /**
     * 一个类 是 公共的 轮播图 的holder 组件 的定义
     *
     */
    public static class BannerHolder implements ViewHolder {

        /**
         * context is kept from createView because updateUI casts this field, not its own
         * parameter, to Activity; the holder must therefore be created with an Activity context.
         */
        public Context context;
        public FrameLayout container;
        public ImageView image;

        @Override
        public View createView(Context context) {
            this.context = context;
            container = new FrameLayout(context);
            // Each page is an 8 dp horizontally padded frame around a full-size, center-cropped
            // image, which leaves a gap between neighbouring banners.
            container.setPadding(ViewUtils.dp(8.0F), 0, ViewUtils.dp(8.0F), 0);

            image = new ImageView(context);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return container;
        }

        @Override
        public void updateUI(Context context, int position, Object data) {
            // The data object is cast to BannerBean; a null entry skips both the image load and
            // the click binding.
            JBeanIndexIndex.BannerBean bannerBean = (JBeanIndexIndex.BannerBean) data;
            if (bannerBean != null) {
                // The image is rounded with 10.0F and shows shape_place_holder until it loads.
                ImageLoader.loadRoundImage((Activity) this.context, bannerBean.getTitleimg(),
                        image, 10.0F, R.drawable.shape_place_holder);
                // 给 上面的轮播的自动轮播图 映射点击事件
                RxView.clicks(image)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new HomeBannerClickListener(this, bannerBean));
            }
        }
    }

    @Override
    public void initData() {
        // 空实现
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        // Returning false, with onRefresh called from onActivityCreated, makes the first load
        // start there before the page is shown.
        return false;
    }

    /**
     * 在页面显示之前先加载数据
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 在还没有显示 这个 Fragment 界面的时候 就先去加载数据
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        // The String-event subscription is released before the base class tears down the view, so
        // HomeEventListener stops getting events once the view is gone.
        RxBus.dispose(eventDisposable);
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // This uses whatever pageIndex page 1 left behind, which is 2 after a successful refresh.
        loadHomePage();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadHomePage();
    }

    public void refresh() {
        // Unlike onRefresh, this also shows the refresh spinner and scrolls the list back to the
        // top.
        swipeRefreshLayout.setRefreshing(true);
        pageIndex = 1;
        loadHomePage();
        scrollToTop();
    }

    /**
     * Fragment被显示或隐藏时调用该方法
     *
     * @param shown true:显示出来了，false：被隐藏了
     * @param init  是否初始化时调用
     */
    @Override
    public void onShownChanged(boolean shown, boolean init) {
        super.onShownChanged(shown, init);

        // 如果 convenientBanner 不为空 就要 开始轮播或 停止轮播
        if (convenientBanner != null) {
            // Banner turning follows visibility: it restarts with 5000 when shown and stops when
            // hidden. A ShownEvent carrying the same flag is posted only when the banner is bound.
            if (shown) {
                convenientBanner.startTurning(5000);
            } else {
                convenientBanner.stopTurning();
            }
            // 发送页面显示状态的事件
            RxBus.Holder.INSTANCE.relay.accept(new RecentDlSwitcher.ShownEvent(shown));
        }
        if (shown) {
            // The search box marks the environment: red text with a fixed label for the test or
            // clone environment, otherwise gray120 text.
            if (AppEnvironment.INSTANCE.isTest()) {
                btnSearch.setTextColor(Color.RED);
                btnSearch.setText("a\u73af\u5883");
            } else if (AppEnvironment.INSTANCE.isClone()) {
                btnSearch.setTextColor(Color.RED);
                btnSearch.setText("c\u73af\u5883");
            } else {
                btnSearch.setTextColor(activity.getResources().getColor(R.color.gray120));
                btnSearch.setText("\u641c\u7d22\u4f60\u60f3\u73a9\u7684\u6e38\u620f");
            }

            //判断代金券状态
            MainApi.instance.getFirstCouponStatus(activity, new HomeCouponCallback(this));
            // The coupon status is fetched on every show with HomeCouponCallback. On the initial
            // show it is also fetched with FirstReceiveCouponCallback, so that first show sends
            // two requests.
            if (init) {
                // This is a double-checked creation of the shared CouponManager under the class
                // lock, so concurrent first calls create at most one instance.
                if (CouponManager.instance == null) {
                    synchronized (CouponManager.class) {
                        if (CouponManager.instance == null) {
                            CouponManager.instance = new CouponManager();
                        }
                    }
                }
                CouponManager couponManager = CouponManager.instance;
                MainApi.instance.getFirstCouponStatus(activity,
                        new FirstReceiveCouponCallback(couponManager, activity));
            }
            // 显示 消息中心的 未读的红点
            if (ConfigManager.INSTANCE.hasUnreadMessage) {
                redMessagePoint.setVisibility(View.VISIBLE);
            } else {
                redMessagePoint.setVisibility(View.GONE);
            }
        }
    }
}
