/*
 * Lists BeanGame items, each shown as a full info row or a gray divider row according to its view
 * type. bind can head a row with its date and tag it for a sticky header. It fills the common
 * fields through AppConfig.bindGameItem, then shows either the DownloadButton or a GM button,
 * depending on the adapter's type and whether the game is installed. When a download finishes
 * installing, the button's state listener can switch the row to the GM button. A row tap opens
 * either the GM web page or the game detail screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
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
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.core.Analytics;

import app.net.AppConfig;

import lib.common.core.util.ImmersiveUtils;

import app.box.core.okserver.download.DownloadInfo;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameListAdapter extends HMBaseAdapter {

    /**
     * Each row's view tag gets one of these when showAddDate is on: FIRST for position 0, HAS for
     * a row whose date differs from the row before it, NONE for a row that shares that date.
     */
    public final static int NONE_STICKY_VIEW = 3;
    public final static int HAS_STICKY_VIEW = 2;
    public final static int FIRST_STICKY_VIEW = 1;

    /**
     * Items whose getViewType returns this value get the divider layout; any other value gets the
     * game row.
     */
    public static final int VIEW_TYPE_LINE = 1111;

    /**
     * Modes for setType. GM_HELPER always shows the GM button and opens the GM page on a row tap.
     * GM_GAME shows the GM button only for installed games that have a GM URL. Any other value,
     * including the default 0, shows the download button.
     */
    public final static int TYPE_GM_GAME = 101;
    public final static int TYPE_GM_HELPER = 102;

    public boolean showAddDate;

    public int type;

    public GameListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType(int position, Object item) {
        // The raw item is cast to BeanGame, so every item in this adapter must be one, divider
        // items included.
        return viewTypeOf((BeanGame) item);
    }

    public int viewTypeOf(BeanGame game) {
        return game.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LINE) {
            return new LineViewHolder(inflateItemView(parent, R.layout.item_line_gray_10dp));
        }

        return new ViewHolder(inflateItemView(parent, R.layout.item_game_list));
    }

    /**
     * Takes effect on each row's next bind, because bind reads the flag every time.
     */
    public void setShowAddDate(boolean showAddDate) {
        this.showAddDate = showAddDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        public View layoutItem;
        @BindView(R.id.layoutAddDate)
        public View layoutAddDate;
        @BindView(R.id.tvAddDate)
        public TextView tvAddDate;
        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        public ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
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

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            if (darkMode) {
                layoutItem.setBackgroundColor(0);
                tvTitle.setTextColor(0xFFFFFFFF);
                tvOtherInfo.setTextColor(0xFFFFFFFF);
                tvBriefContent.setTextColor(0xFFFFFFFF);
            }
        }

        @Override
        public void bind(int position) {
            final BeanGame game = (BeanGame) getItem(position);

            // Worked case: newstime values A, A, B give the tags FIRST, NONE, HAS, and the date
            // header shows only at positions 0 and 2; the date is also set as the row's content
            // description.
            if (showAddDate) {
                String date = game.getNewstime();
                itemView.setContentDescription(date);

                int tag;
                if (position == 0) {
                    tvAddDate.setText(date);
                    layoutAddDate.setVisibility(View.VISIBLE);
                    tag = FIRST_STICKY_VIEW;
                } else {
                    String prevDate = ((BeanGame) getItem(position - 1)).getNewstime();
                    if (!date.equals(prevDate)) {
                        tvAddDate.setText(date);
                        layoutAddDate.setVisibility(View.VISIBLE);
                        tag = HAS_STICKY_VIEW;
                    } else {
                        layoutAddDate.setVisibility(View.GONE);
                        tag = NONE_STICKY_VIEW;
                    }
                }
                itemView.setTag(tag);
            } else {
                layoutAddDate.setVisibility(View.GONE);
            }

            // Fills the icon, title, brief text, tag layout, other info and ivTuijian, passing
            // null for the parameters this row leaves out.
            AppConfig.bindGameItem(activity, game, ivGameIcon, tvTitle, null,
                    tvBriefContent, layoutTag, tvOtherInfo, null, ivTuijian, null);

            if (type == TYPE_GM_HELPER) {
                bindGmButton(game);
            } else if (type == TYPE_GM_GAME) {
                // For GM_GAME: not installed gives the download button, installed with an empty GM
                // URL gives the download button, and installed with a GM URL gives the GM button.
                if (!isInstalled(game)) {
                    bindDownload(game);
                } else {
                    if (TextUtils.isEmpty(game.getGmUrl())) {
                        bindDownload(game);
                    } else {
                        bindGmButton(game);
                    }
                }
            } else {
                bindDownload(game);
            }

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            if (type == TYPE_GM_HELPER) {
                                GMWebViewActivity.start3733(activity, game.getGmUrl());
                                Analytics.INSTANCE.onEvent(activity, "into_gm_form_list");
                            } else
                                GameDetailActivity.start(activity, game, ivGameIcon);
                        }
                    });
        }

        /**
         * Returns false for a null game or an empty package name without querying the system;
         * otherwise asks ImmersiveUtils whether that package is installed.
         */
        public final boolean isInstalled(BeanGame game) {
            if (game == null || TextUtils.isEmpty(game.getPackageName()))
                return false;
            return ImmersiveUtils.isAppInstalled(activity, game.getPackageName());
        }

        /**
         * Shows the download button and hides the GM button. It then listens for state changes, so
         * that once the install completes and the package is found, a game with a GM URL swaps to
         * the GM button in place.
         */
        public final void bindDownload(final BeanGame game) {
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, game);
            downloadButton.setExternalListener(new DownloadButton.StateListener() {
                @Override
                public void onStateChanged(DownloadInfo downloadInfo) {
                    // state 5: the download has finished installing
                    if (5 == downloadInfo.state && isInstalled(game)) {
                        if (!TextUtils.isEmpty(game.getGmUrl()))
                            bindGmButton(game);
                    }
                }
            });
        }

        public final void bindGmButton(final BeanGame game) {
            // The swap is posted to the download button's queue rather than done at once, so it
            // runs after the current bind or state callback returns.
            downloadButton.post(new Runnable() {
                @Override
                public void run() {
                    downloadButton.setVisibility(View.GONE);
                    btnGmUrl.setVisibility(View.VISIBLE);
                }
            });
            // A tap on btnGmUrl, throttled to one per 500 ms, opens the GM page at the game's GM
            // URL and logs the into_gm_form_list event.
            RxView.clicks(btnGmUrl)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            GMWebViewActivity.start3733(activity, game.getGmUrl());
                            Analytics.INSTANCE.onEvent(activity, "into_gm_form_list");

                        }
                    });
        }
    }

    /**
     * Holder for divider rows; it has no views to fill, so bind does nothing.
     */
    public class LineViewHolder extends HMBaseViewHolder {

        public LineViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

        }
    }
}
