/*
 * Lists coupons in rows built from one item layout, styling each row by coupon type and by whether
 * the user already holds the coupon. The holder's bind reads the item for its position, sets
 * colors, text sizes and texts, then subscribes to clicks on the row's button. Tapping a held
 * coupon launches its game if it is installed and otherwise opens the game's detail screen.
 * Tapping an unheld coupon shows SvipTipDialog for a type-1 coupon when the user lacks the svip
 * flag; otherwise it goes through receiveCoupon, which shows a waiting dialog and sends the take
 * request.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.SvipTipDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.DateUtils;
import lib.common.core.util.ImmersiveUtils;
import lib.util.ToastUtils;

import app.core.UserManager;
import app.gamebox.callback.CouponAllTakeHandler;
import app.net.AppConfig;
import app.net.MainApi;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CouponAllAdapter extends HMBaseAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon> {

    public CouponAllAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout, so viewType is not used.
        return new CouponAllHolder(inflateItemView(parent, R.layout.item_coupon_common));
    }

    /**
     * ButterKnife.bind fills these fields from the ids in the annotations, so they are null until
     * the constructor has run.
     */
    public class CouponAllHolder extends HMBaseViewHolder {

        @BindView(R.id.llSvipLayout)
        public LinearLayout llSvipLayout;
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

        public CouponAllHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            final JBeanAllCoupon.DataBean.BeanAllCoupon item = getItem(position);
            // A null item returns before any view is touched.
            if (item == null) return;

            // Only types 0 and 1 restyle the row. Type 0 hides the svip mark and type 1 shows it,
            // and both hide the used mark. The button background set here is replaced further down
            // by the take-status branch, which runs later.
            switch (item.getType()) {
                case 0:
                    btnAction.setBackgroundColor(0xFFFCBE00);
                    rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_enable_top);
                    ivSvip.setVisibility(View.INVISIBLE);
                    ivCouponUsed.setVisibility(View.INVISIBLE);
                    tvMoney.setTextColor(0XFFFFEEEE);
                    tvYuan.setTextColor(0XFFFFEEEE);
                    tvTitle.setTextColor(0XFFFFFFFF);
                    tvReachMoney.setTextColor(0XFFFFE9DB);
                    tvPeriod.setTextColor(0XFFFFE9DB);
                    tvRemark.setTextColor(0XFF666666);
                    break;
                case 1:
                    btnAction.setBackgroundColor(0XFF754B19);
                    ivSvip.setVisibility(View.VISIBLE);
                    ivCouponUsed.setVisibility(View.INVISIBLE);
                    rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_svip_top);
                    tvMoney.setTextColor(0XFF754B19);
                    tvYuan.setTextColor(0XFF876133);
                    tvTitle.setTextColor(0XFF754B19);
                    tvReachMoney.setTextColor(0XFF876133);
                    tvPeriod.setTextColor(0XFF876133);
                    tvRemark.setTextColor(0XFF666666);
                    break;
            }

            // The amount is truncated to a whole number, which then picks a text size in sp. At
            // least 10000 gives 25, 1000 to 9999 gives 30, 101 to 999 gives 35, and 100 or less
            // gives 40, so exactly 100 gets 40.
            int money = (int) item.getMoney();
            int size;
            if (money >= 10000) {
                size = 25;
            } else if (money >= 1000) {
                size = 30;
            } else if (money > 100) {
                size = 35;
            } else {
                size = 40;
            }
            float density = activity.getResources().getDisplayMetrics().scaledDensity;
            // shrink the amount text on large font scales
            if (density > 3.5) {
                // The compound assignment subtracts a float and truncates the result back to int.
                // For amount 1500 at scaledDensity 4.0 the size is 30 - 0.5 * 6 = 27. At 3.8 it is
                // 30 - 1.8 = 28.2, kept as 28.
                size -= (density - 3.5) * 6;
            }
            tvMoney.setTextSize(size);
            tvMoney.setText(String.valueOf(money));
            tvTitle.setText(item.getTitle());
            // The minimum-spend line uses the truncated reach amount, so 50.9 shows as 50.
            tvReachMoney.setText(new StringBuilder("满").append((int) item.getReachMoney()).append("元可用").toString());
            tvRemark.setText(item.getRemark());

            String createTime = DateUtils.format(item.getCreateTime(), "yyyy.MM.dd");
            String expireTime = DateUtils.format(item.getExpireTime(), "yyyy.MM.dd");

            final boolean takeStatus = item.isTakeStatus();
            // Both branches set the same validity-period text. Only the button's text, colors and
            // text size differ between a held and an unheld coupon.
            if (takeStatus) {
                btnAction.setText("去使用");
                btnAction.setTextColor(Color.WHITE);
                btnAction.setBackgroundColor(0xFFFCBE00);
                btnAction.setTextSize(14);
                tvPeriod.setText(new StringBuilder("有效期:").append(item.getPeriod()).append("天").toString());
            } else {
                btnAction.setText("立即领取");
                btnAction.setTextColor(0xFFFF7921);
                btnAction.setBackgroundColor(Color.WHITE);
                btnAction.setTextSize(12);
                tvPeriod.setText(new StringBuilder("有效期:").append(item.getPeriod()).append("天").toString());
            }
            // throttleFirst passes the first click and drops any others in the next 500 ms. The
            // listener keeps the item and takeStatus as they were at this bind.
            RxView.clicks(btnAction).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!isClickTooFast() &&
                                    item != null) {
                                if (takeStatus) {
                                    int gameId = item.getGameId();
                                    String packageName = item.getPackageName();
                                    // An empty package name means no single game is tied to the
                                    // coupon, so only a toast is shown.
                                    if (TextUtils.isEmpty(packageName)) {
                                        ToastUtils.show(activity, "任意3733游戏充值可用");
                                    } else {
                                        // An installed game is launched directly. Otherwise a
                                        // BeanGame carrying only the package name and id opens the
                                        // detail screen.
                                        if (ImmersiveUtils.isAppInstalled(activity, packageName)) {
                                            AppConfig.launchApp(activity, packageName);
                                        } else {
                                            BeanGame beanGame = new BeanGame();
                                            beanGame.setPackageName(packageName);
                                            beanGame.setId(String.valueOf(gameId));
                                            GameDetailActivity.start(activity, beanGame);
                                        }
                                    }
                                } else {
                                    // A type-1 coupon also needs the current user's svip flag.
                                    // Without it the dialog is shown with the coupon amount and no
                                    // request is sent.
                                    if (item.getType() == 1 && !UserManager.INSTANCE.getUser().getIsSvip()) {
                                        new SvipTipDialog(activity)
                                                .setAmoubnt(item.getMoney())
                                                .show();
                                        return;
                                    }
                                    // receiveCoupon is static and takes the adapter explicitly, so
                                    // the qualified outer this is passed.
                                    receiveCoupon(CouponAllAdapter.this, item);
                                }
                            }
                        }
                    });
        }
    }

    // shows a waiting hint and requests the coupon
    public static void receiveCoupon(CouponAllAdapter adapter, JBeanAllCoupon.DataBean.BeanAllCoupon item) {
        // The dialog is shown before the request goes out. The coupon id is sent as a decimal
        // string, and the handler is built with this adapter and the item, the only context it is
        // given here.
        ViewUtils.showLoadingDialog(adapter.activity, "请稍等……");
        MainApi.instance.takeCoupon(adapter.activity, String.valueOf(item.getId()),
                new CouponAllTakeHandler(adapter, item));
    }
}
