/*
 * A standalone activity version of the trade market with the same three pages, meant to be opened
 * from a game detail with that game already chosen. The game arrives as a serializable extra read
 * in initBeforeLayout. When it is present, a BuyGameTask is posted to the main thread and runs
 * after onCreate returns. A RxBus subscription for BuyGameEvent, handled by BuyResultConsumer,
 * lets other screens retarget the buy page later; it is disposed in onDestroy.
 */
package com.a3733.gamebox.ui.ixnelor.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.ixnelor.SellIxneLorFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.ixnelor.trade.callback.BuyGameTask;
import app.ixnelor.trade.callback.BuyResultConsumer;
import app.ixnelor.trade.callback.FinishConsumer;
import app.ixnelor.trade.callback.HelpPageConsumer;
import app.ixnelor.trade.callback.MyTradeConsumer;

import io.reactivex.disposables.Disposable;

import lib.common.base.event.RxBus;
import lib.common.base.util.IntentUtils;

import java.util.concurrent.TimeUnit;

/**
 * 小号交易市场：买号（在售列表，可按游戏筛选）、成交动态、卖号三页；顶栏有交易须知和我的交易
 */
public class GameTradeMainActivity extends BaseTabActivity {

    public ImageView ivBack;
    public TextView tvMainTrade;
    public TextView tvMyTrading;
    public ImageView ivTradeToKnow;

    /**
     * Holds the game taken from the intent or set by buyIxneLorWithGame; null means no game was
     * given.
     */
    public BeanGame game;
    public IxneLorTradeListFragment buyFragment;
    public Disposable buySubscription;

    /**
     * BeanGame has to be Serializable, because it is put in the intent here and read back with
     * getSerializableExtra.
     */
    public static void startByGameDetail(Activity activity, BeanGame game) {
        Intent intent = new Intent(activity, GameTradeMainActivity.class);
        intent.putExtra("game", game);
        IntentUtils.startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_trade_main;
    }

    @Override
    public void initBeforeLayout() {
        // A missing extra leaves game null, and then no buy-page task is posted in onCreate.
        game = (BeanGame) getIntent().getSerializableExtra("game");
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivBack = findViewById(R.id.ivBack);
        tvMainTrade = findViewById(R.id.tvMainTrade);
        tvMyTrading = findViewById(R.id.tvMyTrading);
        ivTradeToKnow = findViewById(R.id.ivTradeToKnow);

        buyFragment = IxneLorTradeListFragment.newInstance(IxneLorTradeListFragment.TYPE_BUY);
        // The order of addItem calls fixes the tab positions; the buy page is index 0, which
        // buyIxneLorWithGame relies on.
        pagerAdapter.addItem(buyFragment, "买号");
        pagerAdapter.addItem(IxneLorTradeListFragment.newInstance(IxneLorTradeListFragment.TYPE_DONE), "成交动态");
        pagerAdapter.addItem(new SellIxneLorFragment(), "卖号");
        viewPager.setOffscreenPageLimit(2);
        setupTabs();

        tvMainTrade.setText("小号交易");
        // throttleFirst passes the first click and drops any others within the next second, so one
        // burst of taps finishes once or opens one page.
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new FinishConsumer(this));
        RxView.clicks(ivTradeToKnow).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new HelpPageConsumer(this));
        RxView.clicks(tvMyTrading).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new MyTradeConsumer(this));

        // 从小号详情返回到这里时，详情页通过 RxBus 带来要看的游戏
        buySubscription = RxBus.Holder.INSTANCE.relay.ofType(BuyGameEvent.class).subscribe(new BuyResultConsumer(this));
        if (game != null) {
            // Posting defers the task to a later turn of this thread's looper, after onCreate has
            // finished.
            new Handler().post(new BuyGameTask(this));
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here stops bus events from reaching this activity after it is destroyed.
        RxBus.dispose(buySubscription);
        super.onDestroy();
    }

    /**
     * 切到买号页，只看这个游戏的在售小号
     */
    public void buyIxneLorWithGame(BeanGame game) {
        this.game = game;
        // Index 0 is the buy page added first in onCreate; false switches without animation.
        viewPager.setCurrentItem(0, false);
        buyFragment.setGame(game);
    }

    /**
     * Each of these three accessors returns the activity's self field for callers outside the
     * class.
     */
    public static BasicActivity getHostActivity(GameTradeMainActivity activity) {
        return activity.self;
    }

    public static BasicActivity getCurrentActivity(GameTradeMainActivity activity) {
        return activity.self;
    }

    public static BasicActivity getBasicActivity(GameTradeMainActivity activity) {
        return activity.self;
    }

    /**
     * 要在买号页查看的游戏
     */
    public static class BuyGameEvent {
        /**
         * Sent through RxBus; this activity receives it through its ofType(BuyGameEvent.class)
         * subscription.
         */
        public BeanGame game;

        public BuyGameEvent(BeanGame game) {
            this.game = game;
        }
    }
}
