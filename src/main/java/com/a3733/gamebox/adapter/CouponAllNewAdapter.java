/*
 * Lists coupons in rows built from a newer item layout that shows the game icon, the amount, the
 * minimum spend and a remark, with marks chosen by coupon type. bind fills the row, then
 * subscribes twice: once to the button, once to the whole row. A button tap first requires login.
 * It then either opens or launches the coupon's game for a held coupon, or for an unheld one shows
 * SvipTipDialog or calls receiveCoupon. A row tap always opens the game's detail screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import lib.common.base.image.ImageLoader;
import lib.common.core.util.ImmersiveUtils;
import lib.util.ToastUtils;

import app.core.UserManager;
import app.gamebox.callback.CouponAllNewTakeHandler;
import app.net.AppConfig;
import app.net.MainApi;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CouponAllNewAdapter extends HMBaseAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon> {

    public CouponAllNewAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type uses the same holder and layout.
        return new CouponAllHolder(inflateItemView(parent, R.layout.item_all_coupon_common_new));
    }

    public class CouponAllHolder extends HMBaseViewHolder {

        @BindView(R.id.rootLayout)
        public LinearLayout rootLayout;
        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.tvMoney)
        public TextView tvMoney;
        @BindView(R.id.tvReachMoney)
        public TextView tvReachMoney;
        @BindView(R.id.tvRemark)
        public TextView tvRemark;
        @BindView(R.id.btnAction)
        public RadiusTextView btnAction;
        @BindView(R.id.ivFirstReceiveCoupon)
        public ImageView ivFirstReceiveCoupon;
        @BindView(R.id.tvSvip)
        public TextView tvSvip;

        public CouponAllHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            final JBeanAllCoupon.DataBean.BeanAllCoupon item = getItem(position);
            // A null item returns before any view or listener is set.
            if (item == null) return;

            final String titlePic = item.getTitlepic();

            int money = (int) item.getMoney();
            int reachMoney = (int) item.getReachMoney();
            String remark = item.getRemark();

            // The title picture is loaded into the icon, passing 10 as the rounding value and the
            // placeholder drawable.
            ImageLoader.loadRoundImage(activity, titlePic, ivGameIcon, 10, R.drawable.shape_place_holder);
            tvMoney.setText(money + "元代金券");
            tvReachMoney.setText("满" + reachMoney + "元可用");
            tvRemark.setText(remark);

            // The default label is written first but still matches only types other than 1 and 2.
            // Type 1 shows the svip label, type 2 shows the first-receive icon, and any other type
            // hides both.
            switch (item.getType()) {
                default:
                    tvSvip.setVisibility(View.GONE);
                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                    break;
                case 1:
                    tvSvip.setVisibility(View.VISIBLE);
                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                    break;
                case 2:
                    tvSvip.setVisibility(View.GONE);
                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                    break;
            }

            int type = item.getType();
            // Only type 1 gets the yellow background. Type 2 shares the white one with every other
            // type.
            if (type == 1) {
                rootLayout.setBackgroundResource(R.drawable.shape_coupon_yellow);
            } else {
                rootLayout.setBackgroundResource(R.drawable.shape_coupon_white);
            }

            final boolean takeStatus = item.isTakeStatus();
            // A held coupon's button only changes text and colors here. Its taps still go to the
            // open-or-launch path below.
            if (takeStatus) {
                btnAction.setTextColor(0xFFAAAAAA);
                btnAction.setBackgroundColor(0xFFEBEBEB);
                btnAction.setText("已领取");
            } else {
                btnAction.setTextColor(Color.WHITE);
                btnAction.setBackgroundColor(0xFF47A83A);
                btnAction.setText("领取");
            }
            // The throttle window here is 1000 ms, so a second tap within one second is dropped.
            RxView.clicks(btnAction).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!isClickTooFast() && item != null) {
                                // Login is checked before either branch, so a logged-out user only
                                // reaches the login screen, started for a result.
                                if (!UserManager.INSTANCE.isLoggedIn()) {
                                    LoginActivity.startForResult(activity);
                                    return;
                                }
                                if (takeStatus) {
                                    int gameId = item.getGameId();
                                    String packageName = item.getPackageName();
                                    // An empty package name ties the coupon to no single game, so
                                    // only a toast is shown. Otherwise the game is launched if
                                    // installed, or a minimal BeanGame opens its detail screen.
                                    if (TextUtils.isEmpty(packageName)) {
                                        ToastUtils.show(activity, "任意3733游戏充值可用");
                                    } else {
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
                                    // An unheld type-1 coupon needs the user's svip flag. Without
                                    // it the dialog is shown with the amount and no request is
                                    // sent.
                                    if (item.getType() == 1 && !UserManager.INSTANCE.getUser().getIsSvip()) {
                                        new SvipTipDialog(activity)
                                                .setAmoubnt(item.getMoney())
                                                .show();
                                        return;
                                    }
                                    receiveCoupon(CouponAllNewAdapter.this, item);
                                }
                            }
                        }
                    });

            // Row taps open the detail screen with the id, package name and picture, and pass the
            // icon view along. This path has no login check. Taps on the button reach only the
            // button's own listener, so they do not trigger this one.
            RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            int gameId = item.getGameId();
                            String packageName = item.getPackageName();

                            BeanGame beanGame = new BeanGame();
                            beanGame.setPackageName(packageName);
                            beanGame.setId(String.valueOf(gameId));
                            beanGame.setTitlepic(titlePic);
                            GameDetailActivity.start(activity, beanGame, ivGameIcon);
                        }
                    });
        }
    }

    // shows a waiting hint and requests the coupon
    public static void receiveCoupon(CouponAllNewAdapter adapter, JBeanAllCoupon.DataBean.BeanAllCoupon item) {
        // The waiting dialog is shown before the request is sent. The handler gets this adapter
        // and the item, the only context it is given here.
        ViewUtils.showLoadingDialog(adapter.activity, "请稍等……");
        MainApi.instance.takeCoupon(adapter.activity, String.valueOf(item.getId()),
                new CouponAllNewTakeHandler(adapter, item));
    }
}
