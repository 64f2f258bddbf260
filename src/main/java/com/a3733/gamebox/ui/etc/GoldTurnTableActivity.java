/*
 * Shows a gold-coin lucky-draw panel. On creation it sizes the draw button, may show a tips
 * dialog, fills the user header, and requests the dial contents and the user's win history. A tap
 * on a draw button passes a login check and then reaches startRaffle, which requests a raffle,
 * starts the panel spinning and schedules a RaffleStopRunnable once the spin has lasted at least
 * five seconds. freeNum is shared state: both the raffle response and the win-list response
 * overwrite it, and the single-draw button reads it to choose a free or a paid draw. onResume
 * refreshes the header and win list, so the screen updates after a return from login.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.GoldWonAdapter;
import com.a3733.gamebox.bean.BeanGoldDial;
import com.a3733.gamebox.bean.BeanGoldRaffle;
import com.a3733.gamebox.bean.BeanGoldWon;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanGoldDial;
import com.a3733.gamebox.bean.JBeanGoldRaffle;
import com.a3733.gamebox.bean.JBeanGoldWon;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.GoldRewardSwitcher;
import com.a3733.gamebox.widget.dialog.GoldTurnTableTipsDialog;
import com.bumptech.glide.Glide;
import com.mjb.spqsy.R;
import com.turntable.view.LuckyMonkeyPanelView;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;
import lib.util.ToastUtils;

import app.core.UserManager;
import app.core.AppPrefs;
import app.account.ui.GoldTurnTableDataCallback;
import app.account.ui.RaffleStopRunnable;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import app.net.MainApi;
import app.net.HttpCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 转盘
 */
