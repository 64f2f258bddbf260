/*
 * Lists games in two layouts: a banner row for games whose class id is "1" or "49" and that have a
 * title image, and a normal row for all others. getItemType passes each item to resolveViewType,
 * which also updates the shared aspectRatio from the game's scale. onCreate then inflates the
 * matching holder, and a banner holder sizes its thumbnail from that ratio when it is created. In
 * the normal row, listType (set through setType) decides whether the row shows a download button
 * or a button that opens the game's GM URL, and what a row click opens.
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

import app.box.core.util.GameViewUtils;
import app.core.Analytics;
import app.box.core.okserver.download.DownloadInfo;
import app.net.AppConfig;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;
import lib.common.core.util.ImmersiveUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import common.view.ViewUtils;

public class GameCrackAdapter extends HMBaseAdapter {

    public static final int VIEW_TYPE_NORMAL = 1; // 普通布局
    public static final int VIEW_TYPE_BANNER = 2; // 横幅图片布局

    /**
     * listType values read by ViewHolder.bind. Any other value, including the default 0, shows the
     * download button and opens the detail screen on click.
     */
    public static final int TYPE_GM_GAME = 101;
    public static final int TYPE_GM_HELPER = 102;

    /**
     * screenSize[0] is divided by this value to give the banner thumbnail height. A game with a
     * non-zero scale replaces it, and the new value stays for all holders created later.
     */
    public double aspectRatio = 2.66;
    public final int[] screenSize;

    public int listType;

    public GameCrackAdapter(Activity activity) {
        super(activity);
        screenSize = ViewUtils.getScreenSize(this.activity);
    }

    @Override
    public int getItemType(int index, Object item) {
        // An item that is not a BeanGame fails the cast here.
        return resolveViewType((BeanGame)item);
    }

    public int resolveViewType(BeanGame game) {
        // A scale of 0 keeps the previous ratio, so the ratio in use can come from an earlier item
        // rather than the current one.
        double a = game.getScale();
        if (a != 0) {
            aspectRatio = a;
        }

        // 分类为 1 或 49 且有标签图时用横幅布局
        if (("1".equals(game.getClassid())
                || "49".equals(game.getClassid()))
                && !TextUtils.isEmpty(game.getTitleimg())) {
            return VIEW_TYPE_BANNER;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_NORMAL gets the banner holder.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ViewHolder(inflateItemView(parent, R.layout.item_game));
        } else {
            return new BannerViewHolder(inflateItemView(parent, R.layout.item_game_banner));
        }
    }

    public void setType(int type) {
        this.listType = type;
    }

    public class BannerViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivThumb)
        public ImageView ivThumb;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.ivIconTag)
        public ImageView ivIconTag;
        @BindView(R.id.tvDiscount)
        public TextView tvDiscount;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Uses the aspectRatio in place when the holder is created, and bind never changes
            // this height. If screenSize[0] is 1080 and the ratio is 2.66, the height is 1080 /
            // 2.66 = 406.01, cut to 406.
            ViewUtils.setHeight(ivThumb, (int)(screenSize[0] / aspectRatio));
        }

        @Override
        public void bind(int position) {
            BeanGame game = (BeanGame) getItem(position);
            ImageLoader.loadImage(activity, game.getTitlepic(), ivIcon);
            ImageLoader.loadImage(activity, game.getTitleimg(), ivThumb);

            GameViewUtils.setTitleWithTag(tvTitle, ivIconTag, game);

            String discount = game.getDiscount();
            // INVISIBLE rather than GONE keeps the discount's space in the row.
            if (TextUtils.isEmpty(discount)) {
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The discount view is passed to the detail screen only when it is on
                            // screen, and the title image URL is passed as well.
                            GameDetailActivity.start(activity, game, ivIcon, ivThumb, tvDiscount.isShown() ? tvDiscount : null, game.getTitleimg());
                        }
                    });
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        public View layoutItem;
        @BindView(R.id.layoutAddDate)
        public View layoutAddDate;
        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        public ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.ivTag)
        public ImageView ivTag;
        @BindView(R.id.ivIconTag)
        public ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        public LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        public TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        public TextView tvBriefContent;
        @BindView(R.id.downloadButton)
        public DownloadButton downloadButton;
        @BindView(R.id.btnGmUrl)
        public View btnGmUrl;
        @BindView(R.id.tvDiscount)
        public TextView tvDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 深色主题下
            if (darkMode) {
                // Applied only when the holder is created; bind does not set these colors itself.
                layoutItem.setBackgroundColor(0);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void bind(int position) {
            BeanGame game = (BeanGame) getItem(position);
            // layoutAddDate is hidden on every bind.
            layoutAddDate.setVisibility(View.GONE);

            AppConfig.bindGameItem(activity, game, ivGameIcon, tvTitle, ivIconTag,
                tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);

            // For TYPE_GM_GAME, the GM button appears only when the game is installed and has a
            // non-empty GM URL; every other case falls back to the download button. For example,
            // an installed game with an empty GM URL gets the download button.
            switch (listType) {
                case TYPE_GM_GAME:
                    if (!isGameInstalled(game)) {
                        showDownloadButton(game);
                    } else {
                        if (TextUtils.isEmpty(game.getGmUrl())) {
                            showDownloadButton(game);
                        } else {
                            showGmButton(game);
                        }
                    }
                    break;
                case TYPE_GM_HELPER:
                    showGmButton(game);
                    break;
                default:
                    showDownloadButton(game);
                    break;
            }

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // listType is read when the click happens, not at bind time, so a
                            // setType call after binding changes what this click opens.
                            if (listType == TYPE_GM_HELPER) {
                                GMWebViewActivity.start3733(activity, game.getGmUrl());
                                Analytics.INSTANCE.onEvent(activity,"into_gm_form_list");
                            } else {
                                GameDetailActivity.start(activity, game, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                            }
                        }
                    });
        }

        /**
         * Returns false for a null game or an empty package name without asking ImmersiveUtils.
         */
        public final boolean isGameInstalled(BeanGame game) {
            if (game == null || TextUtils.isEmpty(game.getPackageName())) {
                return false;
            }
            return ImmersiveUtils.isInstalled(activity, game.getPackageName());
        }

        public final void showDownloadButton(final BeanGame game) {
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, game);
            // The listener switches to the GM button only when the reported state is 5, the game
            // is then installed and it has a GM URL. It does this in every list type, not just
            // TYPE_GM_GAME.
            downloadButton.setExternalListener(new DownloadButton.StateListener() {

                @Override
                public void onStateChanged(DownloadInfo downloadInfo) {
                    if (5 == downloadInfo.state) {
                        if (isGameInstalled(game)) {
                            if (!TextUtils.isEmpty(game.getGmUrl())) {
                                showGmButton(game);
                            }
                        }
                    }
                }
            });
        }

        /**
         * Hides the download button and sets btnGmUrl to open the GM URL and log the
         * into_gm_form_list event, handling at most one click per 500 ms.
         */
        public final void showGmButton(final BeanGame game) {
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);
            RxView.clicks(btnGmUrl)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(activity, game.getGmUrl());
                            Analytics.INSTANCE.onEvent(activity,"into_gm_form_list");
                        }
                    });
        }
    }
}
