/*
 * Feeds the home page's RecyclerView. Each item is a BeanCommon whose getViewType number picks a
 * holder in onCreate; that holder's bind then reads the item at its position through getItem and
 * fills its views. Types 1 to 5 inflate XML layouts whose views ButterKnife binds in the holder
 * constructors. Type 6 inflates a switcher layout, and types 7 to 9 build custom widgets in code;
 * each of these passes its own part of the item to the widget. All holders use the outer adapter's
 * activity, and two also read its darkMode flag. setFloatingBtn supplies two buttons whose
 * visibility decides how much bottom margin the footer gets once loading has reached its end.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.adapter.pageradapter.ToutiaoViewPagerAdapter;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanCouponGame;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanToutiao;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.MainServerActivity;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.coupon.game.CouponGameActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.a3733.gamebox.ui.index.BtnGameMoreListActivity;
import com.a3733.gamebox.widget.GameRebateSwitcher;
import com.a3733.gamebox.widget.HomePageFootLayout;
import com.a3733.gamebox.widget.HomePageGameCateLayout;
import com.a3733.gamebox.widget.action.TabActionLayout;
import com.a3733.gamebox.widget.guideview.CouponGuideView;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.click.CouponGameClick;
import app.home.click.GridCoverClick;
import app.home.click.GridGameClick;
import app.home.click.HomeAdapterGameClick;
import app.home.click.HomeGameStartClick;
import app.net.AppConfig;
import app.comment.AppHelper;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.IntentUtils;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainHomeAdapter extends HMBaseAdapter {

    /**
     * Set only through setFloatingBtn. Either may stay null, and a null button counts as hidden
     * when the footer margin is computed.
     */
    public View floatingBtn;
    public View floatingBtnSecond;

    public MainHomeAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Every item is cast to BeanCommon, so the list given to this adapter must hold only
     * BeanCommon objects; anything else fails here.
     */
    @Override
    public int getItemType(int position, Object item) {
        return viewTypeOf((BeanCommon) item);
    }

    public int viewTypeOf(BeanCommon item) {
        return item.getViewType();
    }

    @Override
    public void onBindViewHolder(HMBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Leave room below the last item for the visible floating buttons
        if (loadState == LoadState.NO_MORE && isFooterPosition(position)) {
            // The cast relies on the footer's item view being a RecyclerView child, which carries
            // RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            int bottomMargin = 0;
            if (floatingBtn != null && floatingBtn.getVisibility() == View.VISIBLE) {
                bottomMargin += 60;
            }
            if (floatingBtnSecond != null && floatingBtnSecond.getVisibility() == View.VISIBLE) {
                bottomMargin += 60;
            }
            // Each visible button adds 60 dp, then 10 dp are added and 42 dp removed, with the
            // total clamped at zero. With both buttons visible the margin is 88 dp; with one it is
            // 28 dp; with none it is -32, so 0.
            bottomMargin += 10;
            bottomMargin -= 42;
            if (bottomMargin < 0) {
                bottomMargin = 0;
            }
            params.bottomMargin = ViewUtils.dp(bottomMargin);
            // Assigning the params again is what makes the changed margin take effect on the next
            // layout pass.
            holder.itemView.setLayoutParams(params);
        }
    }

    /**
     * Maps the numbers returned by BeanCommon.getViewType to holders. Types 2 and 4 share
     * GameListHolder, whose "more" link passes the actual type on to BtnGameMoreListActivity.
     */
    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new MainHomeAdapter.GridRecommendHolder(inflateItemView(parent, R.layout.item_home_page_recommend));
            case 2:
            case 4:
                return new MainHomeAdapter.GameListHolder(inflateItemView(parent, R.layout.item_game_list_home_page));
            case 3:
                return new MainHomeAdapter.ImageHolder(inflateItemView(parent, R.layout.item_home_page_new_game));
            case 5:
                return new MainHomeAdapter.GameAcceleratorHolder(inflateItemView(parent, R.layout.item_game_list_accelerator));
            case 6: {
                // Inflated without a parent, so the root's layout width and height attributes are
                // not turned into layout params at this point.
                View view = LayoutInflater.from(activity).inflate(R.layout.switcher_home_page_tip, null);
                return new MainHomeAdapter.RebateHolder(view);
            }
            case 7:
                return new TabActionHolder(new TabActionLayout(activity));
            case 8:
                return new MainHomeAdapter.FootHolder(new HomePageFootLayout(activity));
            case 9:
                return new GameCateHolder(new HomePageGameCateLayout(activity));
            // Unknown types get a plain View that hides itself on each bind, so such an item shows
            // nothing.
            default: {
                View view = new View(activity);
                return new HMBaseViewHolder(view) {
                    @Override
                    public void bind(int position) {
                        itemView.setVisibility(View.GONE);
                    }
                };
            }
        }
    }

    /**
     * Type 9. The item view is the HomePageGameCateLayout built in onCreate, so the cast holds.
     * bind passes that layout the item's game category data, and a null item leaves the previous
     * content in place.
     */
    public class GameCateHolder extends HMBaseViewHolder {

        public HomePageGameCateLayout gameCateLayout;

        public GameCateHolder(View itemView) {
            super(itemView);
            gameCateLayout = (HomePageGameCateLayout) itemView;
        }

        @Override
        public void bind(int position) {
            BeanCommon item = (BeanCommon) getItem(position);
            if (item == null) {
                return;
            }

            BeanHomeGameCate gameCate = item.getGameCate();
            gameCateLayout.initData(activity, gameCate);
        }
    }

    /**
     * Type 8. The item view is the HomePageFootLayout built in onCreate, and bind hands it the
     * item's footer list. A null item leaves whatever was bound before.
     */
    public class FootHolder extends HMBaseViewHolder {

        public HomePageFootLayout footLayout;

        public FootHolder(View itemView) {
            super(itemView);
            footLayout = (HomePageFootLayout) itemView;
        }

        @Override
        public void bind(int position) {
            BeanCommon item = (BeanCommon) getItem(position);
            if (item == null) {
                return;
            }

            List<BeanHomeFoot> list = item.getFootList();
            footLayout.initData(activity, list);
        }
    }

    public class ViewPagerHolder extends HMBaseViewHolder {

        protected ViewPagerHolder() {
            super(null);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * Type 1. Builds a horizontal row of game cards from the item's game list and a headline pager
     * with one dot per page. It also wires four shortcut entries that open GameNewGameActivity,
     * MainServerActivity, GameRankMainActivity and CouponGameActivity.
     */
    public class GridRecommendHolder extends HMBaseViewHolder {

        @BindView(R.id.llMore)
        public LinearLayout llMore;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.layoutContainer)
        public LinearLayout layoutContainer;

        @BindView(R.id.llXinYouLayout)
        public LinearLayout llXinYouLayout;
        @BindView(R.id.llOpenServerLayout)
        public LinearLayout llOpenServerLayout;
        @BindView(R.id.llRankLayout)
        public LinearLayout llRankLayout;
        @BindView(R.id.llCouponLayout)
        public LinearLayout llCouponLayout;

        @BindView(R.id.flViewPagerLayout)
        public FrameLayout flViewPagerLayout;
        @BindView(R.id.viewPager)
        public ViewPager viewPager;
        @BindView(R.id.indicator)
        public LinearLayout indicator;

        /**
         * Created once per holder and reused: each bind gives it the new headline list and sets it
         * on the pager again.
         */
        public ToutiaoViewPagerAdapter pagerAdapter;
        public final MainHomeAdapter outer = MainHomeAdapter.this;

        public GridRecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            pagerAdapter = new ToutiaoViewPagerAdapter(activity);
            // Keeps up to five pages on each side of the current one alive, so a short headline
            // list is not torn down and rebuilt while swiping.
            viewPager.setOffscreenPageLimit(5);

            // The pager is fixed at 100 dp high by editing its existing layout params in place;
            // requestLayout makes that height take effect.
            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            params.height = ViewUtils.dp(100);
            viewPager.requestLayout();
        }

        @Override
        public void bind(int position) {
            // This section always hides its "more" link.
            llMore.setVisibility(View.GONE);
            BeanCommon item = (BeanCommon) getItem(position);
            if (item != null) {
                tvTitle.setText(item.getHeaderTitle());
                List<BeanGame> list = item.getGameList();

                // Cards are rebuilt from scratch on every bind. Clearing first keeps a recycled
                // holder from showing the previous item's cards beside the new ones.
                layoutContainer.removeAllViews();
                if (list != null && !list.isEmpty()) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BeanGame game = list.get(i);
                        if (game != null) {
                            // A game that carries coupon data gets the wide coupon card; any other
                            // game gets the narrow cover card built in the else branch.
                            if (game.getCouponGame() != null) {
                                View view = View.inflate(activity, R.layout.item_tuijian_horizontal_new, null);
                                TextView tvCouponSum = view.findViewById(R.id.tvCouponSum);
                                TextView tvAction = view.findViewById(R.id.tvAction);
                                ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
                                TextView tvGameName = view.findViewById(R.id.tvGameName);
                                LinearLayout layoutTag = view.findViewById(R.id.layoutTag);
                                HorizontalScrollView scrollViewCoupon = view.findViewById(R.id.scrollViewCoupon);
                                LinearLayout layoutCoupon = view.findViewById(R.id.layoutCoupon);
                                TextView tvYxfTitle = view.findViewById(R.id.tvYxfTitle);

                                BeanCouponGame couponGame = game.getCouponGame();
                                if (couponGame != null) {
                                    List<BeanCouponGame.CouponGameItem> couponGameList = couponGame.getList();
                                    List<BeanGame.AppTagBean> appTag = game.getAppTag();
                                    // The header reads "送<sum>元代金券" (a gift voucher worth sum
                                    // yuan). With a sum of 0 it is set INVISIBLE, so it still
                                    // keeps its space.
                                    tvCouponSum.setText(new StringBuilder()
                                            .append("送").append(couponGame.getSum())
                                            .append("元代金券").toString());
                                    tvCouponSum.setVisibility(couponGame.getSum() == 0 ? View.INVISIBLE : View.VISIBLE);

                                    // A coupon count of 0 makes the button read "立即下载" (download
                                    // now); any other count makes it read "立即领取" (claim now).
                                    tvAction.setText(couponGame.getCount() == 0 ? "立即下载" : "立即领取");

                                    ImageLoader.loadRoundImage(activity, game.getTitlepic(), ivGameIcon, 6, R.drawable.shape_place_holder);
                                    tvGameName.setText(game.getTitle());

                                    layoutTag.removeAllViews();
                                    if (appTag != null && appTag.size() > 0) {
                                        View tagView = AppHelper.createTagRecyclerView(activity, appTag, 10);
                                        layoutTag.addView(tagView);
                                    }

                                    // The coupon strip needs both a non-zero sum and a non-zero
                                    // count. Otherwise the game's yxftitle text takes its place.
                                    if (couponGame.getSum() == 0 || couponGame.getCount() == 0) {
                                        scrollViewCoupon.setVisibility(View.GONE);
                                        tvYxfTitle.setVisibility(View.VISIBLE);
                                        tvYxfTitle.setText(game.getYxftitle());
                                    } else {
                                        scrollViewCoupon.setVisibility(View.VISIBLE);
                                        tvYxfTitle.setVisibility(View.GONE);
                                        layoutCoupon.removeAllViews();
                                        // Null entries in the coupon list are skipped rather than
                                        // turned into views.
                                        if (couponGameList != null && !couponGameList.isEmpty()) {
                                            for (BeanCouponGame.CouponGameItem couponGameItem : couponGameList) {
                                                if (couponGameItem == null) continue;
                                                View couponView = AppHelper.createCouponView(activity, couponGameItem);
                                                layoutCoupon.addView(couponView);
                                            }
                                        }
                                    }

                                    // Coupon cards are the screen width less 90 dp. For example,
                                    // if ViewUtils.dp(90) returns 270 px, a 1080 px screen gives
                                    // 810 px.
                                    int width = activity.getResources().getDisplayMetrics().widthPixels - ViewUtils.dp(90);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // The first card gets 15 dp on the left and each later card 20
                                    // dp. The last card also gets 15 dp on the right, so a row of
                                    // several cards has 15 dp at both ends and 20 dp gaps between
                                    // cards.
                                    if (i == 0) {
                                        params.leftMargin = ViewUtils.dp(15);
                                        params.rightMargin = ViewUtils.dp(0);
                                    } else if (i == size - 1) {
                                        params.leftMargin = ViewUtils.dp(20);
                                        params.rightMargin = ViewUtils.dp(15);
                                    } else {
                                        params.leftMargin = ViewUtils.dp(20);
                                        params.rightMargin = ViewUtils.dp(0);
                                    }
                                    view.setLayoutParams(params);

                                    // Clicks on the action button and on the card body are
                                    // throttled to one per second and go to different handlers:
                                    // CouponGameClick receives the coupon data, GridGameClick only
                                    // the game.
                                    RxView.clicks(tvAction)
                                            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                                            .subscribe(new CouponGameClick(GridRecommendHolder.this, couponGame, game, ivGameIcon));
                                    RxView.clicks(view)
                                            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                                            .subscribe(new GridGameClick(GridRecommendHolder.this, game, ivGameIcon));
                                }
                                layoutContainer.addView(view);
                            } else {
                                View view = View.inflate(activity, R.layout.item_tuijian_horizontal, null);
                                ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
                                TextView tvGameTag = view.findViewById(R.id.tvGameTag);
                                TextView tvGameName = view.findViewById(R.id.tvGameName);
                                TextView tvGameType = view.findViewById(R.id.tvGameType);
                                TextView tvGameFeature = view.findViewById(R.id.tvGameFeature);

                                ImageLoader.loadRoundImage(activity, game.getTitlepic(), ivGameIcon, 6, R.drawable.shape_place_holder);
                                tvGameName.setText(game.getTitle());

                                String tagName = game.getTagName();
                                if (TextUtils.isEmpty(tagName)) {
                                    tvGameTag.setVisibility(View.GONE);
                                } else {
                                    tvGameTag.setVisibility(View.VISIBLE);
                                    tvGameTag.setText(tagName);
                                }

                                // Non-empty type names are joined with "." between them. Null or
                                // empty entries are dropped without leaving a doubled separator,
                                // so ["RPG", "", "MMO"] gives "RPG.MMO".
                                List<String> list1 = game.getType();
                                StringBuilder type = new StringBuilder();
                                if (list1 != null && !list1.isEmpty()) {
                                    boolean first = true;
                                    for (String string : list1) {
                                        if (TextUtils.isEmpty(string)) continue;
                                        if (!first) {
                                            type.append(".");
                                        }
                                        type.append(string);
                                        first = false;
                                    }
                                }
                                tvGameType.setText(type.toString());

                                // Cover cards take a quarter of the screen width less 30 dp, using
                                // integer division. If ViewUtils.dp(30) is 90 px, a 1080 px screen
                                // gives (1080 - 90) / 4 = 247 px.
                                int width = (activity.getResources().getDisplayMetrics().widthPixels - ViewUtils.dp(30)) / 4;
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // Only the first card has a left margin and only the last a right
                                // margin, each 15 dp. Four cards plus those margins then fill the
                                // row: 4 × 247 + 90 = 1078 px.
                                if (i == 0) {
                                    params.leftMargin = ViewUtils.dp(15);
                                    params.rightMargin = ViewUtils.dp(0);
                                } else if (i == size - 1) {
                                    params.leftMargin = ViewUtils.dp(0);
                                    params.rightMargin = ViewUtils.dp(15);
                                } else {
                                    params.leftMargin = ViewUtils.dp(0);
                                    params.rightMargin = ViewUtils.dp(0);
                                }
                                view.setLayoutParams(params);
                                // GridCoverClick receives at most one click per second.
                                RxView.clicks(view)
                                        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                                        .subscribe(new GridCoverClick(GridRecommendHolder.this, game, ivGameIcon));
                                layoutContainer.addView(view);
                            }
                        }
                    }
                }
            }

            // The headline pager is shown only for a non-empty headline list; otherwise its whole
            // frame is GONE.
            List<BeanToutiao> toutiaoList = item.getToutiaoList();
            if (toutiaoList != null && !toutiaoList.isEmpty()) {
                flViewPagerLayout.setVisibility(View.VISIBLE);
                pagerAdapter.setData(toutiaoList);
                // The adapter is set again after setData on every bind so the pager rebuilds its
                // pages from the new list.
                viewPager.setAdapter(pagerAdapter);

                // The dots are cleared first, so their count equals the size of the current list.
                indicator.removeAllViews();
                for (int i = 0; i < toutiaoList.size(); i++) {
                    ImageView group = new ImageView(activity);
                    // Each dot is 15 dp square.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dp(15), ViewUtils.dp(15));

                    group.setScaleType(ImageView.ScaleType.FIT_XY);

                    if (i == 0) {//默认选中第一页
                        group.setBackgroundResource(R.mipmap.ic_green);
                    } else {//其他页面都是未选中状态
                        group.setBackgroundResource(R.mipmap.ic_gray);
                    }

                    group.setLayoutParams(params);
                    //所有子View添加到线性布局中
                    indicator.addView(group);
                }
            } else {
                flViewPagerLayout.setVisibility(View.GONE);
            }

            // Returns to the first page, which matches the dot coloured green above.
            viewPager.setCurrentItem(0);
            // onPageSelected recolours every dot, green for the selected page and gray for the
            // rest. The indicator therefore follows swipes as long as the dot count matches the
            // page count.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    Log.e("--->", "i:" + i + ",v:" + v + ",i1:" + i1);
                }

                @Override
                public void onPageSelected(int position) {//页面切换后调用
                    int childCount = indicator.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        indicator.getChildAt(i).setBackgroundResource(i == position ? R.mipmap.ic_green : R.mipmap.ic_gray);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {                //页面滚动状态改变后调用
                }
            });

            // The four shortcut entries open their screens, with clicks throttled to one per 500
            // ms.
            RxView.clicks(llXinYouLayout)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            IntentUtils.start(activity, GameNewGameActivity.class);
                        }
                    });
            RxView.clicks(llOpenServerLayout)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            IntentUtils.start(activity, MainServerActivity.class);
                        }
                    });
            RxView.clicks(llRankLayout)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            IntentUtils.start(activity, GameRankMainActivity.class);
                        }
                    });
            RxView.clicks(llCouponLayout)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            IntentUtils.start(activity, CouponGameActivity.class);
                        }
                    });

            // CouponGuideView.instance is a shared static that is created here if none exists yet.
            // Its needShow flag decides whether a task is posted to the coupon entry.
            if (CouponGuideView.instance == null) {
                CouponGuideView.instance = new CouponGuideView();
            }
            if (CouponGuideView.instance.needShow) {
                llCouponLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (CouponGuideView.instance == null) {
                            CouponGuideView.instance = new CouponGuideView();
                        }
                    }
                });
            }
        }
    }

    /**
     * Types 2 and 4. Shows a titled block with a "more" link, up to five game rows in a TagGroup,
     * and an optional collection banner. The whole block is hidden when it has neither games nor a
     * banner.
     */
    public class GameListHolder extends HMBaseViewHolder {

        @BindView(R.id.rvRoot)
        public RelativeLayout rvRoot;
        @BindView(R.id.llMore)
        public LinearLayout llMore;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.tvGameTitle)
        public TextView tvGameTitle;
        @BindView(R.id.llCollectLayout)
        public LinearLayout llCollectLayout;
        @BindView(R.id.tagGroup)
        public TagGroup tagGroup;

        /**
         * Banner height as a fraction of its width: a 990 px wide banner gets (int)(990 × 0.5635)
         * = 557 px.
         */
        public float coverRatio = 0.5635f;

        public GameListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            BeanCommon item = (BeanCommon) getItem(position);
            if (item == null) {
                return;
            }

            tvTitle.setText(item.getHeaderTitle());

            llMore.setVisibility(View.VISIBLE);
            // The "more" link passes the item's view type and title to BtnGameMoreListActivity, at
            // most once per second.
            RxView.clicks(llMore)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            BtnGameMoreListActivity.start(activity, item.getViewType(), item.getHeaderTitle());
                        }
                    });

            List<BeanGame> list = item.getGameList();
            if (list != null && !list.isEmpty()) {
                tagGroup.setVisibility(View.VISIBLE);
                // Only the first five games are shown. subList returns a view over the item's
                // list, not a copy.
                if (list.size() > 5) {
                    list = list.subList(0, 5);
                }
                // The anonymous adapter needs an effectively final reference, so the trimmed list
                // is held in one.
                final List<BeanGame> finalList = list;
                tagGroup.setTagAdapter(new TagGroup.TagAdapter() {
                    @Override
                    public View getView(String s, int i) {
                        BeanGame game = finalList.get(i);
                        View view = View.inflate(activity, R.layout.item_game_list, null);
                        View layoutItem = view.findViewById(R.id.layoutItem);
                        View layoutAddDate = view.findViewById(R.id.layoutAddDate);
                        ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
                        ImageView ivTuijian = view.findViewById(R.id.ivTuijian);
                        TextView tvTitle = view.findViewById(R.id.tvTitle);
                        TextView tvDiscount = view.findViewById(R.id.tvDiscount);
                        LinearLayout layoutTag = view.findViewById(R.id.layoutTag);
                        TextView tvOtherInfo = view.findViewById(R.id.tvOtherInfo);
                        TextView tvBriefContent = view.findViewById(R.id.tvBriefContent);
                        DownloadButton btnDesc = view.findViewById(R.id.downloadButton);

                        // In dark mode the row background becomes transparent and its three text
                        // views white, overriding the layout's own colours.
                        if (darkMode) {
                            layoutItem.setBackgroundColor(Color.TRANSPARENT);
                            tvTitle.setTextColor(Color.WHITE);
                            tvOtherInfo.setTextColor(Color.WHITE);
                            tvBriefContent.setTextColor(Color.WHITE);
                        }

                        // The date strip of the shared row layout is never shown in this block.
                        layoutAddDate.setVisibility(View.GONE);

                        AppConfig.bindGameItem(activity, game, ivGameIcon, tvTitle, null,
                                tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);
                        btnDesc.init(activity, game);

                        // Row clicks go to HomeAdapterGameClick together with the icon view,
                        // throttled to one per 500 ms.
                        RxView.clicks(view)
                                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                                .subscribe(new HomeAdapterGameClick(MainHomeAdapter.this, game, ivGameIcon));
                        return view;
                    }

                    @Override
                    public int getCount() {
                        return finalList.size();
                    }
                });
            } else {
                tagGroup.setVisibility(View.GONE);
            }

            BeanHomeCollect collect = item.getCollect();
            if (collect != null) {
                llCollectLayout.setVisibility(View.VISIBLE);
                String icon = collect.getBanner();
                // The banner spans the screen less 30 dp and is scaled by coverRatio. If that
                // width is 990 px, the height becomes 557 px.
                ivGameIcon.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - ViewUtils.dp(30);
                ivGameIcon.getLayoutParams().height = (int) (ivGameIcon.getLayoutParams().width * coverRatio);
                ivGameIcon.requestLayout();
                ImageLoader.loadRoundImage(activity, icon, ivGameIcon, 10, R.drawable.shape_place_holder);
                tvGameTitle.setText(collect.getTitle());
            } else {
                llCollectLayout.setVisibility(View.GONE);
            }

            // Here list is the trimmed list, which is empty exactly when the original list was.
            if ((list != null && !list.isEmpty()) || collect != null) {
                rvRoot.setVisibility(View.VISIBLE);
            } else {
                rvRoot.setVisibility(View.GONE);
            }

            // The banner click passes the collection, the banner view and its banner URL to
            // GameCollectMainActivity.start, at most once per second.
            RxView.clicks(llCollectLayout)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameCollectMainActivity.start(activity, collect, ivGameIcon, collect.getBanner());
                        }
                    });
        }
    }

    /**
     * Type 3. Shows a titled horizontal strip of the item's games through a HomePageImageAdapter,
     * and its "more" link opens GameNewGameActivity with true.
     */
    public class ImageHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.llMore)
        public LinearLayout llMore;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            llMore.setVisibility(View.VISIBLE);
            // The link is wired before the null check, so it is active even when the item at this
            // position is null.
            RxView.clicks(llMore)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameNewGameActivity.start(activity,true);
                        }
                    });

            BeanCommon item = (BeanCommon) getItem(position);
            if (item == null) {
                return;
            }

            tvTitle.setText(item.getHeaderTitle());
            List<BeanGame> list = item.getGameList();
            // A new adapter and layout manager are created on every bind and given the item's
            // games, so nothing carries over from the item this holder showed before.
            HMBaseAdapter adapter = new HomePageImageAdapter(activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setItems(list);
        }
    }

    /**
     * Type 5. Works like GameListHolder, but with up to four game cells whose width is set for two
     * columns; each cell starts its game through HomeGameStartClick. It has the same optional
     * collection banner.
     */
    public class GameAcceleratorHolder extends HMBaseViewHolder {

        @BindView(R.id.rvRoot)
        public RelativeLayout rvRoot;
        @BindView(R.id.llMore)
        public LinearLayout llMore;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.tvGameTitle)
        public TextView tvGameTitle;
        @BindView(R.id.llCollectLayout)
        public LinearLayout llCollectLayout;
        @BindView(R.id.tagGroup)
        public TagGroup tagGroup;

        /**
         * Same banner aspect ratio as GameListHolder: width × 0.5635.
         */
        public float coverRatio = 0.5635f;

        public GameAcceleratorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            BeanCommon item = (BeanCommon) getItem(position);
            if (item == null) {
                return;
            }

            tvTitle.setText(item.getHeaderTitle());

            llMore.setVisibility(View.VISIBLE);
            RxView.clicks(llMore)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            BtnGameMoreListActivity.start(activity, item.getViewType(), item.getHeaderTitle());
                        }
                    });

            List<BeanGame> list = item.getGameList();
            if (list != null && !list.isEmpty()) {
                tagGroup.setVisibility(View.VISIBLE);
                // Only the first four games are kept; as with GameListHolder, subList returns a
                // view over the item's list.
                if (list.size() > 4) {
                    list = list.subList(0, 4);
                }

                // Two columns span the screen less the tag group's side padding and the gap between
                // them. The extra 1px of slack keeps two cells from exceeding the row. For example,
                // (1080 - 90 - 24 - 1) / 2 = 482px.
                int padd = tagGroup.getPaddingLeft() + tagGroup.getPaddingRight();
                final int cellWidth = (activity.getResources().getDisplayMetrics().widthPixels - padd - tagGroup.horizontalSpacing - 1) / 2;
                final List<BeanGame> finalList = list;
                tagGroup.setTagAdapter(new TagGroup.TagAdapter() {
                    @Override
                    public View getView(String s, int i) {
                        BeanGame game = finalList.get(i);
                        View view = View.inflate(activity, R.layout.view_home_game_accelerator, null);
                        ImageView ivIcon = view.findViewById(R.id.iv);
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        View layoutItem = view.findViewById(R.id.layoutItem);

                        if (darkMode) {
                            layoutItem.setBackgroundColor(Color.TRANSPARENT);
                            tvTitle.setTextColor(Color.WHITE);
                        }

                        ImageLoader.loadRoundImage(activity, game.getTitleimg(), ivIcon,
                                5, R.drawable.shape_place_holder);
                        tvTitle.setText(game.getTitle());

                        // Each cell gets the width computed above and the height of its own
                        // content.
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                        view.setLayoutParams(params);

                        // HomeGameStartClick receives only the game, at most one click per 500 ms.
                        RxView.clicks(view)
                                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                                .subscribe(new HomeGameStartClick(MainHomeAdapter.this, game));
                        return view;
                    }

                    @Override
                    public int getCount() {
                        return finalList.size();
                    }
                });
            } else {
                tagGroup.setVisibility(View.GONE);
            }

            // The banner is handled exactly as in GameListHolder: its width is the screen less 30
            // dp and its height is that width × coverRatio.
            BeanHomeCollect collect = item.getCollect();
            if (collect != null) {
                llCollectLayout.setVisibility(View.VISIBLE);
                String icon = collect.getBanner();
                ivGameIcon.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - ViewUtils.dp(30);
                ivGameIcon.getLayoutParams().height = (int) (ivGameIcon.getLayoutParams().width * coverRatio);
                ivGameIcon.requestLayout();
                ImageLoader.loadRoundImage(activity, icon, ivGameIcon, 10, R.drawable.shape_place_holder);
                tvGameTitle.setText(collect.getTitle());
            } else {
                llCollectLayout.setVisibility(View.GONE);
            }

            // The trimmed list is empty exactly when the original was, so this decides visibility
            // the same way as GameListHolder.
            if ((list != null && !list.isEmpty()) || collect != null) {
                rvRoot.setVisibility(View.VISIBLE);
            } else {
                rvRoot.setVisibility(View.GONE);
            }

            RxView.clicks(llCollectLayout)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameCollectMainActivity.start(activity, collect, ivGameIcon, collect.getBanner());
                        }
                    });
        }
    }

    /**
     * Type 6. The switcher is found in switcher_home_page_tip, and its slide_in_up and
     * slide_out_up animations are loaded once in the constructor. bind hands it the item's rebate
     * data.
     */
    public class RebateHolder extends HMBaseViewHolder {
        public GameRebateSwitcher rebateSwitcher;

        public RebateHolder(View itemView) {
            super(itemView);
            rebateSwitcher = itemView.findViewById(R.id.textSwitcher);
            rebateSwitcher.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_up));
            rebateSwitcher.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_up));
        }

        @Override
        public void bind(int position) {
            BeanCommon item = (BeanCommon) getItem(position);
            rebateSwitcher.init(activity, item.getRebate());
        }
    }

    /**
     * Type 7. The item view is itself the TabActionLayout, and bind passes it the item's tab
     * actions.
     */
    public class TabActionHolder extends HMBaseViewHolder {
        public TabActionLayout tabActionLayout;

        public TabActionHolder(TabActionLayout itemView) {
            super(itemView);
            tabActionLayout = itemView;
        }

        @Override
        public void bind(int position) {
            BeanCommon item = (BeanCommon) getItem(position);
            tabActionLayout.init(activity, item.getTabAction());
        }
    }

    /**
     * Either view may be null. onBindViewHolder reads their visibility only when the footer is
     * bound, so a later visibility change shows only after the footer is bound again.
     */
    public void setFloatingBtn(View floatingBtn, View floatingBtnSecond) {
        this.floatingBtn = floatingBtn;
        this.floatingBtnSecond = floatingBtnSecond;
    }
}
