/*
 * Drives the "mine" tab: user header, balances, SVIP card and a grid of entry buttons.
 * onCreateView binds the views with ButterKnife, and initView attaches one-second-throttled click
 * handlers. On first use, initView also lays a transform-guide overlay over the whole window. Each
 * time the tab becomes visible, onShownChanged redraws everything from the cached UserManager user
 * and ConfigManager flags through refreshLoginViews, then asks MainApi for fresh user info when
 * logged in. refreshLoginViews, updateUserInfo and updateSvipStatus all accept a null user and
 * show the logged-out state for it. onDestroyView releases the ButterKnife binding made in
 * onCreateView.
 */
package com.a3733.gamebox.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;

import app.net.AppConfig;
import app.net.MainApi;
import app.core.AppPrefs;
import app.core.ConfigManager;
import app.core.UserManager;
import app.ui.clicks.MineSelfGameTransformClickListener;
import app.ui.clicks.MineSelfGoldTableClickListener;
import app.ui.clicks.MineSelfQuestionClickListener;
import app.ui.clicks.MineSelfServerClickListener;
import app.ui.clicks.MineSelfInviteClickListener;
import app.ui.clicks.MineSelfWeixinClickListener;
import app.ui.clicks.MineSelfLayoutRunnable;
import app.ui.clicks.OpenMyGameTabListener;
import app.ui.clicks.OpenMyGiftListener;
import app.ui.clicks.OpenServiceWebListener;
import app.ui.clicks.OpenVideoIntroListener;
import app.ui.clicks.OpenComplainWebListener;
import app.ui.clicks.OpenServiceCenterListener;
import app.ui.clicks.OpenUseGuideListener;
import app.ui.clicks.MySelfRefreshListener;
import app.ui.clicks.MySelfDebugClick;
import app.ui.clicks.MySelfUserCallback;
import app.ui.clicks.MySelfMakeGoldEventClick;
import app.ui.clicks.MySelfCoinDetailClick;
import app.ui.clicks.MySelfMessageClick;
import app.ui.clicks.MySelfCouponClick;
import app.ui.clicks.MySelfSettingsClick;
import app.ui.clicks.MySelfPlatformCoinClick;
import app.ui.clicks.MySelfProfileClick;
import app.ui.clicks.MySelfWebPageClick;
import app.ui.clicks.MySelfAccountSafeClick;
import app.ui.clicks.MySelfWelfareClick;
import app.ui.clicks.MySelfExpHelpClick;
import app.ui.clicks.MySelfRecycleClick;
import app.ui.clicks.MySelfWebLinkClick;
import app.gamebox.core.listener.MySelfRebateClick;
import app.guide.overlay.TransFormGuide;
import app.guide.overlay.TransFormTipsGuide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.TimeUnit;

/**
 * 主页我的界面Fragment
 */
public class MainMySelfFragment extends BaseFragment {

