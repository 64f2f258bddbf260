/*
 * Renders coupon rows in two modes set by isAvailable: owned coupons that can be used, or offered
 * coupons that can be claimed. status chooses between the normal look and two greyed looks. bind
 * sets colors and badges from status and coupon type, sizes the amount text by its digits and the
 * screen font scale, fills the text fields for the mode, and wires the action button. A button tap
 * checks login first. It then either opens the coupon's game or requests the coupon through
 * receiveCoupon.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.SvipTipDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.DateUtils;
import lib.common.core.util.ImmersiveUtils;
import lib.util.ToastUtils;

import common.util.StringUtils;

import app.gamebox.callback.CouponTakeHandler;
import app.net.AppConfig;
import app.net.MainApi;
import app.core.UserManager;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CouponAdapter extends HMBaseAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon> {

    /**
     * Fixed per adapter at construction. 0 uses the active look with a working button. 1 and 2 use
     * the disabled background with the button hidden, and 2 also shows the used mark. Any other
     * value skips all styling.
     */
    public int status;
    public boolean isAvailable; // 是可用的优惠券，而不是待领取的。另一种是false

    public CouponAdapter(Activity activity, int status) {
        super(activity);
        this.status = status;
        // Starts in the usable mode; setIsAvailable(false) switches later binds to the claim mode.
        isAvailable = true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflateItemView(parent, R.layout.item_coupon_common));
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public class Holder extends HMBaseViewHolder {

        @BindView(R.id.llSvipLayout)
        public LinearLayout llSvipLayout;
        @BindView(R.id.ivFirstReceiveCoupon)
        public ImageView ivFirstReceiveCoupon;
        @BindView(R.id.ivSvip)
        public ImageView ivSvip;
        @BindView(R.id.ivCouponUsed)
        public ImageView ivCouponUsed;
        @BindView(R.id.tvMoney)
        public TextView tvMoney;
        @BindView(R.id.tvYuan)
        public TextView tvYuan;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvReachMoney)
        public TextView tvReachMoney;
        @BindView(R.id.tvPeriod)
        public TextView tvPeriod;
        @BindView(R.id.btnAction)
        public RadiusTextView btnAction;
        @BindView(R.id.rlCouponLayout)
        public RelativeLayout rlCouponLayout;
        @BindView(R.id.tvRemark)
        public TextView tvRemark;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            JBeanAllCoupon.DataBean.BeanAllCoupon beanAllCoupon = getItem(position);
            // A null item leaves the row as it was last bound.
            if (beanAllCoupon == null) return;

            switch (status){
                case 0:
                    // 待领取且为svip专属时显示
                    llSvipLayout.setVisibility(!isAvailable && beanAllCoupon.getType() == 1 ? View.VISIBLE: View.GONE);
                    btnAction.setVisibility(View.VISIBLE);
                    // Coupon type picks the style. 0 is the plain coupon. 1 is the svip coupon,
                    // with its badge and brown tones. 2 only shows the first-receive badge and
                    // sets no background or text colors.
                    switch (beanAllCoupon.getType()){
                        case 0:
                            btnAction.setBackgroundColor(0xFFFCBE00);
                            rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_enable_top);
                            ivSvip.setVisibility(View.INVISIBLE);
                            ivFirstReceiveCoupon.setVisibility(View.INVISIBLE);
                            ivCouponUsed.setVisibility(View.INVISIBLE);
                            tvMoney.setTextColor(0xFFFFEEEE);
                            tvYuan.setTextColor(0xFFFFEEEE);
                            tvTitle.setTextColor(0xFFFFFFFF);
                            tvReachMoney.setTextColor(0xFFFFE9DB);
                            tvPeriod.setTextColor(0xFFFFE9DB);
                            tvRemark.setTextColor(0xFF666666);
                            break;
                        case 1:
                            btnAction.setBackgroundColor(0xFF754B19);
                            ivSvip.setVisibility(View.VISIBLE);
                            ivFirstReceiveCoupon.setVisibility(View.INVISIBLE);
                            ivCouponUsed.setVisibility(View.INVISIBLE);
                            rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_svip_top);
                            tvMoney.setTextColor(0xFF754B19);
                            tvYuan.setTextColor(0xFF876133);
                            tvTitle.setTextColor(0xFF754B19);
                            tvReachMoney.setTextColor(0xFF876133);
                            tvPeriod.setTextColor(0xFF876133);
                            tvRemark.setTextColor(0xFF666666);
                            break;
                        case 2:
                            ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                            ivSvip.setVisibility(View.INVISIBLE);
                            ivCouponUsed.setVisibility(View.INVISIBLE);
                            break;
                    }

                    // Because this runs after the type switch, the grey of an already taken coupon
                    // replaces the button color set above.
                    if (isAvailable) { // 使用
                        btnAction.setText("去使用");
                        btnAction.setEnabled(true);
                    } else { // 领取
                        // 已领取
                        if (beanAllCoupon.isTakeStatus()) {
                            btnAction.setEnabled(false);
                            btnAction.setBackgroundColor(0xFFBFBFBF);
                            btnAction.setText("已领取");
                        } else {
                            btnAction.setText("领取");
                            btnAction.setEnabled(true);
                        }
                    }
                    break;
                case 1:
                    // Status 1 and 2 differ only in ivCouponUsed. Both hide the button with
                    // INVISIBLE, not GONE, so it still takes its place in the layout.
                    btnAction.setVisibility(View.INVISIBLE);
                    ivSvip.setVisibility(View.INVISIBLE);
                    ivCouponUsed.setVisibility(View.INVISIBLE);
                    rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_disable_top);
                    tvMoney.setTextColor(0xFFF7F7F7);
                    tvYuan.setTextColor(0xFFF7F7F7);
                    tvTitle.setTextColor(0xFFFFFFFF);
                    tvReachMoney.setTextColor(0xFFF8F8F8);
                    tvPeriod.setTextColor(0xFFF8F8F8);
                    tvRemark.setTextColor(0xFF666666);
                    break;
                case 2:
                    btnAction.setVisibility(View.INVISIBLE);
                    ivSvip.setVisibility(View.INVISIBLE);
                    ivCouponUsed.setVisibility(View.VISIBLE);
                    rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_disable_top);
                    tvMoney.setTextColor(0xFFF7F7F7);
                    tvYuan.setTextColor(0xFFF7F7F7);
                    tvTitle.setTextColor(0xFFFFFFFF);
                    tvReachMoney.setTextColor(0xFFF8F8F8);
                    tvPeriod.setTextColor(0xFFF8F8F8);
                    tvRemark.setTextColor(0xFF666666);
                    break;
            }
            // The amount is cut to a whole number, so 9.9 shows as 9. The size shrinks as digits
            // grow: 50 gives 40, 500 gives 35, 1500 gives 30, 12000 gives 25.
            final int len = (int) beanAllCoupon.getMoney();
            int textSize;
            if (len >= 10000) { // 5位数
                textSize = 25;
            } else if (len >= 1000) { // 4位数
                textSize = 30;
            } else if (len > 100) { // 3位数
                textSize = 35;
            } else { // 2位数以下
                textSize = 40;
            }
            float fontScale = activity.getResources().getDisplayMetrics().scaledDensity;
            // Only font scales above 3.5 reduce the size, by 6 per unit above 3.5. The compound
            // assignment casts back to int, so a scaledDensity of 3.75 takes 30 to 28.5 and then
            // to 28.
            if (fontScale > 3.5) {
                textSize -= (fontScale - 3.5) * 6;
            }
            // setTextSize with a single argument uses sp units, so the user's font scale applies
            // again on top of this value.
            tvMoney.setTextSize(textSize);
            tvMoney.setText(String.valueOf(len));
            tvRemark.setText(beanAllCoupon.getRemark());

            // In usable mode, the period line shows both dates as yyyy.MM.dd joined by a dash, and
            // the title comes from the coupon. In claim mode, the spending threshold moves into
            // the title, tvReachMoney shows the validity in days, and the period line is hidden.
            if (isAvailable) {
                long createTime = beanAllCoupon.getCreateTime();
                long expireTime = beanAllCoupon.getExpireTime();
                String startDate = DateUtils.format(createTime, "yyyy.MM.dd");
                String endDate = DateUtils.format(expireTime, "yyyy.MM.dd");
                tvPeriod.setText(startDate + "-" + endDate);
                tvReachMoney.setText(StringUtils.newBuilder("满").append(beanAllCoupon.getReachMoney()).append("元可用").toString());
                tvTitle.setText(beanAllCoupon.getTitle());
                tvPeriod.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setText(StringUtils.newBuilder("满").append(beanAllCoupon.getReachMoney()).append("元可用").toString());
                tvReachMoney.setText(StringUtils.newBuilder("有效期:").append(beanAllCoupon.getPeriod()).append("天").toString());
                tvPeriod.setVisibility(View.GONE);
            }

            // 按钮点击
            RxView.clicks(btnAction)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (isClickTooFast() || beanAllCoupon == null) return;

                            // Every action needs a logged-in user; otherwise the login screen
                            // opens for a result and nothing else happens on this tap.
                            if (!UserManager.INSTANCE.isLoggedIn()) {
                                LoginActivity.startForResult(activity);
                                return;
                            }

                            if (isAvailable) { // 使用
                                String packageName = beanAllCoupon.getPackageName();
                                // An empty package name leaves only a toast saying the coupon
                                // works on any game recharge, with no launch or page.
                                if (TextUtils.isEmpty(packageName)) {
                                    ToastUtils.show(activity, "任意星游游戏充值可用");
                                    return;
                                }
                                // An installed game is launched directly. Otherwise a BeanGame
                                // holding only the package name and the game id, turned into a
                                // string, is built to open the detail page.
                                if (ImmersiveUtils.isInstalled(activity, packageName)) { // 启动APP
                                    AppConfig.launchApp(activity, packageName);
                                    return;
                                }
                                // 跳转到游戏详情
                                BeanGame game = new BeanGame();
                                game.setPackageName(packageName);
                                game.setId(beanAllCoupon.getGameId() + "");
                                GameDetailActivity.start(activity, game);
                            } else {// 领取
                                // A type 1 (svip) coupon claimed by a user who is not svip opens a
                                // dialog with the coupon amount instead of sending a request;
                                // every other claim goes to receiveCoupon.
                                if(beanAllCoupon.getType() == 1 && !UserManager.INSTANCE.getUser().getIsSvip()){
                                    new SvipTipDialog(activity).setAmoubnt(beanAllCoupon.getMoney()).show();
                                }else{
                                    receiveCoupon(CouponAdapter.this, beanAllCoupon);
                                }
                            }
                        }
                    });
        }
    }

    //优惠券领取
    public static void receiveCoupon(CouponAdapter adapter, JBeanAllCoupon.DataBean.BeanAllCoupon beanAllCoupon){
        // The loading indicator is shown before the request starts. The coupon id goes out as a
        // string, together with a CouponTakeHandler built from the adapter and the coupon.
        ViewUtils.showLoading(adapter.activity, "请稍等……");
        MainApi.instance.takeCoupon(adapter.activity, String.valueOf(beanAllCoupon.getId()), new CouponTakeHandler(adapter, beanAllCoupon));
    }

}
