/*
 * Shows a game's server list as a paged recycler screen under a title bar with favourite, share,
 * download-manager, comment and service buttons. The game comes from the "item" extra that start
 * puts in the intent. onCreate closes the screen when the game is missing; otherwise it sizes the
 * title bar, sets up the download button and wires throttled click handlers. Refresh and load-more
 * both go through loadServers, which shares the base class's page counter. finish returns the
 * favourite state to the caller.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.GameDetailServerAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.util.ToastUtils;

import app.net.HttpCallback;
import app.net.MainApi;
import app.game.detail.FavoriteToggleConsumer;
import app.game.detail.BackPressConsumer;
import app.game.detail.ShareClickConsumer;
import app.game.detail.ManagerOpenConsumer;
import app.game.detail.CommentClickConsumer;
import app.game.detail.ServerQqClickConsumer;
import app.comment.AppHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameDetailServerActivity extends BaseRecyclerActivity {
    @BindView(R.id.tvTopTitle)
    public TextView tvTopTitle;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.downloadBadgeView)
    public DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivCollection)
    public ImageView ivCollection;
    @BindView(R.id.ivShare)
    public ImageView ivShare;
    @BindView(R.id.layoutMenu)
    public LinearLayout layoutMenu;
    @BindView(R.id.titleBar)
    public RelativeLayout titleBar;
    @BindView(R.id.btnService)
    public FrameLayout btnService;
    @BindView(R.id.downloadButton)
    public DownloadButton downloadButton;
    @BindView(R.id.btnUcDownload)
    public Button btnUcDownload;
    @BindView(R.id.btnGmUrl)
    public FrameLayout btnGmUrl;
    @BindView(R.id.btnComment)
    public FrameLayout btnComment;

    public BeanGame game;
    public GameDetailServerAdapter adapter;

    /**
     * Opens the screen for a result so the caller can read the "is_favorite" flag that finish puts
     * in the result intent.
     */
    public static void start(Activity activity, BeanGame game) {
        Intent i = new Intent(activity, GameDetailServerActivity.class);
        i.putExtra("item", game);
        activity.startActivityForResult(i, GameDetailActivity.GAME_DETAIL_REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail_server;
    }

    @Override
    public void initBeforeLayout() {
        // The game may be null here when the extra is absent, and onCreate checks for that.
        game = (BeanGame) getIntent().getSerializableExtra("item");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no game there is nothing to title or request, so setup stops here; finish is
        // written to accept a null game for this path.
        if (game == null) {
            finish();
            ToastUtils.show(self, "游戏不能为空");
            return;
        }

        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white_48px);

        // Extend the title bar under the translucent status bar
        if (statusBarDark) {
            // The status bar height is added to the title's height and used as its top padding, so
            // the text sits below the status bar; e.g. a 48px title with a 24px status bar becomes
            // 72px tall with 24px top padding.
            int statusBarHeight = ViewUtils.getStatusBarHeight(getResources());
            tvTopTitle.getLayoutParams().height += statusBarHeight;
            tvTopTitle.setPadding(tvTopTitle.getPaddingLeft(), statusBarHeight, tvTopTitle.getPaddingRight(), 0);
            tvTopTitle.requestLayout();

            // Back and menu get the same top margin so they line up with the shifted title text.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            layoutParams = (RelativeLayout.LayoutParams) layoutMenu.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;

            // The bar takes the title's new height so the whole bar grows with it.
            titleBar.getLayoutParams().height = tvTopTitle.getLayoutParams().height;
            titleBar.requestLayout();
        }
        recyclerView.setBackgroundColor(Color.WHITE);

        tvTopTitle.setText(game.getTitle());

        downloadButton.setTextSize(14.0F);
        // Class 43 games with a GM url show the GM entry
        if ("43".equals(game.getClassid()) && !TextUtils.isEmpty(game.getGmUrl())) {
            btnGmUrl.setVisibility(View.VISIBLE);
            downloadButton.setMode(2);
        } else {
            btnGmUrl.setVisibility(View.GONE);
            // Without the GM entry, the mode depends on whether btnUcDownload is currently shown
            // on screen: 1 when it is not, 2 when it is.
            if (!btnUcDownload.isShown()) {
                downloadButton.setMode(1);
            } else {
                downloadButton.setMode(2);
            }
        }
        downloadButton.init(self, game);

        adapter = new GameDetailServerAdapter(self);
        recyclerView.setAdapter(adapter);

        // The star starts in the game's stored favourite state; finish later reports
        // game.isFavorite() as it stands at close.
        ivCollection.setSelected(game.isFavorite());
        // Each click stream lets only the first tap in any one-second window through, so a double
        // tap can't toggle the favourite twice or open a screen twice; every handler gets this
        // activity.
        RxView.clicks(ivCollection).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new FavoriteToggleConsumer(this));
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new BackPressConsumer(this));
        RxView.clicks(ivShare).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new ShareClickConsumer(this));
        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new ManagerOpenConsumer(this));
        RxView.clicks(btnComment).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new CommentClickConsumer(this));
        RxView.clicks(btnService).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new ServerQqClickConsumer(this));
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at the first page, which loadServers treats as a replace rather than
        // an append.
        page = 1;
        loadServers();
    }

    @Override
    public void onLoadMore() {
        // Requests the current page, which loadServers advanced after the last success.
        loadServers();
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The null guard matters because onCreate calls finish when the game is missing.
        intent.putExtra("is_favorite", game != null && game.isFavorite());
        setResult(RESULT_OK, intent);

        super.finish();
    }

    /**
     * The callback reads the shared page field when the response arrives, so page 1 clears the old
     * items, and page is incremented only after a success; a failure leaves it unchanged, so the
     * next load asks for the same page again.
     */
    public final void loadServers() {
        MainApi.instance.getServerList(null, game.getId(), null, page, self, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanServerList j = (JBeanServerList) o;
                List<BeanServer> data = j.getData();

                AppHelper.resetInitTime(data);
                adapter.addItems(data, page == 1);
                // The boolean tells whether this page returned any servers. The fixed notice
                // (servers open dynamically, in-game times prevail) is passed here and on failure
                // in place of the server's message.
                recyclerView.onOk(data.size() > 0, "该游戏为动态开服\n已游戏内实际开服时间为准");
                page++;
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, "该游戏为动态开服\n已游戏内实际开服时间为准");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge listens only while the screen is in the foreground; each register here is
        // paired with the unregister in onPause.
        downloadBadgeView.register(self);
    }

    @Override
    public void onPause() {
        super.onPause();
        downloadBadgeView.unregister();
    }

    // Shows the waiting dialog
    public Runnable pleaseWaitTask = new Runnable() {
        @Override
        public void run() {
            ViewUtils.showLoading(self, "请稍等……");
        }
    };

}
