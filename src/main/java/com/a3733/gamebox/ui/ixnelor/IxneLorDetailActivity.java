/*
 * Shows the details of one traded account, either from a buyer's order (order_bean extra) or from
 * a seller's listing (trade_bean extra), and lets the user act on it according to its trade
 * status. initBeforeLayout reads the extras, onCreate fills the views from whichever bean is
 * present (the order wins if both are), setupImages builds the image/video pager and its dot
 * indicator, and loadTradeStatus asks the server for the current status through
 * TradeStatusCallback. onClick then branches on tradeStatus and the isOrderOwner/isTradeOwner
 * flags to open delete, relist, take-down or buy dialogs. Video playback is paused and resumed
 * with the activity lifecycle and with the selected pager page.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.adapter.BuyIxneLorAdapter;
import com.a3733.gamebox.adapter.pageradapter.TradeImageViewPagerAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanIxneLorOrder;
import com.a3733.gamebox.bean.BeanIxneLorTrade;
import com.a3733.gamebox.bean.JBeanIxneLorStatus;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.ixnelor.trade.GameTradeMainActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.TradeBuyToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeCancelSellDialog;
import com.a3733.gamebox.widget.dialog.TradeSoldOutDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mjb.spqsy.R;

import support.menu.MenuItemHelper;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;
import lib.core.common.app.ActivityStack;
import lib.common.base.event.RxBus;
import lib.common.base.util.DateUtils;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import app.core.UserManager;
import app.net.MainApi;
import app.base.core.ui.ixnelor.ChangeTradeStatusCallback;
import app.base.core.ui.ixnelor.CancelSellListener;
import app.base.core.ui.ixnelor.DeleteOrderListener;
import app.base.core.ui.ixnelor.DeleteSoldOrderListener;
import app.base.core.ui.ixnelor.DeleteTradeListener;
import app.base.core.ui.ixnelor.ImageLoadListener;
import app.base.core.ui.ixnelor.ScrollChangeListener;
import app.base.core.ui.ixnelor.TradeStatusCallback;

import java.util.LinkedHashMap;
import java.util.List;

public class IxneLorDetailActivity extends BaseActivity {

    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.scrollView)
    public MyNestedScrollView scrollView;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.indicator)
    public LinearLayout indicator;
    @BindView(R.id.cardView)
    public CardView cardView;
    @BindView(R.id.llAction)
    public LinearLayout llAction;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;
    @BindView(R.id.ivImgPic)
    public ImageView ivImgPic;
    @BindView(R.id.tvGameTitle)
    public TextView tvGameTitle;
    @BindView(R.id.tvIxneLorID)
    public TextView tvIxneLorID;
    @BindView(R.id.tvGameArea)
    public TextView tvGameArea;
    @BindView(R.id.tvGoldNum)
    public RadiusTextView tvGoldNum;
    @BindView(R.id.tvXhDays)
    public TextView tvXhDays;
    @BindView(R.id.tvGameContent)
    public TextView tvGameContent;
    @BindView(R.id.tvShowTime)
    public TextView tvShowTime;
    @BindView(R.id.tvRecharge)
    public TextView tvRecharge;
    @BindView(R.id.tvTwoLevelPwd)
    public TextView tvTwoLevelPwd;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.flViewPagerLayout)
    public FrameLayout flViewPagerLayout;
    @BindView(R.id.ivCheck)
    public ImageView ivCheck;
    @BindView(R.id.btnDelete)
    public TextView btnDelete;
    @BindView(R.id.btnBuySell)
    public TextView btnBuySell;
    @BindView(R.id.tvMore)
    public TextView tvMore;
    @BindView(R.id.llMoreConsumer)
    public LinearLayout llMoreConsumer;
    @BindView(R.id.tvMoreConsumer)
    public TextView tvMoreConsumer;

    public static final String GAME_BEAN = "game_bean";

    /**
     * Only one of these is expected per launch, since each startBy* method puts a single extra;
     * when both are present, onCreate, loadTradeStatus and setupImages all read orderBean first.
     */
    public BeanIxneLorTrade tradeBean;
    public BeanIxneLorOrder orderBean;

    public BeanGame game;

    /**
     * Read by onClick to pick the delete and buy/sell actions; only values 1 to 6 lead anywhere,
     * so the default 0 makes both buttons do nothing.
     */
    public int tradeStatus;
    /**
     * Set in loadTradeStatus by comparing the logged-in user id with the bean's memId; an order
     * page can only set isOrderOwner and a trade page only isTradeOwner, and both stay false for a
     * logged-out user.
     */
    public boolean isTradeOwner, isOrderOwner;
    public String gameId;
    public BuyIxneLorAdapter adapter;
    public TradeImageViewPagerAdapter imagePagerAdapter;
    /**
     * Rebuilt on every buy click while the status is 3, so each click shows a fresh dialog with
     * the current platformNames.
     */
    public TradeBuyToKnowDialog buyToKnowDialog;
    /**
     * Set in setupImages from the bean's video URL; when true the pager is treated as having the
     * video on page 0.
     */
    public boolean hasVideo;
    /**
     * Slash-joined platform names built by joinPlatformNames and passed to the buy notice dialog.
     */
    public String platformNames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_detail;
    }

    @Override
    public void initBeforeLayout() {
        // Runs before the layout is bound, so the beans are already available when onCreate fills
        // the views.
        Intent intent = getIntent();
        orderBean = (BeanIxneLorOrder) intent.getSerializableExtra("order_bean");
        tradeBean = (BeanIxneLorTrade) intent.getSerializableExtra("trade_bean");
    }

    @Override
    public boolean isSlideTranslucent() {
        return true;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("角色详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 triggers a status reload; every other result is ignored and super
        // is not called.
        if (requestCode == 1001) {
            loadTradeStatus();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Puts a text action titled "contact customer service" in the toolbar; its click opens
        // ServiceCenterActivity, and rapid repeat clicks are dropped by isFastClick.
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        MenuItem itemTransForm = menu.findItem(R.id.action_trans_form);
        TextActionProvider actionProvider = (TextActionProvider) MenuItemHelper.getActionProvider(itemTransForm);
        actionProvider.setText("联系客服");
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isFastClick()) return;
                ServiceCenterActivity.start(self);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every JCVideoPlayer instance so a video started on the pager does not keep
        // playing after the page is gone.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The videoPaused flag is passed through JCMediaManager.setVideoPause (false here, true in
        // onResume) and the returned value is kept, so pause and resume share the same state
        // across calls.
        videoPaused = JCMediaManager.instance().setVideoPause(false, videoPaused);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPaused = JCMediaManager.instance().setVideoPause(true, videoPaused);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a translucent status bar the root view is padded by the status bar height so its
        // content starts below the bar.
        if (statusBarDark) {
            rootView.setPadding(rootView.getPaddingLeft(), ViewUtils.getStatusBarHeight(getResources())
                    , rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        imagePagerAdapter = new TradeImageViewPagerAdapter();

        adapter = new BuyIxneLorAdapter(self, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Order branch: display values come from the trade snapshot, while the account id, game,
        // gold rebate and platforms come from the order itself.
        if (orderBean != null) {
            int xhId = orderBean.getXhId();
            BeanTradeSnapShot tradeSnapShot = orderBean.getTradeSnapshot();
            // Without a snapshot there is nothing to show, so the activity is finished; the status
            // request and scroll listener are still set up before returning, and the rest of
            // onCreate (view filling, arrow icons) is skipped.
            if (tradeSnapShot == null) {
                finish();
                loadTradeStatus();
                scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
                return;
            }

            String desc = tradeSnapShot.getDesc();
            String areaStr = tradeSnapShot.getGameArea();
            String contentStr = tradeSnapShot.getTitle();
            String levelPwd = tradeSnapShot.getSecret();
            // The secondary password line is shown only when the snapshot carries a non-empty
            // secret.
            if (TextUtils.isEmpty(levelPwd)) {
                tvTwoLevelPwd.setVisibility(View.GONE);
            } else {
                tvTwoLevelPwd.setVisibility(View.VISIBLE);
                tvTwoLevelPwd.setText(levelPwd);
            }

            tvIxneLorID.setText("小号ID: " + xhId);
            tvGameArea.setText("区服: " + areaStr);
            tvGameContent.setText(contentStr);
            // An empty description hides its text view instead of leaving a blank line.
            if (!TextUtils.isEmpty(desc)) {
                tvDesc.setText(desc);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            game = orderBean.getGame();
            if (game != null) {
                gameId = game.getId();
                String gameIcon = game.getTitlepic();
                String gameTitle = game.getTitle();

                tvGameTitle.setText(gameTitle);
                if (gameIcon != null) {
                    ImageLoader.load(self, gameIcon, ivImgPic);
                }
            }

            // In this branch a show time of 0 prints "未上架" in place of a formatted date; price is
            // an int, so 12 prints as "￥12".
            int showTime = tradeSnapShot.getShowTime();
            int price = tradeSnapShot.getPrice();
            int goldNum = orderBean.getGoldNum();
            String paySum = tradeSnapShot.getPaySum();
            String showTimeStr = DateUtils.format(showTime, "yyyy-MM-dd HH:mm:ss");
            tvPrice.setText("￥" + price);
            tvGoldNum.setText("立返" + goldNum + "金币");
            // A rebate of 0 gold hides the rebate label; otherwise it reads for example "立返50金币".
            tvGoldNum.setVisibility(goldNum == 0 ? View.GONE : View.VISIBLE);

            tvRecharge.setText("总价值: " + paySum);
            tvShowTime.setText("上架时间: " + (showTime == 0 ? "未上架" : showTimeStr));
            setupImages(tradeSnapShot.getImages());
            List<BeanPlatform> platforms = orderBean.getPlatforms();
            platformNames = joinPlatformNames(platforms);
        } else if (tradeBean != null) {
            int xhId = tradeBean.getXhId();
            String desc = tradeBean.getDesc();
            String areaStr = tradeBean.getGameArea();
            String contentStr = tradeBean.getTitle();
            String levelPwd = tradeBean.getSecret();
            if (TextUtils.isEmpty(levelPwd)) {
                tvTwoLevelPwd.setVisibility(View.GONE);
            } else {
                tvTwoLevelPwd.setVisibility(View.VISIBLE);
                tvTwoLevelPwd.setText(levelPwd);
            }

            tvIxneLorID.setText("小号ID: " + xhId);
            tvGameArea.setText("区服: " + areaStr);
            tvGameContent.setText(contentStr);
            if (!TextUtils.isEmpty(desc)) {
                tvDesc.setText(desc);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            game = tradeBean.getGame();
            if (game != null) {
                gameId = game.getId();
                String gameIcon = game.getTitlepic();
                String gameTitle = game.getTitle();

                tvGameTitle.setText(gameTitle);
                if (gameIcon != null) {
                    ImageLoader.load(self, gameIcon, ivImgPic);
                }
            }

            long showTime = tradeBean.getShowTime();
            float price = tradeBean.getPrice();
            int goldNum = tradeBean.getGoldNum();
            String paySum = tradeBean.getPaySum();
            String showTimeStr = DateUtils.format(showTime, "yyyy-MM-dd HH:mm:ss");
            tvPrice.setText("￥" + price);
            tvGoldNum.setText("立返" + goldNum + "金币");
            tvGoldNum.setVisibility(goldNum != 0 ? View.VISIBLE : View.GONE);

            tvRecharge.setText("总价值: " + paySum);
            tvShowTime.setText("上架时间: " + showTimeStr);

            int xhDays = tradeBean.getXhDays();
            // Only a non-zero age sets the text and makes the view visible, for example 30 gives
            // "该小号已创建30天"; with 0 the view keeps its layout visibility.
            if (xhDays != 0) {
                tvXhDays.setText(String.format("该小号已创建%d天", xhDays));
                tvXhDays.setVisibility(View.VISIBLE);
            }
            String discount = game != null ? game.getDiscount() : null;
            // INVISIBLE rather than GONE keeps the discount badge's space, so the layout around it
            // does not shift when there is no discount.
            if (TextUtils.isEmpty(discount)) {
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setText(discount);
                tvDiscount.setVisibility(View.VISIBLE);
            }
            setupImages(tradeBean.getImages());
            List<BeanPlatform> platforms = tradeBean.getPlatforms();
            platformNames = joinPlatformNames(platforms);
        }

        // setCompoundDrawables uses the drawable's bounds as given, so they must be set first (8dp
        // square here); the same drawable instance is shared by both "more" text views.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arrow_right);
        drawable.setBounds(0, 0, ViewUtils.dp(8), ViewUtils.dp(8));
        tvMore.setCompoundDrawables(null, null, drawable, null);
        tvMoreConsumer.setCompoundDrawables(null, null, drawable, null);

        // The status request is sent after the views are filled so the callback can update already
        // populated views.
        loadTradeStatus();

        scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
    }

    /**
     * Builds the ownership flags and the trade id, then sends the status request; tradeId stays -1
     * when there is no snapshot or no bean, and "-1" is then sent as the tradeId parameter.
     */
    public final void loadTradeStatus() {
        String userId = UserManager.INSTANCE.getUserId();
        int tradeId = -1;
        if (orderBean != null) {
            if (!TextUtils.isEmpty(userId)) {
                // memId is compared as a string with the stored user id, so a user id of "42"
                // matches memId 42.
                isOrderOwner = userId.equals(String.valueOf(orderBean.getMemId()));
            }
            BeanTradeSnapShot tradeSnapShot = orderBean.getTradeSnapshot();
            if (tradeSnapShot != null) {
                tradeId = tradeSnapShot.getTradeId();
            }
        } else if (tradeBean != null) {
            if (!TextUtils.isEmpty(userId)) {
                isTradeOwner = userId.equals(String.valueOf(tradeBean.getMemId()));

            }
            tradeId = tradeBean.getId();
        }

        MainApi api = MainApi.instance;
        String tradeIdStr = String.valueOf(tradeId);
        // The callback receives both the activity and the trade id it was asked about, so it can
        // apply the result to this page.
        TradeStatusCallback callback = new TradeStatusCallback(this, tradeId);
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("tradeId", tradeIdStr);
        // Encryption of the request follows the API's global switch: the request is encrypted
        // unless encryptDisabled is set.
        api.request(self, callback, JBeanIxneLorStatus.class,
                api.buildRequest("api/ixnelor/tradeStatus", params, !api.encryptDisabled, true));
    }

    @OnClick({R.id.btnDelete, R.id.btnBuySell, R.id.ivQuestion, R.id.cardView, R.id.tvMore, R.id.tvMoreConsumer})
    public void onClick(View v) {
        // Drops double taps so a dialog or activity is not opened twice.
        if (ViewUtils.isFastClick()) return;
        BeanGame temp;
        switch (v.getId()) {
            // Delete is only acted on for a logged-in user; otherwise the login screen opens for a
            // result.
            case R.id.btnDelete:
                if (UserManager.INSTANCE.isLoggedIn()) {
                    // Statuses 1 to 4 open a delete confirmation for the buyer and a cancel-sell
                    // dialog for the seller. Statuses 5 (sold) and 6 (withdrawn) use separate
                    // delete listeners. Any other status does nothing.
                    switch (tradeStatus) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            // The buyer check comes first, so a user who somehow holds both flags
                            // gets the buyer's delete dialog.
                            if (isOrderOwner) { // 买
                                ViewUtils.showConfirmDialog(self, null, "删除后无法恢复，确认删除？"
                                        , new DeleteOrderListener(this));
                            } else if (isTradeOwner) { // 卖
                                new TradeCancelSellDialog(self)
                                        .setUserCancelSell(new CancelSellListener(this))
                                        .show();
                            }
                            break;
                        case 5:
                        case 6:
                            if (isOrderOwner) { // 买
                                ViewUtils.showConfirmDialog(self, null, "删除后无法恢复，确认删除？"
                                        , new DeleteSoldOrderListener(this));
                            } else if (isTradeOwner) { // 卖
                                ViewUtils.showConfirmDialog(self, null, "删除后无法恢复，确认删除？"
                                        , new DeleteTradeListener(this));
                            }
                            break;
                    }
                } else { // 会员未登录
                    LoginActivity.startForResult(self);
                }
                break;
            // Seller actions: in statuses 2 and 4 the seller can relist (new status "3"), and in
            // status 3 the seller can take the listing down (new status "4"); in status 3 anyone
            // else gets the buy notice. Other statuses, and non-sellers in statuses 2 and 4, get
            // nothing.
            case R.id.btnBuySell:
                if (UserManager.INSTANCE.isLoggedIn()) {
                    switch (tradeStatus) {
                        case 2:
                        case 4:
                            if (isTradeOwner)
                                ViewUtils.showConfirmDialog(self, "确定上架？", (dialog, which) -> {
                                    // isTradeOwner is only set on trade pages, so tradeBean is
                                    // present whenever this confirm handler runs.
                                    String tradeId = String.valueOf(tradeBean.getId());
                                    if (!TextUtils.isEmpty(tradeId)) {
                                        changeTradeStatus(IxneLorDetailActivity.this, tradeId, String.valueOf(3));
                                    }
                                });
                            break;
                        case 3:
                            if (isTradeOwner) {
                                TradeSoldOutDialog soldOutDialog = new TradeSoldOutDialog(self);
                                // Only a positive answer from the sold-out dialog changes the
                                // status; a negative one leaves the listing as it is.
                                soldOutDialog.setUserSoldOut(soldOut -> {
                                    if (soldOut) {
                                        String tradeId = String.valueOf(tradeBean.getId());
                                        if (!TextUtils.isEmpty(tradeId)) {
                                            changeTradeStatus(IxneLorDetailActivity.this, tradeId, String.valueOf(4));
                                        }
                                    }
                                });
                                soldOutDialog.show();
                            } else {
                                buyToKnowDialog = new TradeBuyToKnowDialog(self, platformNames);
                                buyToKnowDialog.setUserConfirmListener(new BuyConfirmListener(this));
                                buyToKnowDialog.show();
                            }
                            break;
                    }
                } else { // 会员未登录
                    LoginActivity.startForResult(self);
                }
                break;
            // If a GameTradeMainActivity is already on the activity stack, the app navigates back
            // to it and posts a BuyGameEvent with this game over RxBus; otherwise a new trade
            // screen is started for the game. game may be null when the bean carried none.
            case R.id.tvMore:
            case R.id.tvMoreConsumer:
                boolean hasTradeActivity = false;
                for (Activity act : ActivityStack.instance.activities) {
                    String className = act.getComponentName().getClassName();
                    if (className.equals(GameTradeMainActivity.class.getName())) {
                        hasTradeActivity = true;
                        break;
                    }
                }
                if (hasTradeActivity) {
                    IntentUtils.backTo(self, GameTradeMainActivity.class);
                    RxBus.Holder.INSTANCE.relay.accept(new GameTradeMainActivity.BuyGameEvent(game));
                } else {
                    GameTradeMainActivity.startByGameDetail(self, game);
                }
                break;
            // Opens the game detail page with the game icon as the shared view; if neither bean
            // has a game, a "参数为空!" toast is shown instead.
            case R.id.cardView:
                temp = null;
                if (orderBean != null) {
                    temp = orderBean.getGame();
                } else if (tradeBean != null) {
                    temp = tradeBean.getGame();
                }
                if (temp != null) {
                    GameDetailActivity.start(self, temp, ivImgPic);
                } else {
                    ToastUtils.show(self, "参数为空!");
                }
                break;
            case R.id.ivQuestion:
                // Explains that the total value figure is the recharge total across all servers of
                // this account.
                ToastUtils.showToast(self, "当前小号所有区服充值总额");
                break;
        }
    }

    /**
     * These accessors all return the same self reference of the given activity.
     */
    public static BasicActivity getContextActivity(IxneLorDetailActivity ixneLorDetailActivity) {
        return ixneLorDetailActivity.self;
    }

    public static BasicActivity getOwnerActivity(IxneLorDetailActivity ixneLorDetailActivity) {
        return ixneLorDetailActivity.self;
    }

    public static BasicActivity getParentActivity(IxneLorDetailActivity ixneLorDetailActivity) {
        return ixneLorDetailActivity.self;
    }

    public static BasicActivity getRootActivity(IxneLorDetailActivity activity) {
        return activity.self;
    }

    public static BasicActivity getCurrentActivity(IxneLorDetailActivity activity) {
        return activity.self;
    }

    public static BasicActivity getHostActivity(IxneLorDetailActivity activity) {
        return activity.self;
    }

    public static BasicActivity getAttachedActivity(IxneLorDetailActivity activity) {
        return activity.self;
    }

    public static BasicActivity getBoundActivity(IxneLorDetailActivity activity) {
        return activity.self;
    }

    public static BasicActivity getLinkedActivity(IxneLorDetailActivity activity) {
        return activity.self;
    }

    // 设置Margin
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Does nothing unless the view's layout params support margins; the four values are in
        // pixels.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Shows a blocking loading dialog first; ChangeTradeStatusCallback receives the activity so it
     * can react to the result. onClick passes status "3" to relist and "4" to take down.
     */
    public static void changeTradeStatus(IxneLorDetailActivity activity, String tradeId, String status) {
        ViewUtils.showLoading(activity.self, "请稍等……");
        MainApi.instance.changeTradeStatus(activity.self, tradeId, status, new ChangeTradeStatusCallback(activity));
    }

    /**
     * Hides the pager when there are no images, loads the first image as a bitmap for
     * ImageLoadListener, gives the pager adapter the whole bean, builds one indicator dot per page
     * and keeps dots and video playback in step with the selected page.
     */
    public final void setupImages(List<String> imgIds) {
        flViewPagerLayout.setVisibility(imgIds != null && !imgIds.isEmpty() ? View.VISIBLE : View.GONE);

        if (imgIds != null && !imgIds.isEmpty()) {
            String zeroIconUrl = imgIds.get(0);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // The first image is fetched with Glide as a bitmap and cached on disk in both
            // original and transformed form, then handed to ImageLoadListener.
            Glide.with(self).asBitmap().load(zeroIconUrl).apply(options).into(new ImageLoadListener(this));
        }

        // hasVideo and the adapter data come from the bean, not from imgIds, so the adapter can
        // hold a video page even though imgIds lists only images.
        if (orderBean != null) {
            hasVideo = !TextUtils.isEmpty(orderBean.getVideoUrl());
            imagePagerAdapter.setOrderData(self, orderBean); // 买
        } else if (tradeBean != null) {
            hasVideo = !TextUtils.isEmpty(tradeBean.getVideoUrl());
            imagePagerAdapter.setTradeData(self, tradeBean); // 卖
        }

        // Keeps as many off-screen pages as there are images so they are not reloaded on swipe;
        // ViewPager treats a value below 1 as its default of 1.
        viewPager.setOffscreenPageLimit(imgIds != null ? imgIds.size() : 0);
        viewPager.setAdapter(imagePagerAdapter);

        // Dots are built only when there are images; for example 3 images plus a video URL give 4
        // dots, the first green and the rest white.
        if (imgIds != null && !imgIds.isEmpty()) {
            indicator.removeAllViews();
            int imgsSize = imgIds.size();
            String videoUrl = "";
            if (orderBean != null) {
                videoUrl = orderBean.getVideoUrl();
            } else if (tradeBean != null) {
                videoUrl = tradeBean.getVideoUrl();
            }
            // one extra dot for the video page
            if (!TextUtils.isEmpty(videoUrl)) {
                imgsSize += 1;
            }
            ImageView tempImgView;
            LinearLayout.LayoutParams params;
            for (int i = 0; i < imgsSize; i++) {
                tempImgView = new ImageView(self);
                params = new LinearLayout.LayoutParams(ViewUtils.dp(15), ViewUtils.dp(15));
                tempImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tempImgView.setBackgroundResource(i == 0 ? R.mipmap.ic_green : R.mipmap.ic_white);
                tempImgView.setLayoutParams(params);
                indicator.addView(tempImgView);
            }
        }

        // A new listener is added on each call, and onCreate calls setupImages once per launch.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.e("--->", "i:" + i + ",v:" + v + ",i1:" + i1);
            }

            @Override
            public void onPageSelected(int i) {
                // Recolors every dot so only the one at the selected position is green.
                final int size = indicator.getChildCount();
                View tempView;
                for (int j = 0; j < size; j++) {
                    tempView = indicator.getChildAt(j);
                    tempView.setBackgroundResource(j == i ? R.mipmap.ic_green : R.mipmap.ic_white);
                }

                // The video is assumed to be page 0: it plays there and is paused on any other
                // page, and the indicator is hidden only when changeIndicator asked for it and
                // page 0 is selected.
                if (hasVideo) {
                    boolean paused = viewPager.getCurrentItem() != 0;
                    controlVideoPlayback(IxneLorDetailActivity.this, paused);

                    indicator.setVisibility(indicatorHidden && viewPager.getCurrentItem() == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public boolean videoPaused = false;
    public boolean indicatorHidden;

    /**
     * Pausing stops the shared media player only if it is live and playing; resuming restarts it
     * only if it is live, not playing, and the user did not pause it in the pager's player (or
     * there is no player view yet).
     */
    public static void controlVideoPlayback(IxneLorDetailActivity ixneLorDetailActivity, boolean pause) {
        if (pause) {
            try {
                if (!JCMediaManager.instance().isReleased() && JCMediaManager.instance().mediaPlayer != null
                        && JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    JCMediaManager.instance().mediaPlayer.pause();
                }
            } catch (Exception e) {
                // player state errors are ignored
            }
        } else if (ixneLorDetailActivity.imagePagerAdapter.getVideoPlayer() == null
                || !ixneLorDetailActivity.imagePagerAdapter.getVideoPlayer().isUserPause()) {
            try {
                if (!JCMediaManager.instance().isReleased() && JCMediaManager.instance().mediaPlayer != null
                        && !JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    JCMediaManager.instance().mediaPlayer.start();
                }
            } catch (Exception e) {
                // player state errors are ignored
            }
        }
    }

    /**
     * The flag is stored so onPageSelected can apply it again on later page changes; the null
     * check covers calls made before views are bound.
     */
    public void changeIndicator(boolean hidden) {
        indicatorHidden = hidden;
        if (indicator != null) {
            indicator.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    // 拼接分出多个平台
    public final String joinPlatformNames(List<BeanPlatform> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            BeanPlatform tempBean;
            for (int i = 0, size = list.size(); i < size; i++) {
                tempBean = list.get(i);
                if (tempBean != null) {
                    builder.append(tempBean.getName()).append("/");
                }
            }
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Starts this page for a buyer's order; a null order shows the "缺少参数" toast and starts
     * nothing.
     */
    public static void startByOrder(Context context, BeanIxneLorOrder orderBean) {
        if (orderBean != null) {
            Intent intent = new Intent(context, IxneLorDetailActivity.class);
            intent.putExtra("order_bean", orderBean);
            IntentUtils.start(context, intent);
        } else {
            ToastUtils.show(context, "缺少参数");
        }
    }

    public static void startByTrade(Context context, BeanIxneLorTrade tradeBean) {
        if (tradeBean != null) {
            Intent intent = new Intent(context, IxneLorDetailActivity.class);
            intent.putExtra("trade_bean", tradeBean);
            IntentUtils.start(context, intent);
        } else {
            ToastUtils.show(context, "缺少参数");
        }
    }

    /**
     * Like startByTrade, but the result comes back to the fragment's onActivityResult under the
     * given request code.
     */
    public static void startByTradeForRequestCode(Fragment fragment, BeanIxneLorTrade tradeBean, int reqIResult) {
        Context context = fragment.getContext();
        if (tradeBean != null) {
            Intent intent = new Intent(context, IxneLorDetailActivity.class);
            intent.putExtra("trade_bean", tradeBean);
            fragment.startActivityForResult(intent, reqIResult);
        } else {
            ToastUtils.show(context, "缺少参数");
        }
    }

    /**
     * Builds a rectangle with a 5dp corner radius filled with the given color; Color.parseColor
     * throws IllegalArgumentException for a string it cannot parse, such as "red1".
     */
    public final GradientDrawable createRoundBackground(String colorStr) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor(colorStr));
        int dp = ViewUtils.dp(5);
        gradientDrawable.setCornerRadius(dp);
        return gradientDrawable;
    }

    /**
     * The buy notice reads the order or trade of this detail page through the listener.
     */
    public static class BuyConfirmListener implements TradeBuyToKnowDialog.UserConfirmListener {
        public final IxneLorDetailActivity activity;

        public BuyConfirmListener(IxneLorDetailActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            ViewGroup vp = (ViewGroup) findViewById(android.R.id.content);
            // full-screen video player view
            View oldF = findViewById(33797);
            if (oldF != null) {
                vp.removeView(oldF);
                JCVideoPlayer.backPress();
                return;
            }
        }
        super.onBackPressed();
    }
}
