/*
 * Shows one gift card's details, looked up by an id passed in the "id" intent extra. onPostCreate
 * calls loadDetail, which posts api/card/read with cardId and fills the views from the returned
 * card and its game. A retry on emptyLayout, or a RESULT_OK for request 1001, runs the same load
 * again. The share menu item uses the last card that loaded. The download action provider is
 * registered when the menu is built and on resume, and unregistered on pause.
 */
package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.comment.ShareHelper;
import app.net.HttpCallback;
import app.net.MainApi;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.sharesdk.ShareInfo;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.download.DownloadActionProvider;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.mjb.spqsy.R;

import common.util.StringUtils;
import common.view.ViewUtils;

import lib.core.common.app.EmptyRetryListener;
import lib.common.base.image.ImageLoader;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import support.menu.MenuItemHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

public class GameGiftDetailActivity extends BaseActivity {

    @BindView(R.id.emptyLayout)
    public HMEmptyLayout emptyLayout;
    @BindView(R.id.tvGiftTitle)
    public TextView tvGiftTitle;
    @BindView(R.id.tvCardpass)
    public TextView tvCardpass;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tvRemain)
    public TextView tvRemain;
    @BindView(R.id.tvExtra)
    public TextView tvExtra;
    @BindView(R.id.btnGiftCode)
    public GiftCodeButton btnGiftCode;
    @BindView(R.id.btnTaohao)
    public TextView btnTaohao;
    @BindView(R.id.tvGiftContent)
    public TextView tvGiftContent;
    @BindView(R.id.tvTimeLimit)
    public TextView tvTimeLimit;
    @BindView(R.id.tvInstructions)
    public TextView tvInstructions;
    @BindView(R.id.ivGameIcon)
    public ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvOtherInfo)
    public TextView tvOtherInfo;
    @BindView(R.id.tvBriefContent)
    public TextView tvBriefContent;
    @BindView(R.id.downloadButton)
    public DownloadButton downloadButton;
    @BindView(R.id.layoutGame)
    public View layoutGame;
    @BindView(R.id.content)
    public View content;

    /**
     * giftId is read in initBeforeLayout; game and card hold the last successful load and stay
     * null until then.
     */
    public String giftId;
    public BeanGame game;
    public BeanCard card;
    /**
     * Set only in onCreateOptionsMenu, which is why onPause and onResume check it for null.
     */
    public DownloadActionProvider downloadProvider;
    @BindView(R.id.tvUsableRange)
    public TextView tvUsableRange;
    @BindView(R.id.tvNotes)
    public TextView tvNotes;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;

    /**
     * Static entry point; it calls IntentUtils.startActivity with the given context.
     */
    public static void start(Context context, String giftId) {
        // An empty id never opens the screen. The "id" key must match initBeforeLayout.
        if (TextUtils.isEmpty(giftId)) return;
        Intent intent = new Intent(context, GameGiftDetailActivity.class);
        intent.putExtra("id", giftId);
        IntentUtils.startActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gamegift_detail;
    }

    @Override
    public void initBeforeLayout() {
        giftId = getIntent().getStringExtra("id");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("礼包详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != RESULT_OK) return;

        // Only request code 1001 triggers a reload, so a change made on another screen shows up
        // here.
        if (requestCode == 1001) {
            loadDetail();
        }
    }

    @OnClick({R.id.layoutGame, R.id.btnTaohao})
    public void onClick(View view) {
        // Quick repeated taps are swallowed before any navigation.
        if (ViewUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.layoutGame:
                // The game comes from the last loaded card; layoutGame is only visible when that
                // game was non-null.
                GameDetailActivity.start(self, game, ivGameIcon);
                break;
            case R.id.btnTaohao:
                // Same "id" key that GameGiftTaoListActivity.initBeforeLayout reads.
                Intent intent = new Intent(self, GameGiftTaoListActivity.class);
                intent.putExtra("id", giftId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By this point giftId must already hold the intent extra; without it the screen closes
        // with a toast.
        if (TextUtils.isEmpty(giftId)) {
            ToastUtils.show(self, "no gift id");
            finish();
            return;
        }
        IntentUtils.setStatusBarLightMode(self, false);

        // The content stays hidden until a load returns a non-null card.
        content.setVisibility(View.GONE);

        btnGiftCode.init(self, new GiftCodeButton.OnCardReceivedListener() {
            @Override
            public void onCardReceived(BeanCard card) {
                // When the code button gets a card on its own, only the shown card pass is
                // updated; the rest of the screen is left as is.
                tvCardpass.setText(card.getCardpass());
            }
        });

        emptyLayout.setOnRetryListener(new EmptyRetryListener() {
            @Override
            public void onRetry() {
                // The retry goes through the static helper to reach loadDetail from the anonymous
                // listener.
                reloadDetail(GameGiftDetailActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game_gift_detail, menu);
        downloadProvider = (DownloadActionProvider) MenuItemHelper.getActionProvider(menu.findItem(R.id.action_download));
        // onResume skips registration while downloadProvider is still null, so the first
        // registration happens here.
        downloadProvider.register(self);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        // The provider is unregistered whenever the screen leaves the foreground and registered
        // again in onResume.
        if (downloadProvider != null)
            downloadProvider.unregister();
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load starts here, after onCreate has set up the views and listeners it uses.
        loadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (downloadProvider != null)
            downloadProvider.register(self);
    }

    public static void reloadDetail(GameGiftDetailActivity activity) {
        activity.loadDetail();
    }

    public final void loadDetail() {
        // Shows the loading state; onOk or onNg in the callback ends it.
        emptyLayout.startLoading(true);
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanCardDetail jDetail = (JBeanCardDetail) o;
                // The loading state ends before the null check, so a null card leaves an empty
                // screen with content still hidden.
                emptyLayout.onOk();
                card = jDetail.getData();
                if (card == null) return;

                content.setVisibility(View.VISIBLE);

                // The tao button is hidden for classid "22" and shown for every other value,
                // including null.
                btnTaohao.setVisibility("22".equals(card.getClassid()) ? View.GONE : View.VISIBLE);

                game = card.getGame();
                if (game != null) {
                    layoutGame.setVisibility(View.VISIBLE);

                    ImageLoader.loadImage(self, game.getTitlepic(), ivGameIcon);
                    tvTitle.setText(game.getTitle());
                    tvOtherInfo.setText(game.getSizeA());
                    tvBriefContent.setText(game.getYxftitle());
                    downloadButton.init(self, game);

                    String discount = game.getDiscount();
                    if (TextUtils.isEmpty(discount)) {
                        // INVISIBLE keeps the discount label's space in the layout, unlike GONE.
                        tvDiscount.setVisibility(View.INVISIBLE);
                    } else {
                        tvDiscount.setText(discount);
                        tvDiscount.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutGame.setVisibility(View.GONE);
                }


                // The gift title is shown between 《 and 》.
                tvGiftTitle.setText(StringUtils.newBuilder("《").append(card.getTitle()).append("》").toString());
                // The same remain value sets the progress bar and fills the remaining_percentage
                // string.
                progressBar.setProgress(card.getRemain());
                tvRemain.setText(getString(R.string.remaining_percentage, card.getRemain()));

                String cardPass;
                // refresh decides the mode: true shows the card pass, false shows the integral
                // cost text in the same view.
                if (btnGiftCode.refresh(card)) {
                    cardPass = card.getCardpass();
                    tvCardpass.setText(cardPass);
                } else {
                    tvCardpass.setText(getString(R.string.gift_integral, card.getIntegral()));
                }

                tvExtra.setText(self.getString(R.string.yi_ling_qu, card.getYiLingQu()));
                tvGiftContent.setText(card.getCardbody());

                tvUsableRange.setText(card.getUsableRange());
                tvInstructions.setText(card.getCardtext());
                tvNotes.setText(card.getNotes());
                // 限时
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
                // The start and end times are in seconds and are multiplied by 1000 to get
                // milliseconds for Date. For example, 1000 becomes 1,000,000 ms. SimpleDateFormat
                // formats them in the device's default time zone.
                String strTime = StringUtils.newBuilder("开始时间:").append(sdf.format(new Date(card.getStarttime() * 1000L))).append("\n")
                        .append("结束时间:").append(sdf.format(new Date(card.getEndtime() * 1000L))).toString();
                tvTimeLimit.setText(strTime);
            }

            @Override
            public void onFailure(int code, String msg) {
                // emptyLayout may already be null at this point, hence the check.
                if (emptyLayout != null)
                    emptyLayout.onNg(true, msg);
            }
        };
        // The common parameters come first, then cardId; the request is encrypted unless
        // encryptDisabled is set.
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("cardId", giftId);
        api.request(self, callback, JBeanCardDetail.class, api.buildRequest("api/card/read", params, !api.encryptDisabled, true));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A quick repeated tap is still reported as handled, so the base class never sees it.
        if (ViewUtils.isFastClick()) return true;
        if (item.getItemId() == R.id.action_share) {
            // Sharing does nothing until a card has loaded, but the tap is still reported as
            // handled.
            if (card != null) {
                ShareInfo shareInfo = new ShareInfo();
                BeanGame game = card.getGame();
                // The icon is null when the card has no game; the title falls back to the card
                // title when the share title is empty.
                shareInfo.setIcon(game != null ? game.getTitlepic() : null);
                String title = card.getShareTitle();
                shareInfo.setTitle(TextUtils.isEmpty(title) ? card.getTitle() : title);
                shareInfo.setText(String.valueOf(card.getCardbody()));
                shareInfo.setUrl(card.getShareUrl());
                ShareHelper.share(self, shareInfo);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
