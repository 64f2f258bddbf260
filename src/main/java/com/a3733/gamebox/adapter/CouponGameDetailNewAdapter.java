/*
 * Lists the coupons of one game and lets the user claim them. Each row shows the amount, the
 * minimum spend, the remark, the validity in days, a marker for type 2 coupons, and a claim button
 * styled by the coupon's take status. A tap on the button must pass click-rate, login and
 * already-taken checks, plus an SVIP check for type 1 coupons. After that, receiveCoupon shows a
 * loading view and sends takeCoupon with a CouponGameDetailTakeHandler that holds the holder and
 * the coupon.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.SvipTipDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.util.ToastUtils;

import common.view.ViewUtils;

import app.gamebox.callback.CouponGameDetailTakeHandler;
import app.net.MainApi;
import app.core.UserManager;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CouponGameDetailNewAdapter extends HMBaseAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon> {

    /**
     * Stored by setRefreshAction; no code in this file reads it.
     */
    public String refreshAction;
    /**
     * The same activity passed to the base adapter, kept in a public field.
     */
    public Activity hostActivity;

    public CouponGameDetailNewAdapter(Activity activity) {
        super(activity);
        this.hostActivity = activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflateItemView(parent, R.layout.item_coupon_common_new_game_detail));
    }

    public class Holder extends HMBaseViewHolder {
        /**
         * Lets code that holds only a Holder reach the enclosing adapter.
         */
        public final CouponGameDetailNewAdapter adapter = CouponGameDetailNewAdapter.this;
        @BindView(R.id.tvYuan) public TextView tvYuan;
        @BindView(R.id.tvMoney) public TextView tvMoney;
        @BindView(R.id.tvReachMoney) public TextView tvReachMoney;
        @BindView(R.id.ivFirstReceiveCoupon) public ImageView ivFirstReceiveCoupon;
        @BindView(R.id.tvRemark) public TextView tvRemark;
        @BindView(R.id.tvPeriod) public TextView tvPeriod;
        @BindView(R.id.tvAction) public TextView tvAction;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            JBeanAllCoupon.DataBean.BeanAllCoupon beanCoupon = getItem(position);
            if (beanCoupon == null) {
                return;
            }
            // Both casts drop any fraction: money 10.0 and reach money 100.0 give 10 and 满100元可用.
            int money = (int) beanCoupon.getMoney();
            int reachMoney = (int) beanCoupon.getReachMoney();
            tvYuan.setTextColor(0xffff3c3c);
            tvMoney.setTextColor(0xffff3c3c);
            tvMoney.setText(String.valueOf(money));
            tvReachMoney.setText("满" + reachMoney + "元可用");
            tvRemark.setText(beanCoupon.getRemark());
            long period = beanCoupon.getPeriod();
            // A period of 7 reads 有效期: 7天.
            tvPeriod.setText("有效期: " + period + "天");
            // Both branches set visibility, so a recycled row from a type 2 coupon does not keep
            // its marker.
            if (beanCoupon.getType() != 2) {
                ivFirstReceiveCoupon.setVisibility(View.GONE);
            } else {
                ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                ivFirstReceiveCoupon.setImageResource(R.mipmap.ic_first_quan_red);
            }

            // Taken coupons get a grey 已领取 button and others a green 领取 button; the click handler
            // below checks the same flag again.
            if (beanCoupon.isTakeStatus()) {
                tvAction.setTextColor(0xffAAAAAA);
                tvAction.setBackgroundColor(0xffEBEBEB);
                tvAction.setText("已领取");
            } else {
                tvAction.setTextColor(0xffffffff);
                tvAction.setBackgroundColor(0xff47a83a);
                tvAction.setText("领取");
            }

            RxView.clicks(tvAction)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Besides the 1000 ms throttle, isClickTooFast from the holder base
                            // can also drop the tap.
                            if (isClickTooFast()) {
                                return;
                            }
                            if (beanCoupon == null)
                                return;
                            // Login is checked first so that getUser below is only reached for a
                            // logged-in user.
                            if (!UserManager.INSTANCE.isLoggedIn()) {
                                LoginActivity.startForResult(activity);
                                return;
                            }
                            // The flag is read at tap time, so a coupon marked taken after bind
                            // gets a toast instead of a second request.
                            if (beanCoupon.isTakeStatus()) {
                                ToastUtils.show(activity, "已领取");
                                return;
                            }
                            // A type 1 coupon needs an SVIP user; any other user sees
                            // SvipTipDialog with the coupon amount, and no request is sent. Other
                            // types go straight to receiveCoupon.
                            if (beanCoupon.getType() == 1 && !UserManager.INSTANCE.getUser().getIsSvip()) {
                                new SvipTipDialog(activity).setAmoubnt(beanCoupon.getMoney()).show();
                            } else {
                                receiveCoupon(Holder.this, beanCoupon);
                            }
                        }
                    });
        }

        //领取优惠券
        public static void receiveCoupon(final Holder holder, final JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
            // The loading view is shown before the request is sent; the holder and coupon go to
            // CouponGameDetailTakeHandler, which receives the result.
            ViewUtils.showLoading(holder.getOuter().activity, "请稍等……");
            MainApi.instance.takeCoupon(holder.getOuter().activity, String.valueOf(coupon.getId()),
                    new CouponGameDetailTakeHandler(holder, coupon));
        }

        /**
         * Used by the static receiveCoupon to reach the adapter's activity through the holder.
         */
        private CouponGameDetailNewAdapter getOuter() {
            return CouponGameDetailNewAdapter.this;
        }

    }

    public void setRefreshAction(String refreshAction) {
        this.refreshAction = refreshAction;
    }

}
