/*
 * Builds the account page of the app: nickname, avatar, visitor tag, SVIP panel, gold,
 * platform-coin and coupon counts, the clock-in button and a set of entry rows, each row opened by
 * its own listener class that is handed this fragment. initView sizes a few views and wires the
 * refresh gesture and throttled clicks once. Each time the page is shown, onShownChanged sets the
 * debug and coupon visibility and redraws everything from UserManager and ConfigManager through
 * refreshViews. refreshViews in turn feeds updateSvipView and updateAssetNumbers, which calls
 * updateClockInButton, and after that the page requests fresh data from MainApi. The static
 * helpers at the end give the listener and callback classes the host activity, the view-created
 * flag and a way to push new user data back in.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.SettingItem;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;

import lib.common.base.util.DateUtils;

import app.net.MainApi;
import app.core.ConfigManager;
import app.core.UserManager;
import app.ui.clicks.MineGoldTableClickListener;
import app.ui.clicks.MineInviteFriendsClickListener;
import app.ui.clicks.MineMyGameClickListener;
import app.ui.clicks.MineTopActionLayoutRunnable;
import app.ui.clicks.MineGiftTabClickListener;
import app.ui.clicks.MineIntroVideoClickListener;
import app.ui.clicks.MineServiceWebClickListener;
import app.ui.clicks.MineServiceCenterClickListener;
import app.ui.clicks.MineDebugListener;
import app.ui.clicks.MineUserCallback;
import app.ui.clicks.MineBalanceCallback;
import app.ui.clicks.MineListHeightAdjuster;
import app.ui.clicks.MineRefreshListener;
import app.ui.clicks.OpenClockInListener;
import app.ui.clicks.OpenMessageCenterListener;
import app.ui.clicks.OpenSettingsListener;
import app.ui.clicks.MineProfileClick;
import app.ui.clicks.MineAccountSafeClick;
import app.ui.clicks.MineWebPageClick;
import app.ui.clicks.MineAgreementClick;
import app.ui.clicks.MineWebLinkClick;
import app.ui.clicks.MineCoinDetailClick;
import app.ui.clicks.MineCouponClick;
import app.ui.clicks.MinePlatformCoinClick;
import app.ui.clicks.MineHelpPageClick;
import app.ui.clicks.MineWelfareClick;
import app.comment.LoginAuthManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The activity and viewCreated fields used below are inherited from BaseFragment, since this class
 * does not declare them.
 */
public class MainMineFragment extends BaseFragment {