    @BindView(R.id.layoutTop)
    public LinearLayout layoutTop;
    @BindView(R.id.layoutTopAction)
    public RelativeLayout layoutTopAction;
    @BindView(R.id.refreshLayout)
    public HMSwipeRefreshLayout refreshLayout;
    @BindView(R.id.llLoginStatus)
    public LinearLayout llLoginStatus;
    @BindView(R.id.llBottom)
    public LinearLayout llBottom;
    @BindView(R.id.llClockIn)
    public LinearLayout llClockIn;
    @BindView(R.id.ivClockIn)
    public ImageView ivClockIn;
    @BindView(R.id.ivMessageCenter)
    public ImageView ivMessageCenter;
    @BindView(R.id.redMessagePoint)
    public View redMessagePoint;
    @BindView(R.id.ivSetting)
    public ImageView ivSetting;
    @BindView(R.id.llUserItemLayout)
    public LinearLayout llUserItemLayout;
    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.redPoint)
    public View redPoint;
    @BindView(R.id.tvNickname)
    public TextView tvNickname;
    @BindView(R.id.ivVisitorTag)
    public ImageView ivVisitorTag;
    @BindView(R.id.tvLoginTips)
    public TextView tvLoginTips;
    @BindView(R.id.llExpAndRich)
    public LinearLayout llExpAndRich;
    @BindView(R.id.expIcon)
    public ExpIcon expIcon;
    @BindView(R.id.llExpIcon)
    public LinearLayout llExpIcon;
    @BindView(R.id.richIcon)
    public RichIcon richIcon;
    @BindView(R.id.llRichIcon)
    public LinearLayout llRichIcon;
    @BindView(R.id.layoutGold)
    public LinearLayout layoutGold;
    @BindView(R.id.tvGoldNum)
    public TextView tvGoldNum;
    @BindView(R.id.layoutCoupon)
    public LinearLayout layoutCoupon;
    @BindView(R.id.tvCouponSum)
    public TextView tvCouponSum;
    @BindView(R.id.layoutPtb)
    public LinearLayout layoutPtb;
    @BindView(R.id.tvPtbNum)
    public TextView tvPtbNum;
    @BindView(R.id.rlSvipLayout)
    public RelativeLayout rlSvipLayout;
    @BindView(R.id.ivSvipIcon)
    public ImageView ivSvipIcon;
    @BindView(R.id.tvSvipTips)
    public TextView tvSvipTips;
    @BindView(R.id.tvOpenSvipAction)
    public TextView tvOpenSvipAction;
    @BindView(R.id.tvTimeLimitWelfare)
    public TextView tvTimeLimitWelfare;
    @BindView(R.id.tvIxneLorRecycle)
    public TextView tvIxneLorRecycle;
    @BindView(R.id.tvRebate)
    public TextView tvRebate;
    @BindView(R.id.tvTransForm)
    public TextView tvTransForm;
    @BindView(R.id.tvGoldTurnTable)
    public TextView tvGoldTurnTable;
    @BindView(R.id.tvMyQuestion)
    public TextView tvMyQuestion;
    @BindView(R.id.tvOpenServer)
    public TextView tvOpenServer;
    @BindView(R.id.tvInviteFriend)
    public TextView tvInviteFriend;
    @BindView(R.id.tvWeiXinRemind)
    public TextView tvWeiXinRemind;
    @BindView(R.id.tvMyGame)
    public TextView tvMyGame;
    @BindView(R.id.tvMyGift)
    public TextView tvMyGift;
    @BindView(R.id.tvMyAccount)
    public TextView tvMyAccount;
    @BindView(R.id.tvPlatFormIntroduce)
    public TextView tvPlatFormIntroduce;
    @BindView(R.id.tvFeedBack)
    public TextView tvFeedBack;
    @BindView(R.id.tvConnectService)
    public TextView tvConnectService;
    @BindView(R.id.tvUseGuide)
    public TextView tvUseGuide;
    @BindView(R.id.btnDebug)
    public TextView btnDebug;
    @BindView(R.id.tvUserCertificationStatus)
    public TextView tvUserCertificationStatus;
    @BindView(R.id.tvUsername)
    public TextView tvUsername;
    /**
     * Serves as the target of the MineSelfLayoutRunnable post in initView, so that work waits
     * until the first layout pass.
     */
    @BindView(R.id.empty)
    public View empty;
    @BindView(R.id.tvUserMobile)
    public TextView tvUserMobile;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to release the view
     * bindings.
     */
    public Unbinder unbinder;
    /**
     * Read from the fragment arguments in initData and defaults to false when the key is absent.
     */
    public boolean transStatusBar;
    /**
     * Stays null unless initView added the guide overlay; onShownChanged checks it before toggling
     * the overlay's visibility.
     */
    public View guideView;

    /**
     * Ignores the fragment argument and returns true for both a null and a zero-length text.
     */
    public static boolean isTextEmpty(MainMySelfFragment fragment, CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 请求最新的用户信息
     */
    public static void requestUserInfo(MainMySelfFragment fragment) {
        // Asks MainApi for user info (the same call onShownChanged makes) and hands the reply to
        // MySelfUserCallback for this fragment.
        MainApi.instance.getUserInfo(true, fragment.activity, new MySelfUserCallback(fragment));
    }

    /**
     * 检查是否已登录，未登录且toLogin为true时跳转登录
     */
    public static boolean checkLogin(MainMySelfFragment fragment, boolean toLogin) {
        // Returns the login state either way; the login screen opens only when the user is logged
        // out and toLogin is true. For example, checkLogin(f, false) while logged out just returns
        // false.
        boolean isLogin = UserManager.INSTANCE.isLoggedIn();
        if (!isLogin && toLogin) {
            LoginActivity.startForResult(fragment.activity);
        }
        return isLogin;
    }

    /**
     * Factory that stores transStatusBar in the arguments Bundle, so the value survives fragment
     * recreation.
     */
    public static MainMySelfFragment newInstance(boolean transStatusBar) {
        MainMySelfFragment fragment = new MainMySelfFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in initData.
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_my_self;
    }


    @Override
    public void initData() {
        // getArguments() is null for an instance created without setArguments, so this relies on
        // the fragment being built through newInstance.
        transStatusBar = getArguments().getBoolean("trans_status_bar", false);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Caps the nickname at 40% of the screen width; on a screen 1080 px wide, 1080 / 2.5 gives
        // 432 px.
        tvNickname.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels / 2.5));

        // post() defers MineSelfLayoutRunnable until the view is attached and measured.
        empty.post(new MineSelfLayoutRunnable(this));
        refreshLayout.setOnRefreshListener(new MySelfRefreshListener(this));
        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap opens its target once; every binding below follows the same pattern.
        RxView.clicks(llClockIn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfMakeGoldEventClick(this));
        /// 【 通知 】
        RxView.clicks(ivMessageCenter).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfMessageClick(this));
        /// 【 设置界面 】
        RxView.clicks(ivSetting).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfSettingsClick(this));
        /// 【 用户信息 】
        RxView.clicks(llUserItemLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfProfileClick(this));
        RxView.clicks(ivVisitorTag).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfAccountSafeClick(this));
        RxView.clicks(llExpIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfExpHelpClick(this));
        RxView.clicks(llRichIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfWebLinkClick(this));
        RxView.clicks(layoutGold).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfCoinDetailClick(this));
        RxView.clicks(layoutCoupon).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfCouponClick(this));
        RxView.clicks(layoutPtb).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfPlatformCoinClick(this));
        RxView.clicks(rlSvipLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfWebPageClick(this));
        RxView.clicks(tvTimeLimitWelfare).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfWelfareClick(this));
        RxView.clicks(tvIxneLorRecycle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfRecycleClick(this));
        RxView.clicks(tvRebate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfRebateClick(this));
        RxView.clicks(tvTransForm).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MineSelfGameTransformClickListener(this));
        RxView.clicks(tvGoldTurnTable).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MineSelfGoldTableClickListener(this));
        RxView.clicks(tvMyQuestion).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MineSelfQuestionClickListener(this));
        RxView.clicks(tvOpenServer).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MineSelfServerClickListener(this));
        RxView.clicks(tvInviteFriend).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MineSelfInviteClickListener(this));
        RxView.clicks(tvWeiXinRemind).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MineSelfWeixinClickListener(this));
        RxView.clicks(tvMyGame).throttleFirst(1, TimeUnit.SECONDS).subscribe(new OpenMyGameTabListener(this));


        RxView.clicks(tvMyGift).throttleFirst(1, TimeUnit.SECONDS).subscribe(new OpenMyGiftListener(this));
        RxView.clicks(tvMyAccount).throttleFirst(1, TimeUnit.SECONDS).subscribe(new OpenServiceWebListener(this));
        RxView.clicks(tvPlatFormIntroduce).throttleFirst(1, TimeUnit.SECONDS).subscribe(new OpenVideoIntroListener(this));
        RxView.clicks(tvFeedBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new OpenComplainWebListener(this));
        RxView.clicks(tvConnectService).throttleFirst(1, TimeUnit.SECONDS).subscribe(new OpenServiceCenterListener(this));
        RxView.clicks(tvUseGuide).throttleFirst(1, TimeUnit.SECONDS).subscribe(new OpenUseGuideListener(this));
        RxView.clicks(btnDebug).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MySelfDebugClick(this));

        // 首次进入时在整个窗口上盖一层转游引导
        TransFormGuide guideHelper = TransFormGuide.getInstance();
        // The preference defaults to true, so the guide appears until some other code stores false
        // under this key.
        if (AppPrefs.INSTANCE.preferences.getBoolean("show_trans_form_mine_guide", true) && tvTransForm != null) {
            // Inflated with a null root because addView on the decor view supplies the layout
            // params.
            guideView = View.inflate(activity, R.layout.view_guide_mine_trans_form, null);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // A clickable overlay consumes touches, so nothing under the guide reacts while it is
            // shown.
            guideView.setClickable(true);
            // Adding to the decor view covers the whole window, status bar included; onShownChanged
            // hides it while another tab is shown.
            decorView.addView(guideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Posted from a post: the first runs after MineSelfLayoutRunnable (posted earlier), and
            // the second after the layout pass that its new margins ask for, so the guide reads
            // where tvTransForm finally sits.
            final Runnable guide = new TransFormTipsGuide(guideHelper, guideView, tvTransForm, decorView);
            tvTransForm.post(new Runnable() {
                @Override
                public void run() {
                    tvTransForm.post(guide);
                }
            });
        }
    }

    /**
     * 加载头像
     */
    public final void loadAvatar(String url) {
        // A grey oval shows while the image loads, and the default user image shows if the load
        // fails. CircleCrop makes both the loaded avatar and the result round.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());
        // The style suffix is passed to ImageLoader along with the URL to build the Glide model.
        GlideUrl glideUrl = ImageLoader.toImageSource(url, "?x-oss-process=style/square_middle");
        Glide.with(activity).load(glideUrl).apply(options).into(ivAvatar);
    }

    // 显示金币、平台币和代金券数量
    public final void updateUserInfo(BeanUser user) {
        // A null user shows zero for gold, platform coins and coupons, and leaves the SVIP card
        // untouched. refreshLoginViews has already set that card before it calls this method.
        if (user == null) {
            tvGoldNum.setText("0");
            tvPtbNum.setText("0");
            tvCouponSum.setText("0");
        } else {
            tvGoldNum.setText(String.valueOf(user.getGold()));
            tvPtbNum.setText(String.valueOf(user.getPtb()));
            tvCouponSum.setText(String.valueOf(user.getCoupon()));
            // refreshLoginViews has also run updateSvipStatus for this user, so on that path the
            // card is drawn twice with the same result.
            updateSvipStatus(user);
            user.getClockedIn();
        }
        // Runs in both branches, so the clock-in icon is always reset to the same image.
        ivClockIn.setImageResource(R.mipmap.my_self_clock_in);
    }

    /**
     * 刷新用户信息
     */
    public final void refreshLoginViews() {
        // The visibility flag is read once and applies to both the customer-service and
        // platform-intro entries below.
        boolean appHide = AppConfig.hidesCustomerService(activity);

        // This branch only hides the service entry; when appHide is false, its visibility is left
        // as it was.
        if (appHide) {
            tvConnectService.setVisibility(View.INVISIBLE);
        }
        // The intro entry is visible only when the app is not hiding these entries and
        // platformIntroUrl is non-empty. A null or "" URL hides it.
        tvPlatFormIntroduce.setVisibility(appHide ? View.INVISIBLE
                : (TextUtils.isEmpty(ConfigManager.INSTANCE.platformIntroUrl) ? View.INVISIBLE : View.VISIBLE));

        BeanUser user = UserManager.INSTANCE.getUser();

        // The visitor tag shows only when all three hold: the config flag is on, a user exists,
        // and that user is a visitor. Any other combination uses GONE, which frees its space.
        ivVisitorTag.setVisibility(ConfigManager.INSTANCE.showVisitorTag && user != null ? (user.getIsVisitor() ? View.VISIBLE : View.GONE) : View.GONE);
        if (user == null) {// 未登录
            // With no user, loadAvatar gets null, so the placeholder/error drawables decide what
            // is shown.
            loadAvatar(null);

            redPoint.setVisibility(View.GONE);
            tvNickname.setText("登录/注册");
        } else {
            redPoint.setVisibility(ConfigManager.INSTANCE.showRedPoint ? View.VISIBLE : View.GONE);

            String avatar = user.getAvatar();

            loadAvatar(avatar);

            String nickname = user.getNickname();
            // Only an exactly empty nickname is replaced by the edit prompt; a null nickname is
            // passed to setText unchanged.
            if ("".equals(nickname)) {
                nickname = "[点击修改昵称]";
            }

            tvNickname.setText(nickname);
        }

        // Called for both branches; a null user draws the non-SVIP card.
        updateSvipStatus(user);

        redMessagePoint.setVisibility(ConfigManager.INSTANCE.hasUnreadMessage ? View.VISIBLE : View.GONE);

        expIcon.setData(activity, user);
        richIcon.setData(activity, user);

        // The login tip and the exp/rich row plus the status row are opposites: a logged-out user
        // sees only the tip.
        tvLoginTips.setVisibility(user == null ? View.VISIBLE : View.GONE);
        llExpAndRich.setVisibility(user == null ? View.GONE : View.VISIBLE);
        llLoginStatus.setVisibility(user == null ? View.GONE : View.VISIBLE);


        if (user != null) {
            String username = user.getUsername();
            String mobile = user.getMobile();
            int authStatus = user.getAuthStatus();
            // The label is kept even without a name: "abc" gives "账号：abc", while null or "" gives
            // just "账号：".
            String userNameStr = "账号：";

            if (!TextUtils.isEmpty(username)) {
                userNameStr = userNameStr + username;
            }
            tvUsername.setText(userNameStr);

            // Shows only whether a mobile is bound, never the number itself.
            tvUserMobile.setText(TextUtils.isEmpty(mobile) ? "手机：未绑定" : "手机：已绑定");

            String authStatusStr = "实名认证：";
            // default sits directly above case 0 and falls through into it, so any code other than
            // 1–3 (for example 5 or -1) shows "未认证".
            switch (authStatus) {
                default:
                case 0:
                    authStatusStr += "未认证";
                    break;
                case 1:
                    authStatusStr += "审核中";
                    break;
                case 2:
                    authStatusStr += "已认证";
                    break;
                case 3:
                    authStatusStr += "认证失败";
                    break;
            }
            tvUserCertificationStatus.setText(authStatusStr);
        }
        // Runs last, so balances and the clock-in icon are refreshed after the login-dependent
        // views.
        updateUserInfo(user);
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        // Runs the base class handling before this tab's own visibility work.
        super.onShownChanged(shown, firstShown);
        // 转游引导只盖在“我的”页上
        if (guideView != null) {
            // The overlay is attached to the window, not to this fragment's views, so it must be
            // hidden by hand when another tab is shown.
            guideView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        if (shown) {
            // The debug button requires both a logged-in user and a debug account; otherwise it is
            // GONE.
            btnDebug.setVisibility(UserManager.INSTANCE.isLoggedIn() && UserManager.INSTANCE.isDebugAccount() ? View.VISIBLE : View.GONE);

            layoutCoupon.setVisibility(ConfigManager.INSTANCE.couponEnabled ? View.VISIBLE : View.GONE);

            // Draws from the cached user right away, so the screen is filled before the network
            // reply below arrives.
            refreshLoginViews();

            if (UserManager.INSTANCE.isLoggedIn()) {
                // Only logged-in users trigger a request; MySelfUserCallback receives the reply.
                MainApi.instance.getUserInfo(true, activity, new MySelfUserCallback(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment contributes to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the view; binding must follow it, because ButterKnife looks up
        // the IDs inside that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 设置svip动作图标
     */
    public final void setSvipActionIcon(boolean isSvip) {
        // Picks the black arrow for SVIP members and the white one otherwise, matching the button
        // styles set in updateSvipStatus.
        Drawable drawable = getResources().getDrawable(
                isSvip ? R.mipmap.my_self_back_black : R.mipmap.my_self_back_white);
        tvOpenSvipAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // Converts the 5 dp gap between text and arrow into pixels for the current screen density.
        tvOpenSvipAction.setCompoundDrawablePadding(ViewUtils.dp2px(5.0F));
    }


    // 更新svip状态
    public final void updateSvipStatus(BeanUser user) {
        // A null user counts as non-SVIP, so the else branch also serves as the logged-out look.
        boolean isSvip = user != null && user.getIsSvip();
        if (isSvip) {
            rlSvipLayout.setBackgroundResource(R.mipmap.myself_svip_bg_able);
            ivSvipIcon.setImageResource(R.mipmap.my_self_svip_icon_able);
            // Builds the expiry line from getSvipTime, formatted by DateUtils as year-month-day
            // after the "有效期至: " prefix.
            tvSvipTips.setText(new StringBuilder("有效期至: ").append(DateUtils.format(user.getSvipTime(), "yyyy-MM-dd")).toString());
            // The colour literals are ARGB with full alpha (0xff), so the text is opaque.
            tvSvipTips.setTextColor(0xffb5b5b5);
            tvOpenSvipAction.setBackgroundResource(R.drawable.shape_my_self_able);
            tvOpenSvipAction.setText("查看会员特权");
            tvOpenSvipAction.setTextColor(0xff4b4b4b);
        } else {
            rlSvipLayout.setBackgroundResource(R.mipmap.myself_svip_bg_disable);
            ivSvipIcon.setImageResource(R.mipmap.my_self_svip_icon_disable);
            tvSvipTips.setText("限时赠送等额平台币");
            tvSvipTips.setTextColor(0xff777777);
            tvOpenSvipAction.setBackgroundResource(R.drawable.shape_my_self_disable);
            tvOpenSvipAction.setText("立即开通");
            tvOpenSvipAction.setTextColor(0xffffffff);
        }
        // Runs after both branches so the arrow icon always matches the SVIP state just drawn.
        setSvipActionIcon(isSvip);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class tears down the view, releasing the references bound in
        // onCreateView.
        unbinder.unbind();
    }

}
