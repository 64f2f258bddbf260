/*
 * Feeds a RecyclerView of games open for reservation, mixing a section row that shows a new-game
 * strip with regular game rows. Each item is a BeanGame, and its own view type picks the holder in
 * onCreate. The showTypeNewGame flag can push even section items into the regular row. The regular
 * holder groups rows under date headers by comparing each item's formatted start date with the
 * previous item's. It shows screenshots that open a full-screen viewer, and it switches its info
 * line between tags plus size and release date plus reservation count, depending on the item's
 * state.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;
import lib.core.base.photo.ImageInfo;
import lib.common.base.util.DateUtils;

import app.net.AppConfig;
import app.comment.AppHelper;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameSubscribeAdapter extends HMBaseAdapter {

    /**
     * An item's getViewType must return this value to get the section row; any other value gets
     * the regular row.
     */
    public static final int TYPE_NEW_GAME = 1;

    /**
     * Read only when a holder is created, so changing it through setShowTypeNewGame affects rows
     * inflated afterwards, not holders already made.
     */
    public boolean showTypeNewGame = true;

    public GameSubscribeAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Every item must be a BeanGame; the cast throws for anything else.
     */
    @Override
    public int getItemType(int position, Object item) {
        return getGameViewType((BeanGame) item);
    }

    public int getGameViewType(BeanGame gameInfo) {
        return gameInfo.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // With the flag off, a type-1 item is inflated from the regular game-row layout.
        if (viewType == TYPE_NEW_GAME && showTypeNewGame) {
            return new NewGameHolder(inflateItemView(parent, R.layout.item_game_subscribe_layout));
        } else {
            return new ViewHolder(inflateItemView(parent, R.layout.item_subscribe_game));
        }
    }

    public void setShowTypeNewGame(boolean showTypeNewGame) {
        this.showTypeNewGame = showTypeNewGame;
    }

    public class NewGameHolder extends HMBaseViewHolder {

        @BindView(R.id.topLine)
        public View topLine;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.btnMore)
        public TextView btnMore;
        @BindView(R.id.subscribeLayout)
        public GameSubscribeLayout subscribeLayout;
        @BindView(R.id.bottomLine)
        public View bottomLine;

        public NewGameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The section row hides both of its divider lines and the strip's time display, and
            // its title and button text are fixed here, not per item.
            itemView.setBackgroundColor(Color.WHITE);
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            subscribeLayout.setShowTime(false);
            tvTitle.setText("新游首发");
            btnMore.setText("更多>");
            // Taps on the More button are throttled to one per second. Each kept tap posts the
            // tab_new_game key on the shared RxBus relay and then finishes the hosting activity.
            RxView.clicks(btnMore)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            RxBus.Holder.INSTANCE.relay.accept("tab_new_game"); // 跳转新游Tab
                            activity.finish();
                        }
                    });
        }

        @Override
        public void bind(int position) {
            // The section item carries a nested game list, which is handed whole to the strip
            // layout on every bind.
            BeanGame beanGame = (BeanGame)getItem(position);
            subscribeLayout.init(beanGame.getGameList());
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutAddDate)
        public View layoutAddDate;
        @BindView(R.id.tvAddDate)
        public TextView tvAddDate;
        @BindView(R.id.topLayout)
        public LinearLayout topLayout;
        @BindView(R.id.layoutItem)
        public View layoutItem;
        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        public ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.ivIconTag)
        public ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        public LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        public TextView tvOtherInfo;
        @BindView(R.id.tvExtra)
        public TextView tvExtra;
        @BindView(R.id.tvBriefContent)
        public TextView tvBriefContent;
        @BindView(R.id.btSubscribe)
        public DownloadButton btSubscribe;
        @BindView(R.id.rvImages)
        public RecyclerView rvImages;
        @BindView(R.id.tvDiscount)
        public TextView tvDiscount;

        public GameScreenshotsAdapter screenshotsAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvAddDate.setBackgroundColor(Color.WHITE);

            // darkMode comes from the base adapter. When it is set, the row background becomes
            // transparent and the three main texts turn white, while the date header keeps its
            // white background.
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }

            // 初始化截图的列表显示
            screenshotsAdapter = new GameScreenshotsAdapter(activity);
            screenshotsAdapter.setEnablePadding(true);
            // Screenshots scroll horizontally inside the row, and nested scrolling is turned off
            // so the inner list does not pass its scroll gestures to an enclosing scrolling
            // parent.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvImages.setLayoutManager(layoutManager);
            rvImages.setAdapter(screenshotsAdapter);

            rvImages.setNestedScrollingEnabled(false);
        }

        @Override
        public void bind(int position) {
            BeanGame recyclerList = (BeanGame) getItem(position);
            long startTime = recyclerList.getStartTime();

            // On the my-games tab the date header is hidden for every row.
            if (activity instanceof MyGameTabActivity) { // 是我的游戏Tab
                layoutAddDate.setVisibility(View.GONE); // 不需要显示标题
            } else {
                String text = formatDateLabel(startTime);
                // A header appears only on the first row of each run of equal labels. For start
                // dates today, today, yesterday, rows 0 and 2 show it and row 1 hides it.
                // Comparing labels instead of raw times lets every time on one day, or every zero
                // time, share one header.
                if (position == 0 || !formatDateLabel(startTime).equals(formatDateLabel(((BeanGame) getItem(position - 1)).getStartTime()))) {
                    tvAddDate.setText(text);
                    layoutAddDate.setVisibility(View.VISIBLE);
                } else {
                    layoutAddDate.setVisibility(View.GONE);
                }
            }

            // 显示截图
            if (recyclerList.getMorepic() != null) {
                // The video is cleared on the bean itself before the bean reaches the screenshot
                // adapter, so the change stays for later binds of this item.
                recyclerList.setVideo(null); // 不显示视频

                // 点击图片显示大图浏览
                screenshotsAdapter.setData(recyclerList);
                screenshotsAdapter.setOnItemClickedListener(new GameScreenshotsAdapter.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(View view, int position) {
                        // Adapter positions run one ahead of image indexes when a video cell leads
                        // the list: with a video and three images, positions 1 to 3 map to images
                        // 0 to 2. Each image gets the on-screen rectangle of its cell, or an empty
                        // Rect if that cell is scrolled off.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvImages.getLayoutManager();
                        ArrayList<ImageInfo> list = (ArrayList) screenshotsAdapter.getItems();
                        int videoCount = screenshotsAdapter.hasVideo() ? 1 : 0;
                        int count = videoCount + list.size();
                        for (int i = videoCount; i < count; ++i) {
                            View temp = linearLayoutManager.findViewByPosition(i);
                            Rect rect = new Rect();
                            if (temp != null) {
                                linearLayoutManager.findViewByPosition(i).getGlobalVisibleRect(rect);
                            }
                            list.get(i - videoCount).setVisibleRect(rect);
                        }
                        PhotoViewerActivity.start(activity, list, position);
                    }
                });
                rvImages.setVisibility(View.VISIBLE);
            } else {
                rvImages.setVisibility(View.GONE);
            }

            AppConfig.bindGameItem(activity, recyclerList, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, null, null,
                    tvDiscount, ivTuijian, null);

            if (position == 0 || (position == 1 && ((BeanGame) getItem(0)).getViewType() == TYPE_NEW_GAME))
                topLayout.setVisibility(View.VISIBLE);
            else
                topLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);

            // Tag views are rebuilt on each bind because holders are reused; without clearing
            // them, tags from the previous item would pile up.
            layoutTag.removeAllViews();

            String state = recyclerList.getState();
            // State "1" shows the tag strip and the item's size text. Any other state, null
            // included, shows the release date and the reservation count.
            if ("1".equals(state)) {
                List<BeanGame.AppTagBean> appTag = recyclerList.getAppTag();
                if (appTag != null && appTag.size() > 0) {
                    layoutTag.addView(AppHelper.createTagRecyclerView(activity, appTag, 10));
                    layoutTag.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // With no tags the strip still takes 15dp, so these rows keep a steady height.
                    layoutTag.getLayoutParams().height = ViewUtils.dp2px(15.0f);
                }
                layoutTag.requestLayout();

                tvOtherInfo.setText(recyclerList.getSizeA());
            } else {
                String startTimeS;
                // A zero start time means no date is set, so a fixed label is shown instead of a
                // formatted day.
                if (startTime == 0L) {
                    startTimeS = "敬请期待";
                } else {
                    startTimeS = new StringBuilder("<font color=#FF9D02>")
                            .append(DateUtils.format(startTime, "MM月dd日")).append("</font>首发").toString();
                }
                // Both the date and the reservation count are wrapped in an orange font tag, which
                // Html.fromHtml turns into colored text.
                String count = new StringBuilder("<font color=#FF9D02>")
                        .append(ViewUtils.formatCount(recyclerList.getSubscribeNum()))
                        .append("</font>人预约").toString();
                // Html.fromHtml collapses plain spaces, so the gap between date and count is made
                // of &nbsp; entities.
                tvOtherInfo.setText(Html.fromHtml(
                        startTimeS + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + count
                ));
            }

            tvExtra.setText(recyclerList.getYxftitle());

            // The reservation button is re-initialised with this item on each bind, so a reused
            // row does not keep the previous game.
            btSubscribe.init(activity, recyclerList);

            // Row taps are throttled to one per 500 ms. The discount view is passed to the detail
            // screen only while it is shown.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object unit) throws Exception {
                            GameDetailActivity.start(getOuter().activity, recyclerList, ivGameIcon, null,
                                    tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }

        /**
         * Turns a start time into the header text. Today and yesterday get fixed labels, zero gets
         * an upcoming label, and anything else becomes yyyy-MM-dd. Yesterday is found by the
         * day-of-year difference within the same year, so on January 1 the previous December 31
         * gets the full date.
         */
        public final String formatDateLabel(long timeMillis) {
            String text;
            if (DateUtils.isToday(timeMillis)) {
                text = "今日";
            } else {
                Long time = timeMillis;

                Calendar today = Calendar.getInstance();
                Calendar temp = Calendar.getInstance();
                // The item's day start is compared against the current date, so the time of day
                // does not affect the result.
                temp.setTimeInMillis(DateUtils.getDayStart(time));

                boolean isYesterday = false;
                if (temp.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                    int dif = today.get(Calendar.DAY_OF_YEAR) - temp.get(Calendar.DAY_OF_YEAR);
                    if (dif == 1)
                        isYesterday = true;
                }
                if (isYesterday) {
                    text = "昨日";
                } else {
                    text = 0L == timeMillis ? "即将发布" : DateUtils.format(timeMillis, "yyyy-MM-dd");
                }
            }
            return text;
        }

        /**
         * Lets the anonymous click listener in bind reach the enclosing adapter's activity field.
         */
        final GameSubscribeAdapter getOuter() {
            return GameSubscribeAdapter.this;
        }
    }
}