    /**
     * Views are injected by ButterKnife from the ids in fragment_main_mine; being public, they can
     * be read from classes in other packages.
     */
    @BindView(R.id.empty)
    public View empty;
    @BindView(R.id.layoutTopAction)
    public RelativeLayout layoutTopAction;
    @BindView(R.id.ivMessageCenter)
    public ImageView ivMessageCenter;
    @BindView(R.id.redMessagePoint)
    public View redMessagePoint;
    @BindView(R.id.ivSetting)
    public ImageView ivSetting;
    /**
     * Pull-to-refresh is handled by MineRefreshListener, set in initView.
     */
    @BindView(R.id.refreshLayout)
    public HMSwipeRefreshLayout refreshLayout;
    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.redPoint)
    public View redPoint;
    @BindView(R.id.tvNickname)
    public TextView tvNickname;
    @BindView(R.id.btnClockIn)
    public TextView btnClockIn;
    @BindView(R.id.ivVisitorTag)
    public ImageView ivVisitorTag;
    @BindView(R.id.llUserItemLayout)
    public LinearLayout llUserItemLayout;
    @BindView(R.id.tvSvipMark)
    public TextView tvSvipMark;
    @BindView(R.id.llSvip)
    public LinearLayout llSvip;
    @BindView(R.id.tvLoginTips)
    public TextView tvLoginTips;
    @BindView(R.id.llLimitWelfare)
    public LinearLayout llLimitWelfare;
    @BindView(R.id.llGoldBigWheel)
    public LinearLayout llGoldBigWheel;
    @BindView(R.id.ivSvip)
    public ImageView ivSvip;
    @BindView(R.id.ivSvipIcon)
    public ImageView ivSvipIcon;
    @BindView(R.id.tvSvipTips)
    public TextView tvSvipTips;
    @BindView(R.id.llExpAndRich)
    public LinearLayout llExpAndRich;
    @BindView(R.id.layoutGold)
    public LinearLayout layoutGold;
    @BindView(R.id.tvGoldNum)
    public TextView tvGoldNum;
    @BindView(R.id.layoutPtb)
    public LinearLayout layoutPtb;
    @BindView(R.id.tvPtbNum)
    public TextView tvPtbNum;
    @BindView(R.id.layoutCoupon)
    public LinearLayout layoutCoupon;
    @BindView(R.id.tvCouponSum)
    public TextView tvCouponSum;
    @BindView(R.id.layoutSvip)
    public LinearLayout layoutSvip;
    @BindView(R.id.llExpIcon)
    public LinearLayout llExpIcon;
    /**
     * Filled by setData in refreshViews, which passes a null user when nobody is logged in.
     */
    @BindView(R.id.expIcon)
    public ExpIcon expIcon;
    @BindView(R.id.llRichIcon)
    public LinearLayout llRichIcon;
    @BindView(R.id.richIcon)
    public RichIcon richIcon;
    @BindView(R.id.itemFeedback)
    public SettingItem itemFeedback;
    @BindView(R.id.ivInviteFriend)
    public ImageView ivInviteFriend;
    @BindView(R.id.itemMyGame)
    public SettingItem itemMyGame;
    @BindView(R.id.itemMyGift)
    public SettingItem itemMyGift;
    @BindView(R.id.itemPlatFormIntroduce)
    public SettingItem itemPlatFormIntroduce;
    @BindView(R.id.itemService)
    public SettingItem itemService;
    /**
     * Visible only while a logged-in debug account views the page; onShownChanged re-decides this
     * on every show.
     */
    @BindView(R.id.btnDebug)
    public TextView btnDebug;

    /**
     * The flag is stored in the fragment arguments under the key "trans_status_bar", so it
     * survives the fragment being recreated by the system.
     */
    public static MainMineFragment newInstance(boolean transStatusBar) {
        MainMineFragment fragment = new MainMineFragment();
        Bundle b = new Bundle();
        b.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public void initView(View root, ViewGroup container, Bundle savedInstanceState) {
        // Caps the nickname at 40% of the screen width; on a 1080 px wide screen that is 1080 /
        // 2.5 = 432 px, and the cast drops any fraction.
        tvNickname.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels / 2.5));
        // Starts with the grey badge; updateSvipView swaps in an orange one for SVIP users on the
        // next refresh.
        tvSvipMark.setBackgroundDrawable(createRoundBackground(getResources().getColor(
                R.color.gray160)));

        // The top action layout is adjusted only on API 19 and above; the work is posted so it
        // runs later on the UI thread rather than inside initView.
        if (Build.VERSION.SDK_INT >= 19) {
            layoutTopAction.post(new MineTopActionLayoutRunnable(this));
        }
        // Also posted, so the height adjustment happens after initView returns and the view has
        // been queued for layout.
        empty.post(new MineListHeightAdjuster(this));

        refreshLayout.setOnRefreshListener(new MineRefreshListener(this));

        // Every click target goes through bindClick, so all of them share the same one-second
        // throttle.
        bindClick(btnClockIn, new OpenClockInListener(this));
        bindClick(ivMessageCenter, new OpenMessageCenterListener(this));
        bindClick(ivSetting, new OpenSettingsListener(this));
        bindClick(llUserItemLayout, new MineProfileClick(this));
        bindClick(ivVisitorTag, new MineAccountSafeClick(this));
        bindClick(llSvip, new MineWebPageClick(this));
        bindClick(llExpIcon, new MineAgreementClick(this));
        bindClick(llRichIcon, new MineWebLinkClick(this));
        bindClick(layoutGold, new MineCoinDetailClick(this));
        bindClick(layoutCoupon, new MineCouponClick(this));
        bindClick(layoutPtb, new MinePlatformCoinClick(this));
        bindClick(layoutSvip, new MineHelpPageClick(this));
        bindClick(llLimitWelfare, new MineWelfareClick(this));
        bindClick(llGoldBigWheel, new MineGoldTableClickListener(this));
        bindClick(ivInviteFriend, new MineInviteFriendsClickListener(this));
        bindClick(itemMyGame, new MineMyGameClickListener(this));
        bindClick(itemMyGift, new MineGiftTabClickListener(this));
        bindClick(itemPlatFormIntroduce, new MineIntroVideoClickListener(this));
        bindClick(itemFeedback, new MineServiceWebClickListener(this));
        bindClick(itemService, new MineServiceCenterClickListener(this));
        bindClick(btnDebug, new MineDebugListener(this));
    }

    // Clicks are throttled so that a listener fires at most once per second.
    private void bindClick(View view, Consumer<Object> listener) {
        // throttleFirst lets the first click in each window through and drops the rest; taps at 0,
        // 300 and 1200 ms reach the listener at 0 and 1200 only.
        RxView.clicks(view)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(listener);
    }

    /**
     * A new drawable is built on each call, so no two views share one paint colour.
     */
    public final ShapeDrawable createRoundBackground(int bgColor) {
        int radius = ViewUtils.dpToPx(2.0f);
        // The eight values are the x and y radii of the four corners, all set to 2 dp; the null
        // inset and inner radii give a solid filled shape.
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius,
                radius, radius, radius, radius, radius, radius}, null, null));
        drawable.getPaint().setColor(bgColor);
        return drawable;
    }

    @Override
    public void initData() {

    }

    /**
     * clockedIn chooses both the label and the left icon, grey when already signed in today and
     * yellow otherwise.
     */
    public final void updateClockInButton(boolean clockedIn) {
        btnClockIn.setText(clockedIn ? "明日 +10金币" : "签到得金币");
        Drawable drawable = getResources().getDrawable(clockedIn ? R.mipmap.clock_in_grey : R
                .mipmap.clock_in_yellow);
        // The icon is placed on the left at its own intrinsic size, with 5 dp between it and the
        // text.
        btnClockIn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        btnClockIn.setCompoundDrawablePadding(ViewUtils.dpToPx(5.0f));
    }

    /**
     * Asks MainApi for the full user record; the reply is handled by MineUserCallback, which
     * receives this fragment.
     */
    public static void loadUserInfo(MainMineFragment fragment) {
        MainApi.instance.getUserInfo(true, fragment.activity, new MineUserCallback(fragment));
    }

    /**
     * A null user means logged out: the three counters fall back to "0", the SVIP badge is
     * deselected and the button shows the not-signed-in state.
     */
    public final void updateAssetNumbers(BeanUser user) {
        if (user == null) {
            tvGoldNum.setText("0");
            tvPtbNum.setText("0");
            tvCouponSum.setText("0");
            tvSvipMark.setSelected(false);
            updateClockInButton(false);
        } else {
            // Counts are shown as plain numbers; for a user with 1500 gold the text is "1500".
            tvGoldNum.setText(String.valueOf(user.getGold()));
            tvPtbNum.setText(String.valueOf(user.getPtb()));
            tvCouponSum.setText(String.valueOf(user.getCoupon()));
            updateSvipView(user);
            updateClockInButton(user.getClockedIn());
        }
    }

    /**
     * The default tip text is kept both for non-SVIP users and for SVIP users whose svipTime is
     * not above zero.
     */
    public final void updateSvipView(BeanUser user) {
        String noSvip = "立返平台币·超级签到奖励·小号高额回收";
        if (user != null && user.getIsSvip()) {
            tvSvipMark.setBackgroundDrawable(createRoundBackground(getResources().getColor(R
                    .color.orange_pressed)));
            layoutSvip.setBackgroundResource(R.mipmap.tab_mine_svip_bg);
            ivSvip.setImageResource(R.mipmap.svip_text);
            ivSvipIcon.setImageResource(R.mipmap.svip_icon);
            ivSvipIcon.setVisibility(View.VISIBLE);
            tvSvipTips.setTextColor(getResources().getColor(R.color.svip_yellow));

            // Only a positive svipTime replaces the tip with the expiry date, formatted as
            // year-month-day and followed by a fixed note.
            if (user.getSvipTime() > 0L) {
                noSvip = new StringBuilder("会员有效期: ")
                        .append(DateUtils.format(user.getSvipTime(), "yyyy-MM-dd"))
                        .append(" (购买后有效期顺延)").toString();
            }
        } else {
            // Both a null user and a non-SVIP user land here and get the grey badge, background,
            // image and tip colour, and the SVIP icon is removed from layout.
            tvSvipMark.setBackgroundDrawable(createRoundBackground(getResources().getColor(R
                    .color.gray160)));
            layoutSvip.setBackgroundResource(R.drawable.svip_grey);
            ivSvip.setImageResource(R.mipmap.svip_open_grey);
            ivSvipIcon.setVisibility(View.GONE);
            tvSvipTips.setTextColor(getResources().getColor(R.color.svip_text_color_grey));
        }
        tvSvipTips.setText(noSvip);
    }

    /**
     * Reads the current user from UserManager each time; a null user is treated as logged out
     * throughout.
     */
    public final void refreshViews() {
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing intro URL
        // hides the row too.
        itemPlatFormIntroduce.setVisibility(TextUtils.isEmpty(ConfigManager.INSTANCE
                .platformIntroUrl) ? View.GONE : View.VISIBLE);

        BeanUser user = UserManager.INSTANCE.getUser();
        // The visitor tag needs the config switch, a logged-in user and that user's visitor flag;
        // any missing condition hides it.
        if (ConfigManager.INSTANCE.showVisitorTag && user != null) {
            ivVisitorTag.setVisibility(user.getIsVisitor() ? View.VISIBLE : View.GONE);
        } else {
            ivVisitorTag.setVisibility(View.GONE);
        }

        if (user != null) {
            tvSvipMark.setVisibility(View.VISIBLE);
            redPoint.setVisibility(ConfigManager.INSTANCE.showRedPoint ? View.VISIBLE : View.GONE);

            loadAvatar(user.getAvatar());

            String nickname = user.getNickname();
            // Only an exactly empty nickname gets the edit prompt; a null nickname is passed to
            // setText as it is.
            String showNickname = "".equals(nickname) ? "[点击修改昵称]" : nickname;
            tvNickname.setText(showNickname);
        } else {
            // A null avatar still goes through loadAvatar, so the image view is reset rather than
            // left with the previous user's picture.
            loadAvatar(null);
            redPoint.setVisibility(View.GONE);
            tvNickname.setText("登录/注册");

            tvSvipMark.setVisibility(View.GONE);
        }
        updateSvipView(user);

        redMessagePoint.setVisibility(ConfigManager.INSTANCE.hasUnreadMessage ? View.VISIBLE :
                View.GONE);
        expIcon.setData(activity, user);
        richIcon.setData(activity, user);

        // The login tips and the exp/rich row are mutually exclusive: exactly one of them is
        // visible for any user value.
        tvLoginTips.setVisibility(user == null ? View.VISIBLE : View.GONE);
        llExpAndRich.setVisibility(user == null ? View.GONE : View.VISIBLE);

        // Runs last, so the counters and clock-in button reflect the same user read at the top of
        // this method.
        updateAssetNumbers(user);
    }

    public final void loadAvatar(String avatar) {
        // A grey oval shows while loading, the default user image on failure, and the result is
        // cropped to a circle.
        RequestOptions options = ((RequestOptions) new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default))
                .transform(new CircleCrop());
        // The avatar string is combined with a fixed style query by ImageLoader.toImageSource to
        // build the request source.
        GlideUrl source = ImageLoader.toImageSource(avatar, "?x-oss-process=style/square_middle");
        Glide.with(activity).load(source).apply(options).into(ivAvatar);
    }

    /**
     * Returns the login state either way; when logged out with gotoLogin set, the login screen is
     * also started for a result, yet the method still returns false, so callers must stop on
     * false.
     */
    public static boolean checkLogin(MainMineFragment fragment, boolean gotoLogin) {
        boolean isLogin = UserManager.INSTANCE.isLoggedIn();
        if (!isLogin && gotoLogin) {
            LoginActivity.startForResult(fragment.activity);
        }
        return isLogin;
    }

    /**
     * True for a null text as well as one of zero length.
     */
    public static boolean isTextEmpty(MainMineFragment fragment, CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean fromPager) {
        super.onShownChanged(isShown, fromPager);
        // Nothing happens when the page is hidden; all work below runs only when it becomes shown.
        if (isShown) {
            if (UserManager.INSTANCE.isLoggedIn() && UserManager.INSTANCE.isDebugAccount()) {
                btnDebug.setVisibility(View.VISIBLE);
            } else {
                btnDebug.setVisibility(View.GONE);
            }

            layoutCoupon.setVisibility(ConfigManager.INSTANCE.couponEnabled ? View.VISIBLE : View
                    .GONE);

            // Drawn from cached state first, so the page shows at once and the network replies
            // update it afterwards.
            refreshViews();

            if (UserManager.INSTANCE.isLoggedIn()) {
                // A show coming from the pager fetches the full user record; any other show
                // refreshes only the balance through MineBalanceCallback.
                if (fromPager) {
                    loadUserInfo(this);
                } else {
                    MainApi.instance.getBalance(activity, new MineBalanceCallback(this));
                }
            } else {
                // When logged out, the page only triggers a pre-login step and fetches no user
                // data.
                LoginAuthManager.getInstance().preLogin(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    // Static helpers used by the page's listener and callback classes.
    public static Activity getContextActivity(MainMineFragment fragment) {
        return fragment.activity;
    }

    public static Activity getHostContext(MainMineFragment fragment) {
        return fragment.activity;
    }

    public static Activity getParentActivity(MainMineFragment fragment) {
        return fragment.activity;
    }

    public static Activity getHostActivity(MainMineFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFragmentActivity(MainMineFragment fragment) {
        return fragment.activity;
    }

    public static Activity getOwnerActivity(MainMineFragment fragment) {
        return fragment.activity;
    }

    /**
     * Forwards to updateAssetNumbers, so passing null resets the counters and clock-in button to
     * the logged-out state.
     */
    public static void refreshUserData(MainMineFragment fragment, BeanUser user) {
        fragment.updateAssetNumbers(user);
    }

    /**
     * This returns the same viewCreated flag as isPageReady.
     */
    public static boolean isPageVisible(MainMineFragment fragment) {
        return fragment.viewCreated;
    }

    /**
     * Exposes the inherited viewCreated flag, letting outside callers tell whether the bound views
     * have been created.
     */
    public static boolean isPageReady(MainMineFragment fragment) {
        return fragment.viewCreated;
    }

}
