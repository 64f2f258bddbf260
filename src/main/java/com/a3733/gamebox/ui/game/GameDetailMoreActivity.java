/*
 * Shows a game's VIP price table and news groups under a title bar and a bottom bar. Each button
 * sends clicks through a one-second throttle to a listener that receives this activity. The
 * download badge is registered while the screen is resumed and unregistered on pause. finish
 * always returns the game's favourite flag to the caller.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GameNewsLayout;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.core.ConfigManager;
import app.game.detail.AppManagerMoreListener;
import app.game.detail.MoreBackClickListener;
import app.game.detail.MoreFavoriteClickListener;
import app.game.detail.MorePostCommentListener;
import app.game.detail.MoreQqGroupListener;
import app.game.detail.MoreShareClickListener;

import lib.util.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Activities and guides of one game (VIP prices and news), with the detail page's title bar and
 * bottom bar. Started for result: the favourite state goes back to the detail page on finish.
 */
public class GameDetailMoreActivity extends BaseActivity {

    public TextView tvTopTitle;
    public View ivBack;
    public View ivCollection;
    public View ivShare;
    public DownloadBadgeView downloadBadgeView;
    public View btnService;
    public View btnComment;
    public View btnGmUrl;
    public DownloadButton downloadButton;
    public VipPriceLayout vipPriceLayout;
    public GameNewsLayout gameNewsLayout;
    public TextView tvEmpty;

    public BeanGame game;

    /**
     * A reusable Runnable that shows the please-wait toast when it runs.
     */
    public Runnable waitingToast = new Runnable() {
        @Override
        public void run() {
            ToastUtils.showToast(self, "请稍等……");
        }
    };

    /**
     * With a null game, nothing is started. The request code GAME_DETAIL_REQUEST_CODE carries the
     * favourite result from finish back to the detail page.
     */
    public static void start(Activity activity, BeanGame game) {
        if (game == null) {
            return;
        }
        Intent intent = new Intent(activity, GameDetailMoreActivity.class);
        intent.putExtra("item", game);
        activity.startActivityForResult(intent, GameDetailActivity.GAME_DETAIL_REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail_more;
    }

    @Override
    public void initBeforeLayout() {
        game = (BeanGame) getIntent().getSerializableExtra("item");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a game the screen closes at once, before any view is bound. That is why onResume
        // and onPause check downloadBadgeView for null.
        if (game == null) {
            finish();
            ToastUtils.show(self, "游戏不能为空");
            return;
        }
        tvTopTitle = findViewById(R.id.tvTopTitle);
        ivBack = findViewById(R.id.ivBack);
        ivCollection = findViewById(R.id.ivCollection);
        ivShare = findViewById(R.id.ivShare);
        downloadBadgeView = findViewById(R.id.downloadBadgeView);
        btnService = findViewById(R.id.btnService);
        btnComment = findViewById(R.id.btnComment);
        btnGmUrl = findViewById(R.id.btnGmUrl);
        downloadButton = findViewById(R.id.downloadButton);
        vipPriceLayout = findViewById(R.id.vipPriceLayout);
        gameNewsLayout = findViewById(R.id.gameNewsLayout);
        tvEmpty = findViewById(R.id.tvEmpty);

        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white_48px);
        tvTopTitle.setText(game.getTitle());

        // The VIP price table is hidden for class id "40" or when the config hides VIP. Otherwise
        // it is built from the game's price list.
        if ("40".equals(game.getClassid()) || ConfigManager.INSTANCE.vipHidden) {
            vipPriceLayout.setVisibility(View.GONE);
        } else {
            vipPriceLayout.init(game.getVipPrice());
        }
        gameNewsLayout.setData(game);
        List<BeanGame.BeanVipPrice> vipPrice = game.getVipPrice();
        List<List<BeanNews>> newsGroups = game.getNewsGroups();
        // The empty text appears only when both the VIP prices and the news groups are null or
        // empty.
        if ((vipPrice == null || vipPrice.isEmpty()) && (newsGroups == null || newsGroups.isEmpty())) {
            tvEmpty.setVisibility(View.VISIBLE);
        }

        downloadButton.setTextSize(14);
        downloadButton.setMode(1);
        downloadButton.init(self, game);
        // The GM button is always hidden on this screen.
        btnGmUrl.setVisibility(View.GONE);
        // The collection icon starts in its selected state when the game is already a favourite.
        ivCollection.setSelected(game.isFavorite());
        // The share button is shown only when the game has a share URL.
        ivShare.setVisibility(TextUtils.isEmpty(game.getShareUrl()) ? View.GONE : View.VISIBLE);

        // throttleFirst passes the first click in each 1000 ms window and drops the rest. Each
        // listener gets the activity to act on.
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new MoreBackClickListener(this));
        RxView.clicks(ivCollection).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new MoreFavoriteClickListener(this));
        RxView.clicks(ivShare).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new MoreShareClickListener(this));
        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new AppManagerMoreListener(this));
        RxView.clicks(btnService).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new MoreQqGroupListener(this));
        RxView.clicks(btnComment).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new MorePostCommentListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge listens for download changes only while the screen is in front.
        if (downloadBadgeView != null) {
            downloadBadgeView.register(self);
        }
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, matching the register in onResume.
        if (downloadBadgeView != null) {
            downloadBadgeView.unregister();
        }
        super.onPause();
    }

    /**
     * Every exit goes through finish, including the default back action, so the caller always gets
     * RESULT_OK with the current favourite state.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        // The flag is false when there is no game.
        intent.putExtra(GameDetailActivity.FAVORITE, game != null && game.isFavorite());
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
