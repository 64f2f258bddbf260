/*
 * Shows a game's VIP prices and news in a 500dp panel that slides up from the bottom and slides
 * back down before the activity closes. The game comes in as the "item" extra. onCreate closes the
 * screen without it; otherwise it fills both sections and shows an empty notice when neither has
 * data. Taps on the close icon or the root view go to throttled handlers, and finish waits until
 * the exit animation ends before the real close.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GameNewsLayout;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.util.ToastUtils;

import app.core.ConfigManager;
import app.game.detail.StrategyFinishConsumer;
import app.game.detail.StrategyCloseConsumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameDetailStrategyActivity extends BaseActivity {

    @BindView(R.id.layoutContainer)
    public View layoutContainer;
    @BindView(R.id.rootView)
    public View rootView;
    @BindView(R.id.ivClose)
    public View ivClose;
    @BindView(R.id.vipPriceLayout)
    public VipPriceLayout vipPriceLayout;
    @BindView(R.id.gameNewsLayout)
    public GameNewsLayout gameNewsLayout;
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;

    public BeanGame game;

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    /**
     * Started for a result with the same request code that the game detail screens use.
     */
    public static void start(Activity activity, BeanGame game) {
        Intent i = new Intent(activity, GameDetailStrategyActivity.class);
        i.putExtra("item", game);
        activity.startActivityForResult(i, GameDetailActivity.GAME_DETAIL_REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_strategy;
    }

    @Override
    public void initBeforeLayout() {
        game = (BeanGame) getIntent().getSerializableExtra("item");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (game == null) {
            finish();
            ToastUtils.show(self, "游戏不能为空");
            return;
        }

        layoutContainer.getLayoutParams().height = ViewUtils.dp2px(500.0F);
        layoutContainer.startAnimation(AnimationUtils.loadAnimation(self, R.anim.translate_from_bottom));

        // The price section is dropped for class "40" games or when the config hides VIP content;
        // otherwise it is built from the game's price list.
        if ("40".equals(game.getClassid()) || ConfigManager.INSTANCE.vipHidden) {
            vipPriceLayout.setVisibility(View.GONE);
        } else {
            vipPriceLayout.init(game.getVipPrice());
        }

        gameNewsLayout.setData(game);

        List<BeanGame.BeanVipPrice> vipPrice = game.getVipPrice();
        List<List<BeanNews>> newsGroups = game.getNewsGroups();
        // A null list counts the same as an empty one; the notice ("no events or guides yet", 16sp
        // grey) appears only when both lists have nothing.
        if ((vipPrice == null || vipPrice.isEmpty()) && (newsGroups == null || newsGroups.isEmpty())) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无活动攻略");
            tvEmpty.setTextSize(16);
            tvEmpty.setTextColor(getResources().getColor(R.color.gray160));
        }

        // Each dismiss target lets through only the first tap per second, so repeated taps don't
        // start several exit animations.
        RxView.clicks(ivClose).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new StrategyFinishConsumer(this));
        RxView.clicks(rootView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new StrategyCloseConsumer(this));
    }

    @Override
    public void finish() {
        // Slide the panel out before really finishing
        Animation animation = AnimationUtils.loadAnimation(self, R.anim.translate_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls the base finish directly, since this class's own finish would only start
                // another slide-out; the zero transition keeps a window animation from playing on
                // top of the slide.
                GameDetailStrategyActivity.super.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutContainer.startAnimation(animation);
    }
}
