/*
 * Lists the user's coupons for one state, which is fixed by status for the whole adapter. Each
 * bind writes the amount, the minimum spend, the remark and the expiry date. It shows tvExpireTime
 * when fewer than 24 whole hours remain, marks type 2 coupons, and styles the row by status, with
 * the action button visible only for status 0. Tapping that button does one of three things: it
 * shows a toast for a coupon with no package name, launches the installed game, or opens the
 * game's detail page from a BeanGame built from the coupon.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.core.util.ImmersiveUtils;
import lib.common.base.util.LogUtils;
import lib.common.base.util.DateUtils;
import lib.util.ToastUtils;

import app.net.AppConfig;

import common.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

//status: 0：未领取,1：以过期,2：已使用
public class CouponNewAdapter extends HMBaseAdapter<BeanCoupon> {

    /**
     * Read on every bind. A value other than 0, 1 or 2 matches no case below, so the type 2
     * marker, the button, the colours and the period text keep what the layout or an earlier bind
     * set.
     */
    public int status;

    public CouponNewAdapter(Activity activity, int status) {
        super(activity);
        this.status = status;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflateItemView(parent, R.layout.item_coupon_common_new));
    }

    public class Holder extends HMBaseViewHolder {
        @BindView(R.id.tvYuan) public TextView tvYuan;
        @BindView(R.id.tvMoney) public TextView tvMoney;
        @BindView(R.id.tvReachMoney) public TextView tvReachMoney;
        @BindView(R.id.ivFirstReceiveCoupon) public ImageView ivFirstReceiveCoupon;
        @BindView(R.id.tvRemark) public TextView tvRemark;
        @BindView(R.id.tvPeriod) public TextView tvPeriod;
        @BindView(R.id.ivCouponStyle) public ImageView ivCouponStyle;
        @BindView(R.id.tvAction) public TextView tvAction;
        @BindView(R.id.tvExpireTime) public TextView tvExpireTime;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            BeanCoupon item = getItem(position);
            if (item == null) {
                return;
            }
            int money = item.getMoney();
            int reachMoney = item.getReachMoney();
            tvMoney.setText(String.valueOf(money));
            tvReachMoney.setText("满" + reachMoney + "元可用");
            tvRemark.setText(item.getRemark());

            // The same expiry value feeds both the shown date and the hour count below.
            String date = DateUtils.format(item.getExpireTime(), "yyyy-MM-dd");

            long currentTimeMillis = System.currentTimeMillis();
            long expireTime = item.getExpireTime();

            // Stays empty if the conversion throws, which hides the expiry tag below.
            String hourDiff = "";
            try {
                long l1 = DateUtils.toMillis(currentTimeMillis);
                long l2 = DateUtils.toMillis(expireTime);

                long diff = l2 - l1;
                // Integer division by 3,600,000 truncates toward zero: a difference of 108,000,000
                // gives "30", 5,400,000 gives "1", and a negative difference gives 0 or a negative
                // count.
                hourDiff = String.valueOf(diff / (60 * 60 * 1000));
            }catch (Exception e){
                LogUtils.debug("n",e.getMessage());
            }

            LogUtils.debug("hourDiff",item.getExpireTime()+">>>"+hourDiff);
            if(TextUtils.isEmpty(hourDiff)){
                tvExpireTime.setVisibility(View.GONE);
            }else{
                try{
                    // A count beyond the int range makes parseInt throw, and the catch hides the
                    // tag.
                    int hours = Integer.parseInt(hourDiff);
                    // Any count under 24, including 0 and negative counts, shows the tag.
                    if(hours<24){
                        tvExpireTime.setVisibility(View.VISIBLE);
                    }else{
                        tvExpireTime.setVisibility(View.GONE);
                    }
                }catch(Exception e){
                    tvExpireTime.setVisibility(View.GONE);
                }
            }

            // For type 2 the marker is red on unused coupons and grey on expired or used ones; all
            // other types hide it.
            if (item.getType() != 2) {
                ivFirstReceiveCoupon.setVisibility(View.GONE);
            } else {
                switch (status) {
                    case 0:
                        ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                        ivFirstReceiveCoupon.setImageResource(R.mipmap.ic_first_quan_red);
                        break;
                    case 1:
                    case 2:
                        ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                        ivFirstReceiveCoupon.setImageResource(R.mipmap.ic_first_quan_gray);
                        break;
                }
            }

            // Only status 0 keeps the action button and the red amount. Statuses 1 and 2 hide the
            // button, show a stamp image and use dark grey text.
            switch (status) {
                case 0:
                    tvAction.setVisibility(View.VISIBLE);
                    ivCouponStyle.setVisibility(View.GONE);
                    tvYuan.setTextColor(0xffff3c3c);
                    tvMoney.setTextColor(0xffff3c3c);
                    tvPeriod.setText("有效期至: " + date);
                    break;
                case 1:
                    tvAction.setVisibility(View.GONE);
                    ivCouponStyle.setVisibility(View.VISIBLE);
                    ivCouponStyle.setImageResource(R.mipmap.ic_coupon_time_out);
                    tvYuan.setTextColor(0xff333333);
                    tvMoney.setTextColor(0xff333333);
                    // Expired rows show the bare date followed by 已过期 instead of 有效期至.
                    tvPeriod.setText(StringUtils.newBuilder(date) + "   已过期");
                    break;
                case 2:
                    tvAction.setVisibility(View.GONE);
                    ivCouponStyle.setVisibility(View.VISIBLE);
                    ivCouponStyle.setImageResource(R.mipmap.ic_coupon_used);
                    tvYuan.setTextColor(0xff333333);
                    tvMoney.setTextColor(0xff333333);
                    tvPeriod.setText("有效期至: " + date);
                    break;
            }

            // The subscription is made for every status, but only status 0 leaves tvAction visible
            // to tap.
            RxView.clicks(tvAction)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (isClickTooFast() || item == null) {
                                return;
                            }
                            String gameId = item.getGameId();
                            String packageName = item.getPackageName();
                            // With no package name there is no app to launch or look up, so only a
                            // toast is shown.
                            boolean toGameBoxDonwnload = isToGameBoxDownload(packageName);
                            if (toGameBoxDonwnload) {
                                ToastUtils.show(activity, "任意Example游戏充值可用");
                            } else {
                                // An installed package is launched directly; otherwise the detail
                                // page opens.
                                boolean installed = ImmersiveUtils.isInstalled(activity, packageName);
                                if (installed) {
                                    AppConfig.launchApp(activity, packageName);
                                } else {
                                    BeanGame game = new BeanGame();
                                    game.setPackageName(packageName);
                                    // Only the id and package name are set on the new BeanGame; a
                                    // null gameId becomes the text "null".
                                    game.setId(String.valueOf(gameId));
                                    GameDetailActivity.start(activity, game);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * True for both a null and an empty package name.
     */
    private boolean isToGameBoxDownload(String packageName) {
        return android.text.TextUtils.isEmpty(packageName);
    }

}
