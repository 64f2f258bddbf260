/*
 * Shows one game's detail screen. initBeforeLayout reads the serialized game and the optional
 * shared-element descriptors from the launching intent before the layout exists. onCreate then
 * sets up the shared-element enter transition, the status-bar offsets and a hidden refresh view,
 * and fills the header through initGameInfo with reload false. onPostCreate wires throttled click
 * handlers and calls getGameDetail, whose success callback starts a 100 ms interval that hands the
 * response to a consumer. Between onResume and onPause a bus subscription applies comment and
 * rating events, and static start helpers build the intents that open this screen.
 */
package com.a3733.gamebox.ui.game;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.transition.ChangeBounds;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseFragment;
import cn.melsavio.libraries.base.HMBaseRecyclerFragment;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.local.LocalBeanNewsTimeDao;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.widget.GameActivityLayout;
import com.a3733.gamebox.widget.GameNewOpenServerLayout;
import com.a3733.gamebox.widget.GameQuestionLayout;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.PipeImageView;
import com.a3733.gamebox.widget.guideview.CommnetGuideView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;
import lib.util.ToastUtils;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import lib.core.base.event.OnRetryListener;
import lib.common.base.event.RxBus;
import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;
import lib.common.core.util.ImmersiveUtils;
import lib.common.base.util.IntentUtils;
import lib.common.base.util.PlaySettingsUtils;
import app.net.HttpCallback;
import app.net.MainApi;
import app.core.AppPrefs;
import app.core.DbManager;
import app.download.button.DownloadHelper;
import app.box.core.okserver.download.DownloadInfo;
import app.game.detail.AppManagerClickListener;
import box.app.core.ui.gamedetail.ArrowTouchListener;
import app.game.detail.BackPressClickListener;
import app.game.detail.DetailImageListener;
import box.app.core.ui.gamedetail.FuliAnimatorListener;
import box.app.core.ui.gamedetail.FuliAnimatorUpdateListener;
import box.app.core.ui.gamedetail.FuliTouchListener;
import app.game.detail.GameCouponClickListener;
import app.game.detail.GameCouponLauncher;
import app.game.detail.GameCouponOpener;
import app.game.detail.GameDataLoadConsumer;
import app.game.detail.GameFavoriteClickListener;
import box.app.core.ui.gamedetail.GameIconClickListener;
import app.game.detail.GameNewsClickListener;
import box.app.core.ui.gamedetail.GameRefreshListener;
import app.game.detail.GameShareClickListener;
import box.app.core.ui.gamedetail.GmUrlClickListener;
import app.game.detail.OffsetChangeListener;
import app.game.detail.PostCommentClickListener;
import app.game.detail.QqGroupClickListener;
import app.game.detail.ScrollToCommentListener;
import app.game.detail.TransitionEndListener;
import box.app.core.ui.gamedetail.UcDownloadClickListener;
import app.comment.AppHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Builds on BaseTabActivity, whose tabLayout, viewPager, pagerAdapter, self, statusBarDark,
 * isClosed and lifecycle hooks this class uses. Most fields are public so that the listener
 * classes built with this activity can read and change them.
 */
public class GameDetailActivity extends BaseTabActivity {

    /**
     * Request code for the comment-posting screen. onActivityResult passes its OK result to the
     * comment fragment only while the pager is on position 1.
     */
    public static final int POST_COMMENT_REQUEST_CODE = 1111;
    /**
     * Request code whose result carries the FAVORITE extra. onActivityResult applies it whenever
     * data is non-null, whatever the result code.
     */
    public static final int GAME_DETAIL_REQUEST_CODE = 2222;

    /**
     * Intent extra key that sets showCouponLayout. The start overload writes it when couponAction
     * is -1 and the boolean overload writes it directly.
     */
    public static final String SHOW_COUPON_LAYOUT = "show_coupon_layout";
    /**
     * Intent extra key that sets isMod. isMod switches the header to the alternate title, hides
     * the tags, the coupon row and the user count, and allows the features text.
     */
    public static final String IS_MOD = "is_mod";

