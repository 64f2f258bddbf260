/*
 * Turns a game-list response into a horizontal strip of up to five games that still have unclaimed
 * coupons. The strip starts with a tip view, followed by one item per game showing a rounded icon,
 * title and red coupon count; each item opens the game detail screen. An empty list or a failed
 * request hides the container.
 */
package app.home.ui;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.HttpCallback;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import common.view.ViewUtils;

public final class CouponListCallback extends HttpCallback {
    public final BasicActivity activity;
    public final LinearLayout container;

    public CouponListCallback(LinearLayout container, BasicActivity activity) {
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        JBeanGameList beanGameList = (JBeanGameList) data;
        List<BeanGame> games = beanGameList.getData().getList();
        // A null list and an empty list are treated alike: the whole strip is hidden.
        if (games == null || games.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }

        // 最多取 5 个有未领取礼券的游戏
        List<BeanGame> coupons = new ArrayList<>();
        for (BeanGame game : games) {
            if (game.isHasCoupon() && game.getCouponNum() > 0) {
                coupons.add(game);
            }
            // Checked after each add, so at most five games are collected; with eight qualifying
            // games, the loop stops at the fifth.
            if (coupons.size() >= 5) {
                break;
            }
        }

        // When no game qualifies, the container keeps whatever visibility and children it had
        // before.
        if (coupons.size() == 0) return;

        container.setVisibility(View.VISIBLE);
        // Earlier items are removed so that a repeated response does not add a second set of rows.
        container.removeAllViews();
        container.addView(View.inflate(activity, R.layout.item_coupon_all_horizontal_tip, null));

        BeanGame game;
        for (int i = 0; i < coupons.size(); i++) {
            game = coupons.get(i);
            View view = View.inflate(activity, R.layout.item_coupon_all_horizontal, null);
            ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
            TextView tvGameName = view.findViewById(R.id.tvGameName);
            TextView tvGameCoupon = view.findViewById(R.id.tvGameCoupon);

            ImageLoader.loadRoundImage(activity, game.getTitlepic(), ivGameIcon, 6.0F, R.drawable.shape_place_holder);
            tvGameName.setText(game.getTitle());
            String red = "<font color=#FF0000> ";
            String white = "</font>张未领取";

            StringBuilder text = new StringBuilder(red);
            text.append(game.getCouponNum());
            text.append(white);

            // The count sits inside a red font tag followed by the unclaimed text, so 3 renders as
            // a red 3 followed by 张未领取.
            tvGameCoupon.setText(Html.fromHtml(text + ""));

            // Each item is a quarter of the screen width after subtracting 30dp. On a 1080px
            // screen at density 3, that is (1080 - 90) / 4 = 247px.
            int itemWidth = (activity.getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(30.0F)) / 4;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first item gets a 3dp left margin and the last a 15dp right margin. With a
            // single item, only the first branch runs, so it has no right margin.
            if (i == 0) {
                lp.leftMargin = ViewUtils.dp2px(3.0F);
                lp.rightMargin = ViewUtils.dp2px(0.0F);
            } else if (i == coupons.size() - 1) {
                lp.leftMargin = ViewUtils.dp2px(0.0F);
                lp.rightMargin = ViewUtils.dp2px(15.0F);
            } else {
                lp.leftMargin = ViewUtils.dp2px(0.0F);
                lp.rightMargin = ViewUtils.dp2px(0.0F);
            }
            view.setLayoutParams(lp);
            // throttleFirst drops taps within one second of the last accepted one, so a quick
            // double tap opens only one detail screen.
            RxView.clicks(view)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new GameClickConsumer(activity, game, ivGameIcon));

            container.addView(view);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        container.setVisibility(View.GONE);
    }
}
