/*
 * Adapter for a game list that mixes three row kinds, chosen per item by BeanGame.getViewType: a
 * gray divider, a large recommended card, and a compact row. The card shows a video or cover,
 * rating, discount, coupon and news marker; the compact row is filled by AppConfig.bindGameItem.
 * onCreate inflates the layout for a type, and the card and row holders' bind reads the item at
 * its position and wires click handlers that open detail, coupon, strategy, photo or GM web pages.
 * The adapter fields coverRatio, listType and modMode are shared by all holders and read at bind
 * or click time. The first recommended card to bind keeps its player in activeVideoPlayer for
 * releaseVideo.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanCouponGame;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.local.LocalBeanNewsTime;
import com.a3733.gamebox.bean.local.LocalBeanNewsTimeDao;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailStrategyActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import app.core.Analytics;
import app.core.ConfigManager;
import app.core.DbManager;
import app.comment.AppHelper;
import app.game.detail.NewsComparator;
import app.net.AppConfig;

import lib.common.base.image.ImageLoader;

import common.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassifyGameListAdapter extends HMBaseAdapter {

    /**
     * Item view type for the recommended card. Any type other than this and 1111 falls back to the
     * compact row.
     */
    public static final int VIEW_TYPE_RECOMMEND = 1112;
    /**
     * Cover height as a fraction of the usable width. For example, with a 1080 px container and 20
     * dp at density 3 (60 px), the cover is (1080 − 60) × 0.5635 = 574 px after truncation.
     */
    public float coverRatio = 0.5635f;
    /**
     * Set by setType and compared against TYPE_GM_HELPER when a compact row is clicked.
     */
    public int listType;

    public final static int TYPE_GM_GAME = 101;
    public final static int TYPE_GM_HELPER = 102;
    /**
     * Player of the first recommended card that bound while this was null; later cards do not
     * replace it.
     */
    public JCVideoPlayerInner activeVideoPlayer;
    /**
     * When true, recommended cards hide their user count and compact rows open the detail page
     * through startByMod.
     */
    public boolean modMode;

    public ClassifyGameListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType(int position, Object item) {
        // Casts without a check, so every item in the list must be a BeanGame.
        return viewTypeOf((BeanGame) item);
    }

    public int viewTypeOf(BeanGame game) {
        return game.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Type 1111 gets the divider layout, VIEW_TYPE_RECOMMEND gets the card, and every other
        // value gets the compact row.
        switch (viewType) {
            case 1111: {
                View view = inflateItemView(parent, R.layout.item_line_gray_10dp);
                return new DividerHolder(view);
            }
            case VIEW_TYPE_RECOMMEND: {
                View view = inflateItemView(parent, R.layout.item_classify_game_recommend);
                return new GameRecommendHolder(view);
            }
            default: {
                View view = inflateItemView(parent, R.layout.item_classify_game);
                return new ViewHolder(view);
            }
        }
    }

    /**
     * Only touches the remembered player's volume; if no recommended card has bound yet, this does
     * nothing.
     */
    public void releaseVideo() {
        if (activeVideoPlayer != null) {
            activeVideoPlayer.restoreVolume();
        }
    }

    /**
     * Divider row with no data, so its bind is empty.
     */
    public class DividerHolder extends HMBaseViewHolder {

        public DividerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }

    public class GameRecommendHolder extends HMBaseViewHolder {
        @BindView(R.id.videoPlayer)
        public JCVideoPlayerInner videoPlayer;
        @BindView(R.id.imgThumb)
        public ImageView imgThumb;
        @BindView(R.id.layoutContainer)
        public FrameLayout layoutContainer;
        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvUserCount)
        public TextView tvUserCount;
        @BindView(R.id.tvGoal)
        public TextView tvGoal;
        @BindView(R.id.itemGoal)
        public FrameLayout itemGoal;
        @BindView(R.id.itemDiscount)
        public View itemDiscount;
        @BindView(R.id.tvDiscount)
        public TextView tvDiscount;
        @BindView(R.id.tvDiscountTag)
        public TextView tvDiscountTag;
        @BindView(R.id.tvDiscount2)
        public TextView tvDiscount2;
        @BindView(R.id.cardView)
        public CardView cardView;
        @BindView(R.id.layoutTag)
        public LinearLayout layoutTag;
        @BindView(R.id.tvCouponInfo)
        public TextView tvCouponInfo;
        @BindView(R.id.itemCoupon)
        public LinearLayout itemCoupon;
        @BindView(R.id.ivNewTag)
        public ImageView ivNewTag;
        @BindView(R.id.itemActivities)
        public LinearLayout itemActivities;
        @BindView(R.id.downloadButton)
        public DownloadButton downloadButton;
        @BindView(R.id.llTopLayout)
        public LinearLayout llTopLayout;
        /**
         * Local table of news click times. It is read when deciding the new marker and written
         * when the activities item is tapped.
         */
        public LocalBeanNewsTimeDao newsTimeDao;
        /**
         * Id of the newest news item found in the last bind. The activities click stores a click
         * time under this id, and every bind resets it to empty first.
         */
        private String latestNewsId = "";
        /**
         * Pixel size of tvGoal as inflated. It is kept so a recycled holder can return from the 17
         * sp placeholder size.
         */
        private float goalTextSize;

        public GameRecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Posted so the height is computed after layout, when getWidth returns the real width
            // instead of 0.
            layoutContainer.post(new Runnable() {
                @Override
                public void run() {
                    layoutContainer.getLayoutParams().height = (int)
                            ((layoutContainer.getWidth() - ViewUtils.dpToPx(20.0F)) * coverRatio);
                }
            });
            imgThumb.setAdjustViewBounds(true);

            // DAO from the app-wide session, so DbManager must be set up before any card holder is
            // created.
            newsTimeDao = DbManager.INSTANCE.daoSession.getLocalBeanNewsTimeDao();
            goalTextSize = tvGoal.getTextSize();

            // A library-wide player setting, reapplied by every card holder that is created.
            JCVideoPlayer.setSaveProgress(true);
        }

        @Override
        public void bind(int position) {
            // A null item leaves the holder showing whatever it displayed before.
            BeanGame game = (BeanGame) getItem(position);
            if (game == null)
                return;

            if (activeVideoPlayer == null)
                activeVideoPlayer = videoPlayer;

            String thumb = game.getVideoThumb();
            String videoUrl = game.getVideoUrl();
            // Three media cases. With no video and no cover, the whole area is hidden; with a
            // cover only, a rounded image is shown; with a video URL, the player is shown with the
            // cover as its thumbnail. Each case runs in post so the width used for the height has
            // been measured.
            if (TextUtils.isEmpty(videoUrl)) {
                if (TextUtils.isEmpty(thumb)) {
                    layoutContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutContainer.setVisibility(View.GONE);
                            videoPlayer.setVisibility(View.GONE);
                            imgThumb.setVisibility(View.GONE);
                        }
                    });
                } else {
                    layoutContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutContainer.getLayoutParams().height = (int) ((layoutContainer.getWidth() - ViewUtils.dpToPx(20.0F)) * coverRatio);
                            layoutContainer.setVisibility(View.VISIBLE);
                            videoPlayer.setVisibility(View.GONE);
                            imgThumb.setVisibility(View.VISIBLE);
                            ImageLoader.loadRoundImage(activity, thumb, imgThumb, 8.0F, R.drawable.shape_place_holder);
                        }
                    });
                }
            } else {
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutContainer.getLayoutParams().height = (int) ((layoutContainer.getWidth() - ViewUtils.dpToPx(20.0F)) * coverRatio);
                        layoutContainer.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        imgThumb.setVisibility(View.GONE);
                        videoPlayer.setUp(videoUrl, 1, game.getTitle());
                        videoPlayer.setThumb(thumb);
                    }
                });
            }

            ImageLoader.loadRoundImage(activity, game.getTitlepic(), ivGameIcon, 10.0F, R.drawable.shape_place_holder);
            tvTitle.setText(game.getTitle());
            if (modMode) {
                tvUserCount.setVisibility(View.GONE);
            } else {
                // The count is hidden first and shown again only when there is a count to
                // display.
                tvUserCount.setVisibility(View.GONE);
                // State "2" shows the subscribe count and leaves it hidden at zero. Any other
                // state shows totaldown, formatted when it is all digits and shown as given
                // otherwise.
                if ("2".equals(game.getState())) { // 预约
                    if (game.getSubscribeNum() != 0) { // 为0时不显示预约数
                        tvUserCount.setText(ViewUtils.formatCount(game.getSubscribeNum()) + "人预约");
                        tvUserCount.setVisibility(View.VISIBLE);
                    }
                } else { // 已发布游戏
                    if (!TextUtils.isEmpty(game.getTotaldown())) {
                        if (TextUtils.isDigitsOnly(game.getTotaldown())) {
                            int sum = Integer.parseInt(game.getTotaldown());
                            tvUserCount.setText(ViewUtils.formatCount(sum) + "人玩过");
                        } else {
                            tvUserCount.setText(game.getTotaldown() + "人玩过");
                        }
                        tvUserCount.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Hidden up front. The discount or the rating branch below makes it visible again, so
            // the card shows only when one of them has data.
            cardView.setVisibility(View.GONE);
            String rawDiscount = game.getRawDiscount();
            if (TextUtils.isEmpty(rawDiscount)) {
                itemDiscount.setVisibility(View.GONE);
            } else {
                // The goal area is made invisible here, but the rating check below sets its final
                // visibility either way.
                itemGoal.setVisibility(View.INVISIBLE);
                String firstDiscount = game.getFirstDiscount();
                TextView tv;
                // Without a firstDiscount value, the plain tag is used and the single discount
                // text holds rawDiscount. With one, tvDiscount shows firstDiscount and tvDiscount2
                // shows rawDiscount combined with a fixed label by StringUtils.appendToString.
                if (TextUtils.isEmpty(firstDiscount)) {
                    tvDiscountTag.setText("折扣");
                    tvDiscount2.setVisibility(View.GONE);
                    tv = tvDiscount;
                } else {
                    tvDiscountTag.setText("首充");
                    tvDiscount.setText(firstDiscount);
                    tvDiscount2.setVisibility(View.VISIBLE);
                    tv = tvDiscount2;
                    rawDiscount = StringUtils.appendToString("续充", rawDiscount);
                }
                tv.setText(rawDiscount);
                cardView.setVisibility(View.VISIBLE);

                itemDiscount.setVisibility(View.VISIBLE);
            }
            BeanRating rating = game.getRating();
            if (rating != null) {
                itemGoal.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
                // A user_num of "0" shows placeholder text at 17 sp in normal weight. Otherwise
                // the numeric rating is shown in bold at the inflated size, which is restored in
                // pixels because goalTextSize came from getTextSize.
                if ("0".equals(rating.getUser_num())) {
                    tvGoal.setTextSize(17);
                    tvGoal.setText("暂无");
                    tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    tvGoal.setTextSize(TypedValue.COMPLEX_UNIT_PX, goalTextSize);
                    tvGoal.setText(String.valueOf(rating.getRating()));
                    tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            } else {
                itemGoal.setVisibility(View.INVISIBLE);
            }

            // Class id "40" never shows tags. Other games rebuild the tag row from scratch because
            // a recycled holder still holds the previous game's tag views, and any tag for which
            // createGameTagView returns null is skipped.
            if (!"40".equals(game.getClassid())) {
                layoutTag.removeAllViews();
                List<BeanGame.AppTagBean> appTag = game.getAppTag();
                if (appTag == null || appTag.isEmpty()) {
                    layoutTag.setVisibility(View.GONE);
                } else {
                    layoutTag.setVisibility(View.VISIBLE);
                    for (BeanGame.AppTagBean tag : appTag) {
                        View tagView = AppHelper.createGameTagView(activity, tag);
                        if (tagView != null) {
                            layoutTag.addView(tagView);
                        }
                    }
                }
            } else {
                layoutTag.setVisibility(View.GONE);
            }

            BeanCouponGame couponGame = game.getCouponGame();
            int sum = 0;
            int count = 0;
            // Coupons count only when the config switch is on. Each pool adds its sum and count
            // when its count is positive: for example, count 2 and sum 30 plus sCount 1 and sSum
            // 10 displays a total of 40 across 3 coupons.
            if (ConfigManager.INSTANCE.couponEnabled && couponGame != null
                    && (couponGame.getCount() != 0 || couponGame.getsCount() != 0)) {
                if (couponGame.getCount() > 0) {
                    sum = couponGame.getSum();
                    count = couponGame.getCount();
                }
                if (couponGame.getsCount() > 0) {
                    sum += couponGame.getsSum();
                    count += couponGame.getsCount();
                }
            }
            // A zero sum with a zero count shows the no-coupon text; anything else is shown as
            // colored HTML.
            tvCouponInfo.setText(sum == 0 && count == 0 ? "暂无代金券"
                    : Html.fromHtml("<font color=#FF354D>¥" + sum + "元</font> <font color=#888888>共"
                    + count + "张</font>"));

            // 最新资讯已被点击且已开始时不显示新标记
            boolean showNewTag = true;
            // Reset so a recycled holder never records a click under the previous game's news id.
            latestNewsId = "";
            List<List<BeanNews>> newsGroups = game.getNewsGroups();
            // All news groups are flattened and sorted with NewsComparator, and only the first
            // item counts. The marker is hidden when there is no news, or when a click time is
            // stored for that id and the current time in seconds has reached its start time; that
            // is why now is divided by 1000 before comparing. In every other case it stays shown.
            if (newsGroups != null && !newsGroups.isEmpty()) {
                List<BeanNews> newsList = new ArrayList<>();
                for (List<BeanNews> group : newsGroups) {
                    if (group != null && !group.isEmpty()) {
                        newsList.addAll(group);
                    }
                }
                if (newsList.isEmpty()) {
                    showNewTag = false;
                } else {
                    Collections.sort(newsList, new NewsComparator(null));
                    BeanNews news = newsList.get(0);
                    String newsId = news.getId();
                    latestNewsId = newsId;
                    long startTime = news.getStartTime();
                    long now = System.currentTimeMillis();
                    long clickTime = 0L;
                    // Scans every stored row for the id and takes the first match's click time.
                    // With no match it stays 0, which counts as never clicked.
                    for (LocalBeanNewsTime time : newsTimeDao.queryBuilder().list()) {
                        if (time != null && newsId.equals(time.getBeanNewsId())) {
                            clickTime = time.getUserClickTime();
                            break;
                        }
                    }
                    if (clickTime != 0L && now / 1000L >= startTime) {
                        showNewTag = false;
                    }
                }
            } else {
                showNewTag = false;
            }
            ivNewTag.setVisibility(showNewTag ? View.VISIBLE : View.GONE);

            // The download button's state comes from init with this game, and its text size is
            // reset to 14 on every bind.
            downloadButton.init(activity, game);
            downloadButton.setTextSize(14);

            // throttleFirst passes the first click and drops further clicks within the window, so
            // a double tap opens one page. The cover uses a 1000 ms window, and the other items
            // use 500 ms.
            RxView.clicks(llTopLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, game, ivGameIcon, null, null);
                }
            });

            RxView.clicks(imgThumb).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    PhotoViewerActivity.start(activity, imgThumb, thumb);
                }
            });

            RxView.clicks(itemCoupon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    CouponListActivity.start(activity, game.getId(), false);
                }
            });

            // Opening strategies also hides the marker at once and records the current time under
            // latestNewsId. The next bind then hides the marker for that news once its start time
            // has passed.
            RxView.clicks(itemActivities).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailStrategyActivity.start(activity, game);
                    ivNewTag.setVisibility(View.GONE);
                    newsTimeDao.insertOrReplace(new LocalBeanNewsTime(null, latestNewsId, System.currentTimeMillis()));
                }
            });
        }

    }

    /**
     * Compact game row, used for every view type that is neither the divider nor the recommended
     * card.
     */
    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutItem)
        public View layoutItem;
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
        @BindView(R.id.tvDiscount)
        public TextView tvDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            BeanGame game = (BeanGame) getItem(position);
            // bindGameItem fills all the row views from the game, leaving this holder only the
            // click routing.
            AppConfig.bindGameItem(activity, game, ivGameIcon, tvTitle, ivIconTag,
                    tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // listType and modMode are read when the click happens, not when the row
                    // binds. GM helper lists open the game's GM URL and log an analytics event.
                    // Otherwise modMode selects startByMod, and the normal path passes tvDiscount
                    // only while it is shown on screen.
                    if (listType == TYPE_GM_HELPER) {
                        GMWebViewActivity.start3733(activity, game.getGmUrl());
                        Analytics.INSTANCE.onEvent(activity, "into_gm_form_list");
                    } else {
                        if (modMode) {
                            GameDetailActivity.startByMod(activity, game, ivGameIcon, true);
                        } else {
                            GameDetailActivity.start(activity, game, ivGameIcon, null,
                                    tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Only the compact row's click handler reads this value, and it does so at click time.
     */
    public void setType(int type) {
        this.listType = type;
    }

}