public class GoldTurnTableActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.luckyPanelView)
    public LuckyMonkeyPanelView luckyPanelView;
    /**
     * Raffle type codes sent as the "type" parameter of the raffle request. The single-draw button
     * sends 3 instead of 1 while free spins remain.
     */
    public static final int TYPE_DRAW_ONE = 1;    // 单抽
    public static final int TYPE_DRAW_TEN = 2;    // 10抽
    public static final int TYPE_DRAW_VIDEO = 3;  // 视频免费

    /**
     * Remaining free spins, overwritten by both the raffle response and the win-list response. It
     * picks the single-draw type and the price hint text.
     */
    public int freeNum;


    /**
     * Moment the panel started spinning. The stop is held until five seconds after this time.
     */
    public long startTime;

    @BindView(R.id.flGoodLuckDraw)
    public FrameLayout flGoodLuckDraw;


    @BindView(R.id.ivLuckyDraw)
    public ImageView ivLuckyDraw;

    @BindView(R.id.ivUserAvatar)
    public ImageView ivUserAvatar;

    @BindView(R.id.tvUserNickName)
    public TextView tvUserNickName;

    @BindView(R.id.tvGoldNum)
    public TextView tvGoldNum;

    @BindView(R.id.tvLogin)
    public TextView tvLogin;

    @BindView(R.id.tvGoldWonTips)
    public TextView tvGoldWonTips;

    @BindView(R.id.tvGoldRaffleTips)
    public TextView tvGoldRaffleTips;

    @BindView(R.id.llTenGoodLuckDraw)
    public LinearLayout llTenGoodLuckDraw;

    @BindView(R.id.goldSwitcher)
    public GoldRewardSwitcher goldSwitcher;

    @BindView(R.id.llGoodSwitcher)
    public LinearLayout llGoodSwitcher;

    @BindView(R.id.tvGoldRules)
    public TextView tvGoldRules;

    @BindView(R.id.recyclerView)
    public HMRecyclerView recyclerView;

    public List<BeanGoldDial.DialListBean> dialList = new ArrayList<>();


    /**
     * Created with the activity on the main thread, so the delayed panel stop runs on that thread.
     */
    public Handler handler = new Handler();
    public GoldWonAdapter wonAdapter;

    /**
     * Gold balance returned by the last raffle response.
     */
    public int gold;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_turn_table;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The draw button takes one third of the width left after each side loses 15dp plus
        // 18.5dp. For example, if these come to 30px and 37px on a 1080px screen, the width is
        // (1080 - 134) / 3 = 315px.
        int dpToPx1 = ViewUtils.dpToPx(15);
        int dpToPx2 = ViewUtils.dpToPx(18.5F);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int width = (screenWidth - (dpToPx1 + dpToPx2) * 2) / 3;

        FrameLayout.LayoutParams ivLuckyDrawLayoutParams = (FrameLayout.LayoutParams) ivLuckyDraw.getLayoutParams();
        ivLuckyDrawLayoutParams.width = width;
        ivLuckyDraw.requestLayout();

        // The tips dialog appears each time the screen opens until this preference is set to
        // false. It shows by default.
        if (AppPrefs.INSTANCE.preferences.getBoolean("game_gold_turn_table_show_tips", true)) {
            new GoldTurnTableTipsDialog(self).show();
        }

        refreshUserInfo();
        wonAdapter = new GoldWonAdapter(self);
        recyclerView.setAdapter(wonAdapter);

        // When statusBarDark is set, the back button's top margin grows by the status bar height.
        if (statusBarDark) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
            lp.topMargin += ViewUtils.getStatusBarHeight(getResources());
            ivBack.requestLayout();
        }

        MainApi api = MainApi.instance;
        // The dial contents are requested once here and handed to GoldTurnTableDataCallback
        // together with this activity.
        api.request(self, new GoldTurnTableDataCallback(this), JBeanGoldDial.class,
                api.buildRequest("api/gold_dial/goldDialList", api.buildCommonParams(), !api.encryptDisabled, true));
        loadWonList();

        ivBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvGoldWonTips.setOnClickListener(this);
        flGoodLuckDraw.setOnClickListener(this);
        llTenGoodLuckDraw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that ViewUtils.isFastClick flags are dropped before any login check or request.
        if (ViewUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Both texts only run the login check, which opens the login screen for a logged-out
            // user.
            case R.id.tvLogin:
            case R.id.tvGoldWonTips:
                if (!checkLogin(true)) return;
                break;
            case R.id.flGoodLuckDraw:
                if (!checkLogin(true)) return;
                // With free spins left the request uses the video type (3). With none it uses the
                // paid single draw (1).
                startRaffle(freeNum != 0 ? TYPE_DRAW_VIDEO : TYPE_DRAW_ONE);
                break;
            case R.id.llTenGoodLuckDraw:
                if (!checkLogin(true)) return;
                startRaffle(TYPE_DRAW_TEN);
                break;
        }
    }

    /**
     * Static entry point that lets code holding only the activity trigger startRaffle.
     */
    public static void requestRaffle(GoldTurnTableActivity activity, int type) {
        activity.startRaffle(type);
    }

    /**
     * While the panel is still spinning, a new request is refused with a toast, so one spin
     * matches one raffle call.
     */
    public final void startRaffle(int type) {
        if (luckyPanelView.isGameRunning()) {
            ToastUtils.show(self, "请稍等");
            return;
        }
        ViewUtils.showLoading(self, "请稍等……");
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("type", String.valueOf(type));
        api.request(self, new HttpCallback<JBeanGoldRaffle>() {
            @Override
            public void onSuccess(JBeanGoldRaffle bean) {
                ViewUtils.hideLoading();
                // The panel starts spinning only when the response arrives, not at the tap, and
                // startTime marks that moment.
                if (!luckyPanelView.isGameRunning()) {
                    startTime = System.currentTimeMillis();
                    luckyPanelView.startGame();
                }

                BeanGoldRaffle data = bean.getData();
                if (data != null) {
                    freeNum = data.getFreeNum();
                    updateRaffleTips(GoldTurnTableActivity.this, freeNum);
                    gold = data.getGold();
                    List<BeanGoldRaffle.ListBean> list = data.getList();
                    // When the prize list is null or empty, no stop is scheduled.
                    if (list == null || list.isEmpty()) return;

                    // let the panel spin for at least five seconds before stopping
                    long useTime = System.currentTimeMillis() - startTime;
                    long wait = 0;
                    // Example: if the response arrives 1200 ms after the spin started, the stop
                    // runs 3800 ms later. At 6000 ms it runs at once.
                    if (useTime < 5000) {
                        wait = 5000 - useTime;
                    }
                    // RaffleStopRunnable receives the activity and the list of won prizes.
                    handler.postDelayed(new RaffleStopRunnable(GoldTurnTableActivity.this, list), wait);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the loading dialog closes. The panel is started only in
                // onSuccess, so nothing is spinning here.
                ViewUtils.hideLoading();
            }
        }, JBeanGoldRaffle.class, api.buildRequest("api/gold_dial/raffle", params, !api.encryptDisabled, true));
    }

    /**
     * Returns the current login state. When the user is logged out and toLogin is true, it also
     * opens LoginActivity for a result. Callers return on false, so the tap does nothing else.
     */
    public final boolean checkLogin(boolean toLogin) {
        boolean isLogin = UserManager.INSTANCE.isLoggedIn();
        if (!isLogin && toLogin) {
            LoginActivity.startForResult(self);
        }
        return isLogin;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header and win list reflect a login made in LoginActivity.
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        // Visibility follows isLoggedIn, while the header below follows whether a user record
        // exists. The two checks are independent.
        if (UserManager.INSTANCE.isLoggedIn()) {
            tvLogin.setVisibility(View.GONE);
            tvGoldWonTips.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvGoldWonTips.setText("请先登录...");
            tvGoldWonTips.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        BeanUser user = UserManager.INSTANCE.getUser();
        if (user != null) {
            String avatar = user.getAvatar();
            String nickname = user.getNickname();
            int gold = user.getGold();
            loadAvatar(avatar);
            tvUserNickName.setText(nickname);
            // The balance here comes from the cached user record, not from the gold field set by
            // the raffle response.
            tvGoldNum.setText(gold + " 个");
        } else {
            loadAvatar(null);
            tvUserNickName.setText("您好，请登录");
            tvGoldNum.setText("请登录后查看");
        }
        // loadWonList returns at once for a logged-out user, so this call fetches only after
        // login.
        loadWonList();
    }

    public final void loadWonList() {
        // Logged-out users get no request, and their tips text already asks them to log in.
        if (!UserManager.INSTANCE.isLoggedIn()) return;

        MainApi api = MainApi.instance;
        api.request(self, new HttpCallback<JBeanGoldWon>() {
            @Override
            public void onSuccess(JBeanGoldWon bean) {
                BeanGoldWon data = bean.getData();
                if (data == null) return;
                List<BeanGoldWon.ListBean> list = data.getList();
                // The win-list response also carries the free-spin count, so the price hint stays
                // current even without a raffle.
                freeNum = data.getFreeNum();
                updateRaffleTips(GoldTurnTableActivity.this, freeNum);
                // An empty list shows "暂无获奖记录" in place of the list.
                if (list.size() == 0) {
                    tvGoldWonTips.setVisibility(View.VISIBLE);
                    tvGoldWonTips.setText("暂无获奖记录");
                    recyclerView.setVisibility(View.GONE);
                } else {
                    tvGoldWonTips.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    wonAdapter.addItems(list, true);
                    recyclerView.onOk(list.size() > 0 ? true : false, null);

                    ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
                    int itemHeight = ViewUtils.dpToPx(25);
                    // Height is capped at five 25dp rows. For example, eight records give a
                    // 125dp-tall list that scrolls, and five or fewer wrap their content.
                    if (list.size() > 5) {
                        lp.height = itemHeight * 5;
                    } else {
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    recyclerView.setLayoutParams(lp);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }, JBeanGoldWon.class, api.buildRequest("api/gold_dial/myWonList", api.buildCommonParams(), !api.encryptDisabled, true));
    }

    public static void updateRaffleTips(GoldTurnTableActivity activity, int freeNum) {
        // Zero free spins shows the per-spin cost text. Otherwise the count is shown, for example
        // freeNum 3 gives "(可免费转3次)".
        activity.tvGoldRaffleTips.setText(freeNum == 0 ? "(每次10金币)" : "(可免费转" + freeNum +"次)");
    }

    public final void loadAvatar(String avatar) {
        // The gray oval shows while loading and the default user image on error, both cropped to a
        // circle.
        RequestOptions goptions = new RequestOptions().placeholder(R.drawable.shape_oval_gray).error(R.mipmap.img_user_default).transform(new CircleCrop());
        // The avatar address and a style suffix go through ImageLoader.toImageSource to build the
        // Glide source.
        GlideUrl imageSource = ImageLoader.toImageSource(avatar, "?x-oss-process=style/square_middle");
        Glide.with(self).load(imageSource).apply(goptions).into(ivUserAvatar);
    }
}