    /**
     * Extra key read back from a GAME_DETAIL_REQUEST_CODE result. The current favorite value is
     * used as the default, so a missing extra leaves the state unchanged.
     */
    public static final String FAVORITE = "is_favorite";

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.emptyLayout)
    public HMEmptyLayout emptyLayout;
    @BindView(R.id.titleBar)
    public View titleBar;

    /**
     * 收藏
     */
    @BindView(R.id.ivCollection)
    public View ivCollection;

    /**
     * 通用的顶部布局
     */
    @BindView(R.id.layoutContainer)
    public View layoutContainer;
    @BindView(R.id.tvTopTitle)
    public TextView tvTopTitle;
    @BindView(R.id.ivBack)
    public View ivBack;
    @BindView(R.id.layoutMenu)
    public View layoutMenu;
    @BindView(R.id.ivShare)
    public View ivShare;
    @BindView(R.id.downloadBadgeView)
    public DownloadBadgeView downloadBadgeView;

    /**
     * top布局
     */
    @BindView(R.id.flVideoImg)
    public FrameLayout flVideoImg;
    @BindView(R.id.ivThumb)
    public ImageView ivThumb;
    @BindView(R.id.videoPlayer)
    public JCVideoPlayerInner videoPlayer;
    @BindView(R.id.llTopLayout)
    public LinearLayout llTopLayout;
    @BindView(R.id.ivTopBg)
    public PipeImageView ivTopBg;

    @BindView(R.id.layoutTag)
    public LinearLayout layoutTag;
    @BindView(R.id.ivGameIcon)
    public ImageView ivGameIcon;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvYxfTitle)
    public TextView tvYxfTitle;

    @BindView(R.id.tvSubTitle1)
    public TextView tvSubTitle1;
    @BindView(R.id.layoutFuli)
    public View layoutFuli;
    @BindView(R.id.tvSubTitle2)
    public TextView tvSubTitle2;
    @BindView(R.id.itemDiscount)
    public View itemDiscount;
    @BindView(R.id.cardView)
    public View cardView;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;
    @BindView(R.id.tvDiscountTag)
    public TextView tvDiscountTag;
    @BindView(R.id.ivNewTag)
    public ImageView ivNewTag;
    @BindView(R.id.tvDiscount2)
    public TextView tvDiscount2;
    @BindView(R.id.tvFeatures)
    public TextView tvFeatures;//UP主说

    @BindView(R.id.layoutInfo)
    public View layoutInfo;
    @BindView(R.id.tvUserCount)
    public TextView tvUserCount;
    @BindView(R.id.scrollViewTag)
    public HorizontalScrollView scrollViewTag;
    @BindView(R.id.llCouponAndActivities)
    public LinearLayout llCouponAndActivities;
    @BindView(R.id.itemCoupon)
    public LinearLayout itemCoupon;
    @BindView(R.id.itemActivities)
    public LinearLayout itemActivities;
    @BindView(R.id.gameQuestionLayout)
    public GameQuestionLayout gameQuestionLayout;
    @BindView(R.id.gameOpenServerLayout)
    public GameNewOpenServerLayout gameOpenServerLayout;
    @BindView(R.id.gameActivityLayout)
    public GameActivityLayout gameActivityLayout;
    @BindView(R.id.fuliContainer)
    public View fuliContainer;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    @BindView(R.id.layoutArrow)
    public View layoutArrow;
    @BindView(R.id.layoutCoupon)
    public View layoutCoupon;
    @BindView(R.id.layoutSvipCoupon)
    public View layoutSvipCoupon;
    @BindView(R.id.tvSvipCouponAmount)
    public TextView tvSvipCouponAmount;
    @BindView(R.id.tvSvipCouponSum)
    public TextView tvSvipCouponSum;
    @BindView(R.id.layoutNormalCoupon)
    public View layoutNormalCoupon;
    @BindView(R.id.tvNormalCouponAmount)
    public TextView tvNormalCouponAmount;
    @BindView(R.id.tvNormalCouponSum)
    public TextView tvNormalCouponSum;
    @BindView(R.id.tvCouponInfo)
    public TextView tvCouponInfo;

    @BindView(R.id.itemGoal)
    public View itemGoal;
    @BindView(R.id.tvGoal)
    public TextView tvGoal;

    @BindColor(R.color.orange_pressed)
    public int colorPrimaryDark;
    @BindColor(R.color.orange_light)
    public int colorControlActivated;

    @BindView(R.id.content)
    public View content;
    @BindView(R.id.fuliSrcollView)
    public NestedScrollView fuliSrcollView;
    @BindView(R.id.tvFuliTitle)
    public TextView tvFuliTitle;
    @BindView(R.id.tvFuliContent)
    public TextView tvFuliContent;
    @BindView(R.id.btnUcDownload)
    public Button btnUcDownload;
    @BindView(R.id.bottomBar)
    public View bottomBar;
    @BindView(R.id.downloadButton)
    public DownloadButton downloadButton;
    @BindView(R.id.btnGmUrl)
    public View btnGmUrl;
    @BindView(R.id.btnService)
    public View btnService;
    @BindView(R.id.btnComment)
    public View btnComment;

    /**
     * Gesture state reset on each ACTION_DOWN in dispatchTouchEvent: whether the pager was off its
     * first page, where the finger went down, and whether this gesture is already being forwarded
     * to the hidden refresh layout.
     */
    public boolean notFirstPage;
    public float touchStartY;
    /**
     * Once true, this stays true until the next ACTION_DOWN, so forwarding continues even after
     * the top title becomes visible mid-gesture.
     */
    public boolean touchHandled;

    /**
     * Game taken from the "item" extra. If that extra is absent this is null: initGameInfo then
     * returns early and getGameDetail does nothing.
     */
    public BeanGame game;
    public boolean showCouponLayout;
    public boolean isMod; // 插件页

    /**
     * Tab fragments used by toggleFuli and onActivityResult. Both places null-check them before
     * use.
     */
    public GameDetailFragment gameDetailFragment;
    public GameDetailCommentFragment commentFragment;


    /**
     * Detail payload. initGameInfo passes it to gameQuestionLayout only when reload is true.
     */
    public JBeanGameDetail.DataBean gameDetail;

    /**
     * Set once the icon has been requested through Glide. Later initGameInfo calls then skip the
     * reload, except for URLs ending in gif.
     */
    public boolean titlePicLoaded;
    /**
     * Created in onResume and disposed in onPause, so events are applied only while the screen is
     * in the foreground.
     */
    public Disposable eventSubscription;
    /**
     * Tab position used for the comment-count label and for scroll-to-comments events. It defaults
     * to 0.
     */
    public int commentTabIndex;
    /**
     * Read from the "index" extra with a default of 0. The four-argument start stores a positive
     * couponAction there.
     */
    public int index;

    /**
     * Latest personal rating taken from a GameEvent that carries a rating.
     */
    public int userRating;
    /**
     * Descriptors passed by the launcher. A non-null one means the launcher shared its view under
     * that name, and onCreate gives the matching local view the same transition name.
     */
    public SharedElement sharedIcon;
    public SharedElement sharedTopBg;
    public SharedElement sharedTag;
    /**
     * Set in onCreate when a shared-element enter transition has been installed.
     */
    public boolean hasSharedTransition;
    public Disposable intervalSubscription;

    public Bitmap iconBitmap;
    public Bitmap topBgBitmap;

    /**
     * Reusable runnable that shows a please-wait toast on this activity when run.
     */
    public Runnable waitingToast = new Runnable() {
        @Override
        public void run() {
            ToastUtils.showToast(self, "请稍等……");
        }
    };

    /**
     * Guide overlay returned by CommnetGuideView.showGuide at the end of onCreate.
     */
    public CommnetGuideView commentGuideView;
    /**
     * Hidden refresh layout created in onCreate. Its indicator is driven by forwarded pulls and is
     * stopped by fragment load results through setRefreshing.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Runs before the layout is set, so it only reads intent extras and opens the DAO. Every
     * view-dependent step waits for onCreate. With no intent, all fields keep their defaults and
     * game stays null.
     */
    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        if (intent != null) {
            // The cast assumes the extra is a BeanGame. A missing extra yields null rather than an
            // exception.
            game = (BeanGame) intent.getSerializableExtra("item");
            index = intent.getIntExtra("index", 0);

            sharedIcon = (SharedElement) intent.getSerializableExtra("SHARED_ICON");
            sharedTopBg = (SharedElement) intent.getSerializableExtra("SHARED_TOP_BG");
            sharedTag = (SharedElement) intent.getSerializableExtra("SHARED_TAG");
            showCouponLayout = intent.getBooleanExtra(SHOW_COUPON_LAYOUT, false);
            isMod = intent.getBooleanExtra(IS_MOD, false);
        }
        // The DAO handle comes from the shared database session and is stored for later news-time
        // lookups.
        newsTimeDao = DbManager.INSTANCE.daoSession.getLocalBeanNewsTimeDao();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Bound views are used right after this call, so the base class must already have inflated
        // and bound the layout when it returns.
        super.onCreate(savedInstanceState);


        layoutContainer.setBackgroundResource(R.color.app_bg);
        // Fills the header from the intent's copy of the game before any network data arrives.
        // With reload false, the question, server and coupon areas start hidden and the video
        // cannot auto-start.
        initGameInfo(game, false);


        // Pixel thresholds of 30 dp and 50 dp. The minimum grows by the status bar height below
        // when statusBarDark is set.
        DEFAULT_TOP_LENGTH = ViewUtils.dp2px(30);
        MIN_TOP_LENGTH = ViewUtils.dp2px(50);

        // When statusBarDark is set, the top title grows by the status bar height and pads its
        // text down by that amount, and the back and menu buttons move down by it too. For
        // example, a 24 px bar and a 100 px title give a 124 px title with 24 px top padding.
        if (statusBarDark) {
            int statusHeight = ViewUtils.getStatusBarHeight(getResources());
            MIN_TOP_LENGTH += statusHeight;
            tvTopTitle.getLayoutParams().height += statusHeight;
            tvTopTitle.setPadding(tvTopTitle.getPaddingLeft(), statusHeight,
                    tvTopTitle.getPaddingRight(), 0);
            tvTopTitle.requestLayout();
            // isFullFlag was just set by initGameInfo. Without the compact header the title starts
            // fully transparent, and dispatchTouchEvent and onBackPressed both read this alpha.
            if (!isFullFlag) {
                tvTopTitle.setAlpha(0);
            }

            ((RelativeLayout.LayoutParams) ivBack.getLayoutParams()).topMargin = statusHeight;
            ((RelativeLayout.LayoutParams) layoutMenu.getLayoutParams()).topMargin = statusHeight;

            // The title bar copies the enlarged title height so both cover the same strip.
            titleBar.getLayoutParams().height = tvTopTitle.getLayoutParams().height;
            titleBar.requestLayout();
        }

        appBarLayout.addOnOffsetChangedListener(new OffsetChangeListener(this));

        tabLayout.setVisibility(View.GONE);
        // Retry on the empty or error layout repeats the whole detail request.
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                getGameDetail();
            }
        });

        // The enter transition is configured only on API 23 and above, and only when the launcher
        // shared an icon or a top background. The start helpers add these extras under the same
        // API check.
        if ((sharedIcon != null || sharedTopBg != null) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ChangeBounds changeBounds = new ChangeBounds();
            // A 200 ms bounds change. The arc path motion makes the icon or tag move along a curve
            // instead of a straight line.
            changeBounds.setDuration(200L);
            if (sharedIcon != null) {
                ViewCompat.setTransitionName(ivGameIcon, sharedIcon.transitionName);
                changeBounds.setPathMotion(new ArcMotion());
            }

            if (sharedTag != null) {
                ViewCompat.setTransitionName(itemDiscount, sharedTag.transitionName);
                changeBounds.setPathMotion(new ArcMotion());
            }

            if (sharedTopBg != null) {
                // When only the background is shared, the icon is hidden after the earlier
                // initGameInfo call. The next initGameInfo call sets it visible again.
                if (sharedIcon == null) {
                    ivGameIcon.setVisibility(View.INVISIBLE);
                }
                ViewCompat.setTransitionName(ivThumb, sharedTopBg.transitionName);
                // Loads the launcher's background URL into the thumbnail so it matches the shared
                // view during the transition.
                ImageLoader.loadImage(self, sharedTopBg.imageUrl, ivThumb);
            }

            hasSharedTransition = true;
            // TransitionEndListener is notified when the bounds change finishes.
            changeBounds.addListener(new TransitionEndListener(this));
            getWindow().setSharedElementEnterTransition(changeBounds);
        }

        // Hides the alternate download button once the main download reports state 2.
        downloadButton.setExternalListener(new DownloadButton.StateListener() {
            @Override
            public void onStateChanged(DownloadInfo downloadInfo) {
                if (2 == downloadInfo.state) {
                    btnUcDownload.setVisibility(View.GONE);
                }
            }
        });

        // Hidden refresh layout; touches are fed to it manually from dispatchTouchEvent
        swipeRefreshLayout = new SwipeRefreshLayout(self) {

            // Returning false keeps this view from taking touches through the normal view tree.
            // Only the events the activity replays into onTouchEvent reach it.
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        // Disabled by default. toggleFuli is the code here that enables it, and only when the
        // pager is off position 0 and the panel is collapsing.
        swipeRefreshLayout.setEnabled(false);
        // SwipeRefreshLayout looks for a child to use as its scroll target, so an empty
        // LinearLayout fills that role.
        swipeRefreshLayout.addView(new LinearLayout(self));
        // A 50 x 200 dp strip centred horizontally over the content. It holds only the refresh
        // indicator.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewUtils.dp2px(50), ViewUtils.dp2px(200));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addContentView(swipeRefreshLayout, layoutParams);

        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white_48px);

        // System touch slop, stored for the listener classes that read this field.
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        // Scroll flags of 0 pin the info block so it does not scroll with the app bar. toggleFuli
        // later switches it to scroll with exit-until-collapsed when the panel collapses.
        AppBarLayout.LayoutParams lParams = (AppBarLayout.LayoutParams) this.layoutInfo.getLayoutParams();
        lParams.setScrollFlags(0);

        // Pull-to-refresh, dragging the benefits panel and touches on the arrow are each handled
        // by a separate listener that holds this activity.
        swipeRefreshLayout.setOnRefreshListener(new GameRefreshListener(this));
        layoutFuli.setOnTouchListener(new FuliTouchListener(this));
        layoutArrow.setOnTouchListener(new ArrowTouchListener(this));

        commentGuideView = CommnetGuideView.showGuide(self);
    }

    /**
     * Each click stream passes only the first click in its window (1000 ms or 500 ms). A second
     * tap inside the window is dropped, so a double tap runs its handler once.
     */
    private void initClick() {
        RxView.clicks(btnGmUrl).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new GmUrlClickListener(this));
        RxView.clicks(ivGameIcon).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new GameIconClickListener(this));
        RxView.clicks(btnUcDownload).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new UcDownloadClickListener(this));
        RxView.clicks(layoutSvipCoupon).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new GameCouponClickListener(this));
        RxView.clicks(layoutNormalCoupon).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new GameCouponOpener(this));
        RxView.clicks(itemCoupon).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new GameCouponLauncher(this));
        RxView.clicks(itemActivities).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new GameNewsClickListener(this));
        RxView.clicks(btnComment).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new PostCommentClickListener(this));
        RxView.clicks(btnService).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new QqGroupClickListener(this));
        RxView.clicks(itemGoal).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new ScrollToCommentListener(this));
        RxView.clicks(ivCollection).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new GameFavoriteClickListener(this));
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new BackPressClickListener(this));
        RxView.clicks(ivShare).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new GameShareClickListener(this));
        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new AppManagerClickListener(this));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Clicks are wired and the first request is sent only after onCreate and the post-create
        // pass, so the handlers and the response find fully set-up views.
        initClick();
        getGameDetail();
    }

    public int currentPager() {
        // Returns -1 when the pager is null. Otherwise it returns the selected page index.
        return viewPager == null ? -1 : viewPager.getCurrentItem();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reads viewPager directly, so a null pager would throw here, unlike currentPager.
                notFirstPage = 0 != viewPager.getCurrentItem(); // 非概览页
                touchStartY = ev.getY();
                touchHandled = false;
                break;
        }

        if (notFirstPage) {
            float startAlpha = tvTopTitle.getAlpha();
            float y = ev.getY();
            if (startAlpha == 0 || touchHandled) {
                ev.setLocation(ev.getX(), y - touchStartY);
                swipeRefreshLayout.onTouchEvent(ev);
                touchHandled = true;
            }
            // Restores the real coordinates so the normal dispatch below sees the unmodified
            // event.
            ev.setLocation(ev.getX(), y);
        }

        // The base result is ignored and true is returned for every event.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public void onSlideStateChanged(int slideStatus) {
        super.onSlideStateChanged(slideStatus);
        // Calls isDragging after the base handling and discards its result.
        isDragging();
    }

    @Override
    public void onResume() {
        super.onResume();
        downloadBadgeView.register(self);
        eventSubscription = RxBus.Holder.INSTANCE.relay
                .ofType(GameEvent.class)
                .subscribe(new Consumer<GameEvent>() {
                    @Override
                    public void accept(GameEvent event) {
                        if (event.scrollToComments) {
                            viewPager.setCurrentItem(commentTabIndex);
                        } else if (!event.skipUpdate) {
                            setCommentCount(GameDetailActivity.this, event.commentCount);
                            // The score row is shown only when the discount block is not visible,
                            // and an event without a rating leaves the score untouched.
                            if (itemDiscount.isShown()) {
                                itemGoal.setVisibility(View.GONE);
                            } else if (event.rating != null) {
                                BeanRating rating = event.rating;
                                userRating = rating.getMyRating();
                                itemGoal.setVisibility(View.VISIBLE);
                                cardView.setVisibility(View.VISIBLE);
                                // A user count of "0" shows a placeholder in normal weight at 17
                                // sp. Any other count shows the numeric rating in bold.
                                if ("0".equals(rating.getUser_num())) {
                                    tvGoal.setTextSize(17);
                                    tvGoal.setText("暂无");
                                    tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                } else {
                                    tvGoal.setText(String.valueOf(rating.getRating()));
                                    tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                            }
                        }
                    }
                });
        // setVideoPause gets true here and false in onPause, together with the previous flag. Its
        // return is stored back, which carries the state between the two calls.
        videoPaused = JCMediaManager.instance().setVideoPause(true, videoPaused);
    }

    public boolean videoPaused = false;

    @Override
    public void onPause() {
        // The subscription is disposed before the base pause, so events that arrive while the
        // screen is hidden are not applied.
        RxBus.dispose(eventSubscription);
        downloadBadgeView.unregister();
        super.onPause();
        videoPaused = JCMediaManager.instance().setVideoPause(false, videoPaused);
    }

    @Override
    public void onDestroy() {
        // Stops the interval that feeds detail data, cancels any running panel animation and
        // releases every video player before the base teardown.
        RxBus.dispose(intervalSubscription);
        if (null != fuliAnimator) {
            fuliAnimator.cancel();
        }
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == POST_COMMENT_REQUEST_CODE) && resultCode == RESULT_OK) {
            if (viewPager.getCurrentItem() == 1) {
                if (commentFragment != null) {
                    commentFragment.userPostComment(data);
                }
            }
        } else if (requestCode == GAME_DETAIL_REQUEST_CODE && data != null) {
            game.setFavorite(data.getBooleanExtra(FAVORITE, game.isFavorite()));
            ivCollection.setSelected(game.isFavorite());
        }
    }

    @Override
    public void onBackPressed() {
        // In sensor-landscape orientation, back first returns to portrait. If a view with id 33797
        // exists, it is removed from the content root and the player handles back instead of the
        // activity closing.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            View full = findViewById(33797);
            if (full != null) {
                content.removeView(full);
                JCVideoPlayer.backPress();
                return;
            }
        }
        int[] location = new int[2];
        ivGameIcon.getLocationInWindow(location);
        // Transition names are cleared when the icon is scrolled more than half its height above
        // the window top, or when the title is almost opaque (alpha above 0.95), so the return
        // transition skips those views. For example, a 96 px icon at y -60 is past -48, so the
        // names are cleared.
        if (location[1] < -ivGameIcon.getHeight() / 2 || tvTopTitle.getAlpha() > 0.95) {
            ViewCompat.setTransitionName(ivGameIcon, "");
            ViewCompat.setTransitionName(ivTopBg, "");
            ViewCompat.setTransitionName(itemDiscount, "");
        }
        super.onBackPressed();
    }

    /**
     * Sends the detail request for the current game. It does nothing when the activity is closed
     * or when game or emptyLayout is null. On success, GameDataLoadConsumer receives the response
     * on the main thread. On failure, the empty layout shows the error and offers retry.
     */
    public final void getGameDetail() {
        if (isClosed()) {
            return;
        }
        if (game != null && emptyLayout != null) {
            emptyLayout.startLoading(true);
            MainApi api = MainApi.instance;
            String id = game.getId();
            String packageName = game.getPackageName();
            HttpCallback<JBeanGameDetail> callback = new DetailCallback(this) {
                @Override
                public void onSuccess(JBeanGameDetail jBean) {
                    // The response can arrive after the screen has closed, in which case it is
                    // dropped.
                    if (GameDetailActivity.this.isClosed()) {
                        return;
                    }
                    // The consumer gets this callback and the bean. It receives a tick at once and
                    // then one every 100 ms on the main thread until the subscription is disposed.
                    intervalSubscription = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new GameDataLoadConsumer(this, jBean));
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (emptyLayout != null) {
                        emptyLayout.onNg(true, message);
                    }
                }
            };
            // Common parameters come first. The id takes precedence, so packageName is sent only
            // when the id is null or empty.
            LinkedHashMap<String, String> params = api.buildCommonParams();
            if (!TextUtils.isEmpty(id)) {
                params.put("id", id);
            } else {
                params.put("packageName", packageName);
            }
            // This app's own package name is sent along with the game key.
            params.put("boxPackageName", self.getPackageName());
            // Whether the request is encrypted follows the API's encryptDisabled setting.
            api.request(self, callback, JBeanGameDetail.class,
                    api.buildRequest("api/game/read", params, !api.encryptDisabled, true));
        }
    }


    /**
     * Fills every header view from the given game and returns at once for null. Some branches read
     * this.game (class id, favorite) rather than the parameter. With reload true, the question and
     * server blocks are shown and the video may auto-start. With reload false, they are hidden and
     * the open-server data is fetched.
     */
    public final void initGameInfo(BeanGame game, boolean reload) {
        if (game == null) return;
        String modTitle = game.getTitle();
        String modVideoThumb = game.getVideoThumb();
        String modVideoUrl = game.getVideoUrl();
        String modTitleimg = game.getTitleimg();
        // Header mode is chosen in order: a shared background image (first call only), then a
        // video URL, then no title image, then a static title image. Only the no-image mode sets
        // isFullFlag to true.
        if (sharedTopBg != null && !TextUtils.isEmpty(sharedTopBg.imageUrl) && firstShow) {
            flVideoImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            ivThumb.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) llTopLayout.getLayoutParams()).topMargin = 0;
            llTopLayout.requestLayout();
            firstShow = false;
            isFullFlag = false;
        } else if (!TextUtils.isEmpty(modVideoUrl)) {
            flVideoImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.VISIBLE);
            ivThumb.setVisibility(View.GONE);
            videoPlayer.setUp(modVideoUrl, 2, modTitle);
            videoPlayer.setThumb(modVideoThumb);
            // Auto-play needs Wi-Fi, the auto-play preference and reload true, so the first call
            // from onCreate never starts the video.
            boolean onlyWifi = PlaySettingsUtils.isWifiConnected(self);
            boolean auto = AppPrefs.INSTANCE.isAutoPlayVideo();
            if (onlyWifi && auto && reload) {
                JCVideoPlayer.setSaveProgress(false);
                videoPlayer.startVideo();
            }
            ((FrameLayout.LayoutParams) llTopLayout.getLayoutParams()).topMargin = 0;
            llTopLayout.requestLayout();
            isFullFlag = false;
        } else if (TextUtils.isEmpty(modTitleimg)) {
            flVideoImg.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            ivThumb.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llTopLayout.getLayoutParams();
            // Compact header margin is the status bar height plus 50 dp. For example, 24 px plus
            // 150 px at 3x density gives 174 px.
            layoutParams.topMargin = ViewUtils.getStatusBarHeight(getResources()) + ViewUtils.dp2px(50);
            llTopLayout.requestLayout();
            isFullFlag = true;
        } else {
            flVideoImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            ivThumb.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(self, modTitleimg, ivThumb);
            ((FrameLayout.LayoutParams) llTopLayout.getLayoutParams()).topMargin = 0;
            llTopLayout.requestLayout();
            isFullFlag = false;
        }
        // Mod pages show the alternate title when it is non-empty and hide the tags and the coupon
        // row. Other pages show the tags, and also show the coupon row unless the class id is
        // "43".
        if (isMod) {
            if (!TextUtils.isEmpty(game.getYxftitle())) {
                tvYxfTitle.setVisibility(View.VISIBLE);
                tvYxfTitle.setText(game.getYxftitle());
            } else {
                tvYxfTitle.setVisibility(View.GONE);
            }
            scrollViewTag.setVisibility(View.GONE);
            llCouponAndActivities.setVisibility(View.GONE);
        } else {
            if (!"43".equals(this.game.getClassid())) {
                tvYxfTitle.setVisibility(View.GONE);
                scrollViewTag.setVisibility(View.VISIBLE);
                llCouponAndActivities.setVisibility(View.VISIBLE);
            } else {
                tvYxfTitle.setVisibility(View.GONE);
                scrollViewTag.setVisibility(View.VISIBLE);
                llCouponAndActivities.setVisibility(View.GONE);
            }
        }

        // The alternate download button appears only when the game is not installed, isUcDl is 1
        // or 2, and no download record exists for its id. A value of 0 or any other value hides
        // it.
        if (!ImmersiveUtils.isInstalled(self, game.getPackageName())) {
            int isUcDl = game.isUcDl();
            if (isUcDl == 0 || DownloadHelper.instance.downloadManager.getDownloadInfo(game.getId()) != null) {
                btnUcDownload.setVisibility(View.GONE);
            } else {
                btnUcDownload.setVisibility(View.VISIBLE);
                switch (isUcDl) {
                    case 1:
                        btnUcDownload.setText("UC下载");
                        break;
                    case 2:
                        btnUcDownload.setText("豌豆荚下载");
                        break;
                    default:
                        btnUcDownload.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            btnUcDownload.setVisibility(View.GONE);
        }
        gameActivityLayout.initData(self, game);
        // With reload true, the question and server blocks are shown with the detail data. On the
        // first pass they and the coupon row are hidden while the open-server data is requested.
        if (reload) {
            gameQuestionLayout.init(self, gameDetail);
            gameOpenServerLayout.show();
        } else {
            llCouponAndActivities.setVisibility(View.GONE);
            gameQuestionLayout.setVisibility(View.GONE);
            gameOpenServerLayout.getServer(self, game);
            gameOpenServerLayout.setVisibility(View.GONE);
        }

        if (isMod) {
            tvUserCount.setVisibility(View.GONE);
        } else {
            // State "2" shows the subscriber count when it is non-zero. Other states show total
            // downloads, formatted when the string is all digits and shown as is otherwise. When
            // neither applies, tvUserCount keeps its earlier text and visibility.
            if ("2".equals(game.getState())) { //预约游戏
                if (game.getSubscribeNum() != 0) {
                    tvUserCount.setText(ViewUtils.formatCount(game.getSubscribeNum()) + "人预约");
                    tvUserCount.setVisibility(View.VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(game.getTotaldown())) {
                    if (TextUtils.isDigitsOnly(game.getTotaldown())) {
                        // isDigitsOnly keeps non-numeric text away from parseInt. A digit string
                        // beyond the int range still throws NumberFormatException.
                        int totalDown = Integer.parseInt(game.getTotaldown());
                        tvUserCount.setText(ViewUtils.formatCount(totalDown) + "人玩过");
                    } else {
                        tvUserCount.setText(game.getTotaldown() + "人玩过");
                    }
                    tvUserCount.setVisibility(View.VISIBLE);
                }
            }
        }

        ivGameIcon.setVisibility(View.VISIBLE);

        // For state "2", the subtitle shows the subscriber count and the launch date as MM月dd日, or
        // a coming-soon text when the start time is 0. Otherwise it shows the size plus a text
        // chosen by class id: "40", "103" or "104", or any other. An empty totaldown leaves the
        // subtitle unchanged.
        if ("2".equals(game.getState())) { // 预约游戏
            String subStr = new StringBuilder("已预约").append(ViewUtils.formatCount(game.getSubscribeNum())).append("人").toString();
            String startTime = game.getStartTime() == 0 ? "敬请期待" : DateUtils.format(game.getStartTime(), "MM月dd日");
            tvSubTitle1.setText(subStr + "  上线：" + startTime);
        } else {
            String totaldown = game.getTotaldown();
            if (!TextUtils.isEmpty(totaldown)) {
                String totalStr;
                if ("40".equals(this.game.getClassid())) {
                    totalStr = new StringBuilder("|  ").append(this.game.getNewstime()).toString();
                } else if ("104".equals(this.game.getClassid()) || "103".equals(this.game.getClassid())) {
                    totalStr = new StringBuilder().append(ViewUtils.formatCount(totaldown)).append("次下载").toString();
                } else {
                    totalStr = new StringBuilder().append(ViewUtils.formatCount(totaldown)).append("人在玩").toString();
                }
                tvSubTitle1.setText(this.game.getSizeA() + "  " + totalStr); // 资源大小
            }
        }
        tvTopTitle.setText(game.getTitle());
        tvTitle.setText(game.getTitle());
        String activity = game.getRawDiscount();
        // A non-empty raw discount hides the score and shows the discount card. When a
        // first-charge discount also exists, it goes in tvDiscount and the raw value, prefixed
        // with 续充, goes in tvDiscount2. For example, first "0.1" and raw "0.5" show 0.1 and 续充0.5.
        if (TextUtils.isEmpty(activity)) {
            itemDiscount.setVisibility(View.GONE);
        } else {
            itemGoal.setVisibility(View.INVISIBLE);
            String discount = game.getFirstDiscount();
            TextView tv;
            if (TextUtils.isEmpty(discount)) {
                tvDiscountTag.setText("折扣");
                tvDiscount2.setVisibility(View.GONE);
                tv = tvDiscount;
            } else {
                tvDiscountTag.setText("首充");
                tvDiscount.setText(discount);
                tvDiscount2.setVisibility(View.VISIBLE);
                tv = tvDiscount2;
                activity = "续充" + activity;
            }
            tv.setText(activity);

            cardView.setVisibility(View.VISIBLE);
            itemDiscount.setVisibility(View.VISIBLE);
        }
        String titlePic = game.getTitlepic();
        // The icon is loaded at most once, except that a URL ending in gif is loaded again on
        // every call. Glide caches it on disk in every form, and DetailImageListener observes the
        // load.
        if (!isClosed() && !TextUtils.isEmpty(titlePic)
                && (!titlePicLoaded || titlePic.endsWith("gif"))) {
            titlePicLoaded = true;
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestBuilder<Drawable> rb = Glide.with(self).load(ImageLoader.wrapUrl(titlePic)).apply(options);
            rb.listener(new DetailImageListener(this));
            rb.into(ivGameIcon);
        }

        // Class id "40" hides the tags. For other ids the tag row is rebuilt from scratch,
        // skipping any tag for which AppHelper returns no view.
        if ("40".equals(this.game.getClassid())) {
            layoutTag.setVisibility(View.GONE);
        } else {
            layoutTag.removeAllViews();
            List<BeanGame.AppTagBean> tags = game.getAppTag();
            if (tags != null && !tags.isEmpty()) {
                layoutTag.setVisibility(View.VISIBLE);
                for (BeanGame.AppTagBean tag : tags) {
                    View view = AppHelper.createGameTagView(self, tag);
                    if (view != null) {
                        layoutTag.addView(view);
                    }
                }
            } else {
                layoutTag.setVisibility(View.GONE);
            }
        }
        downloadButton.setTextSize(14);
        // Mode 2 is used when the class id is "43" with a non-empty GmUrl, or when the alternate
        // download button is shown. Otherwise mode 1 is used. isShown also checks the parents, so
        // it can differ from the visibility set above.
        if ("43".equals(game.getClassid()) && !TextUtils.isEmpty(game.getGmUrl())) {
            btnGmUrl.setVisibility(View.VISIBLE);
            downloadButton.setMode(2);
        } else {
            btnGmUrl.setVisibility(View.GONE);
            if (!btnUcDownload.isShown()) {
                downloadButton.setMode(1);
            } else {
                downloadButton.setMode(2);
            }
        }

        downloadButton.init(self, game);
        ivCollection.setSelected(this.game.isFavorite());

        // On mod pages with non-empty text, the features are shown as HTML under a bold heading.
        // Non-mod pages hide the view. Mod pages with empty text leave its visibility as it was.
        if (isMod) {
            if (!TextUtils.isEmpty(game.getFeatures())) {
                String t = new StringBuilder("<b><font color=#000000>UP主说：<br></font></b>")
                        .append(game.getFeatures()).toString();
                tvFeatures.setText(Html.fromHtml(t));
                tvFeatures.setVisibility(View.VISIBLE);
            }
        } else {
            tvFeatures.setVisibility(View.GONE);
        }
    }

    /**
     * Labels the comment tab with the count, capped at 999+. For example, 1200 gives 评论(999+) and
     * 37 gives 评论(37). If the tab is missing, nothing changes.
     */
    public static void setCommentCount(GameDetailActivity activity, int total) {
        TabLayout.Tab tab = activity.tabLayout.getTabAt(activity.commentTabIndex);
        if (tab != null) {
            tab.setText(total > 999 ? "评论(999+)" : "评论(" + total + ")");
        }
    }

    /**
     * Opens the detail with the mod flag. On API 23 and above with an icon view, the icon is
     * shared under SHARED_ICON. Otherwise the screen starts without a transition. Returns without
     * opening when isDetailDisabled is true.
     */
    public static void startByMod(Activity activity, BeanGame game, View ivIcon, boolean isMod) {
        if (isDetailDisabled()) return;

        Intent intent = new Intent(activity, GameDetailActivity.class);
        intent.putExtra("item", game);
        intent.putExtra(IS_MOD, isMod);
        if ((ivIcon != null) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.putExtra("SHARED_ICON", new SharedElement("SHARED_ICON"));

            Pair<View, String> pingbi = new Pair<>(ivIcon, "SHARED_ICON");
            if (pingbi != null) {
                ContextCompat.startActivity(activity, intent,
                        ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pingbi).toBundle());
                return;
            }
        }
        activity.startActivity(intent);
    }

    /**
     * Starts from an id alone, so getGameDetail requests by that id and the header stays mostly
     * empty until the response arrives.
     */
    public static void start(Context context, String gameId) {
        if (isDetailDisabled()) return;
        BeanGame game = new BeanGame();
        game.setId(gameId);
        start(context, game);
    }

    public static void start(Context context, BeanGame game) {
        start(context, game, 0);
    }

    public static void start(Context context, BeanGame game, int couponAction) {
        start(context, game, couponAction, null);

    }

    /**
     * A couponAction above 0 becomes the "index" extra. A value of -1 asks for the coupon layout
     * and adds the callback action when it is non-empty. Any other value adds nothing.
     */
    public static void start(Context context, BeanGame game, int couponAction, String callbackAction) {
        if (isDetailDisabled()) return;
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("item", game);
        if (couponAction > 0) {
            intent.putExtra("index", couponAction);
        } else if (couponAction == -1) {
            intent.putExtra(SHOW_COUPON_LAYOUT, true);
            if (!TextUtils.isEmpty(callbackAction)) {
                intent.putExtra("SDK_REFRESH_COUPON_ACTION", callbackAction);
            }
        }
        IntentUtils.startActivity(context, intent);
    }

    public static void start(Activity activity, BeanGame game, View ivIcon, View ivTopBg, String topBgUrl) {
        start(activity, game, ivIcon, ivTopBg, null, topBgUrl);
    }

    /**
     * Works like startByMod but sets the coupon-layout flag instead of the mod flag.
     */
    public static void start(Activity activity, BeanGame game, View ivIcon, boolean showCouponLayout) {
        if (isDetailDisabled()) return;
        Intent intent = new Intent(activity, GameDetailActivity.class);
        intent.putExtra("item", game);
        intent.putExtra(SHOW_COUPON_LAYOUT, showCouponLayout);
        if (ivIcon != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.putExtra("SHARED_ICON", new SharedElement("SHARED_ICON"));

            Pair<View, String> pingbi = new Pair<>(ivIcon, "SHARED_ICON");
            if (pingbi != null) {
                ContextCompat.startActivity(activity, intent,
                        ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pingbi).toBundle());
                return;
            }
        }
        activity.startActivity(intent);
    }

    public static void start(Activity activity, BeanGame game, View view) {
        start(activity, game, view, null, null);
    }


    /**
     * Below API 23, or with neither an icon nor a background view, the screen starts without a
     * transition. Otherwise one SharedElement extra and one pair are added per non-null view, and
     * the background descriptor carries topBgUrl so the detail can show that image during the
     * transition.
     */
    public static void start(Activity activity, BeanGame game, View ivIcon, View ivTopBg, View tag, String topBgUrl) {
        if (isDetailDisabled()) return;
        Intent intent = new Intent(activity, GameDetailActivity.class);
        intent.putExtra("item", game);
        if ((ivIcon == null && ivTopBg == null) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            activity.startActivity(intent);
        } else {
            Pair<View, String> pingbi = null;
            if (ivIcon != null) {
                intent.putExtra("SHARED_ICON", new SharedElement("SHARED_ICON"));
                pingbi = new Pair<>(ivIcon, "SHARED_ICON");
            }

            Pair<View, String> m = null;
            if (ivTopBg != null) {
                intent.putExtra("SHARED_TOP_BG", new SharedElement("SHARED_TOP_BG", topBgUrl));
                m = new Pair<>(ivTopBg, "SHARED_TOP_BG");
            }

            Pair<View, String> qingbu = null;
            if (tag != null) {
                intent.putExtra("SHARED_TAG", new SharedElement("SHARED_TAG"));
                qingbu = new Pair<>(tag, "SHARED_TAG");
            }

            // Without an icon only the background pair is used, so a tag view is never shared in
            // that case. With an icon, the background and tag are each added when present, giving
            // one to three pairs.
            ActivityOptionsCompat options =
                    pingbi == null ? ActivityOptionsCompat.makeSceneTransitionAnimation(activity, m)
                            : (m == null ?
                            (qingbu == null ? ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pingbi)
                                    : ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pingbi, qingbu))
                            : (qingbu == null ? ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pingbi, m)
                            : ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pingbi, m, qingbu)));


            ContextCompat.startActivity(activity, intent, options.toBundle());
        }

    }

    @Override
    public void setupTabs() {
        // After the base class builds the tabs, each recycler fragment reports its load results to
        // fragmentLoadListener and has its own refresh disabled, so the hidden refresh layout is
        // the only pull indicator.
        super.setupTabs();
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            HMBaseFragment item = pagerAdapter.getItem(i);
            if (item == null) {
                continue;
            }
            if (item instanceof HMBaseRecyclerFragment) {
                ((HMBaseRecyclerFragment) item).setOnLoadStateListener(fragmentLoadListener);
                ((HMBaseRecyclerFragment) item).setRefreshEnable(false);
            }
        }
    }

    /**
     * Success and failure both stop the refresh indicator, so a pull-triggered load always ends
     * with the spinner hidden.
     */
    public HMRecyclerView.OnLoadStateListener fragmentLoadListener = new HMRecyclerView.OnLoadStateListener() {
        @Override
        public void onLoadOk(boolean hasMore) {
            setRefreshing(false);
        }

        @Override
        public void onLoadNg(int code, String msg) {
            setRefreshing(false);
        }
    };

    public void setRefreshing(boolean refreshing) {
        // Guards against calls made before onCreate has created the refresh layout.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * The detail request's callback; GameDataLoadConsumer reaches the activity through it.
     */
    public abstract static class DetailCallback extends HttpCallback<JBeanGameDetail> {
        public final GameDetailActivity activity;

        public DetailCallback(GameDetailActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Bus message read by the onResume subscriber. scrollToComments takes priority, then
     * skipUpdate suppresses everything, and otherwise the count is applied along with the rating
     * when present. Each constructor leaves the other fields at their defaults.
     */
    public static class GameEvent {
        public int commentCount;
        public BeanRating rating;
        public boolean scrollToComments;
        public boolean skipUpdate;

        public GameEvent(BeanRating rating, int commentCount) {
            this.commentCount = commentCount;
            this.rating = rating;
        }

        public GameEvent(int commentCount) {
            this.commentCount = commentCount;
        }

        /**
         * With skipUpdate true, the subscriber ignores the event completely, including its count.
         */
        public GameEvent(boolean skipUpdate, int commentCount) {
            this.skipUpdate = skipUpdate;
            this.commentCount = commentCount;
        }

        /**
         * Carries only the scroll request; its count stays 0 and is never applied, since the
         * scroll branch runs first.
         */
        public GameEvent(boolean scrollToComments) {
            this.scrollToComments = scrollToComments;
        }
    }

    public String refreshCouponAction;
    public int touchSlop;

    /**
     * Panel state shared with the touch and animator listeners. fuliExpanded and the arrow
     * rotation are updated when a toggle reaches its target height.
     */
    public boolean fuliExpanded; // 已展开
    public boolean fuliCollapsible;
    /**
     * Heights in pixels, measured lazily by initFuliSize and kept once they are non-zero.
     */
    public int fuliExpandedHeight;
    public int fuliCollapsedHeight;
    public int fuliBottomSpace;

    /**
     * Running height animation. It is cancelled before a new one starts and in onDestroy.
     */
    public ValueAnimator fuliAnimator;
    public int fuliTopSpace;

    public boolean fuliTouching;

    /**
     * Pixel thresholds computed in onCreate from dp values and the status bar height.
     */
    public int DEFAULT_TOP_LENGTH;
    public int MIN_TOP_LENGTH;
    /**
     * True when the header uses the compact no-image layout. It keeps the top title visible from
     * the start.
     */
    public boolean isFullFlag;
    /**
     * Cleared by the shared-background branch of initGameInfo, so that branch applies only on the
     * first call.
     */
    public boolean firstShow = true;

    public LocalBeanNewsTimeDao newsTimeDao;

    /**
     * App mode 2 makes every start helper return without opening this screen.
     */
    public static boolean isDetailDisabled() {
        return AppPrefs.INSTANCE.getAppMode() == 2;
    }

    /**
     * Each size is computed only while it is still 0, so it is measured once and then reused. It
     * must run after layout, because it reads current heights and screen positions. Expanded
     * height is the distance from the panel top to the bottom bar minus 60 dp: a panel at y 800, a
     * bar at y 1700 and 180 px spacing give 720 px.
     */
    public static void initFuliSize(GameDetailActivity activity) {
        if (activity.fuliTopSpace == 0) {
            activity.fuliTopSpace = ViewUtils.dp2px(30);
        }
        if (activity.fuliBottomSpace == 0) {
            activity.fuliBottomSpace = ViewUtils.dp2px(60);
        }
        if (activity.fuliCollapsedHeight == 0) {
            activity.fuliCollapsedHeight = activity.fuliContainer.getHeight();
        }
        if (activity.fuliExpandedHeight == 0) {
            int[] fuliLocation = new int[2];
            activity.fuliContainer.getLocationOnScreen(fuliLocation);
            int[] barLocation = new int[2];
            activity.bottomBar.getLocationOnScreen(barLocation);
            activity.fuliExpandedHeight = barLocation[1] - fuliLocation[1] - activity.fuliBottomSpace;
        }
    }

    /**
     * If the panel already has the target height, the end state is applied at once: the flag,
     * arrow rotation, content height, container height, app-bar scroll flags and the overview
     * fragment's notice. Otherwise a 250 ms animation runs from the current height to the target,
     * and its listeners complete the change. Does nothing once the activity is finishing or
     * destroyed.
     */
    public static void toggleFuli(GameDetailActivity activity, boolean expand) {
        if (IntentUtils.isFinishingOrDestroyed(activity.self)) {
            return;
        }
        if (activity.viewPager.getCurrentItem() != 0) {
            // Outside the overview page, the hidden refresh layout is enabled only while the panel
            // is collapsed.
            activity.swipeRefreshLayout.setEnabled(!expand);
        }
        int FuliContainerHeight = activity.fuliContainer.getHeight();
        int targetHeight = 0;
        targetHeight = expand ? activity.fuliExpandedHeight : activity.fuliCollapsedHeight;
        if (FuliContainerHeight == targetHeight) {
            activity.fuliExpanded = expand;
            activity.ivArrow.setRotation(expand ? 180 : 0);
            if (expand) {
                // Short content is stretched to fill the expanded area below the title. Longer
                // content wraps to its own height so the scroll view can scroll it.
                if (activity.tvFuliContent.getHeight() < activity.fuliExpandedHeight) {
                    activity.tvFuliContent.getLayoutParams().height = activity.fuliExpandedHeight - activity.tvFuliTitle.getHeight();
                } else {
                    activity.tvFuliContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                activity.tvFuliContent.requestLayout();
            } else {
                // Collapsing scrolls the content back to the top so the collapsed panel shows its
                // first lines.
                activity.fuliSrcollView.scrollTo(0, 0);
            }
            activity.fuliContainer.getLayoutParams().height = expand ? activity.fuliExpandedHeight : activity.fuliCollapsedHeight;
            activity.fuliContainer.requestLayout();
            AppBarLayout.LayoutParams lParams = (AppBarLayout.LayoutParams) activity.layoutInfo.getLayoutParams();
            // When expanded, the info block is pinned. When collapsed, it scrolls with the app bar
            // and exits until collapsed.
            lParams.setScrollFlags(expand ? 0 : AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            if (activity.viewPager != null && activity.viewPager.getCurrentItem() == 0 && activity.gameDetailFragment != null) {
                activity.gameDetailFragment.noticeOnShowChange(!expand);
            }
        } else {
            if (null != activity.fuliAnimator) {
                activity.fuliAnimator.cancel();
            }
            // Lifts the line limit before animating so all the text can show as the panel grows.
            activity.tvFuliContent.setMaxLines(100);
            activity.fuliAnimator = ValueAnimator.ofFloat(FuliContainerHeight, targetHeight);
            activity.fuliAnimator.setDuration(250L);
            activity.fuliAnimator.addUpdateListener(new FuliAnimatorUpdateListener(activity));
            activity.fuliAnimator.addListener(new FuliAnimatorListener(activity, expand));
            activity.fuliAnimator.start();
        }
    }

    /**
     * Serializable so it can travel as an intent extra. transitionName is applied to the matching
     * local view, and imageUrl is set only for the top background and is loaded into the
     * thumbnail.
     */
    public static class SharedElement implements Serializable {
        public String transitionName;
        public String imageUrl;

        public SharedElement(String transitionName, String imageUrl) {
            this.transitionName = transitionName;
            this.imageUrl = imageUrl;
        }

        public SharedElement(String transitionName) {
            this.transitionName = transitionName;
        }
    }
}
