/*
 * Applies a loaded game detail response to GameDetailActivity; the received value is ignored and
 * all data comes from the JBeanGameDetail given to the constructor. Once gameOpenServerLayout is
 * ready it cancels intervalSubscription and stores the detail and game on the activity. It then
 * fills the notice, rating, coupon entry and new-news tag, builds the tab pages, picks the start
 * tab and handles a pending coupon request. Every later step reads activity.game, so the store
 * must come first.
 */
package app.game.detail;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.local.LocalBeanNewsTime;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailCommentFragment;
import com.a3733.gamebox.ui.game.GameDetailFragment;
import com.a3733.gamebox.ui.game.GameDetailGiftFragment;
import com.a3733.gamebox.ui.game.GameDetailServerFragment;
import com.a3733.gamebox.ui.game.GameDetailTradeFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.core.ConfigManager;
import app.net.MainApi;

import common.view.ViewUtils;
import lib.common.base.event.RxBus;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class GameDataLoadConsumer implements Consumer {
    /**
     * Every view and field this consumer touches is reached through dataTask.activity.
     */
    public final GameDetailActivity.DetailCallback dataTask;
    public final JBeanGameDetail gameDetail;

    public GameDataLoadConsumer(GameDetailActivity.DetailCallback dataTask, JBeanGameDetail gameDetail) {
        this.dataTask = dataTask;
        this.gameDetail = gameDetail;
    }

    @Override
    public void accept(Object o) {
        // Cleared on every call, even when the layout is not ready and nothing else is applied.
        dataTask.activity.hasSharedTransition = false;
        if (dataTask.activity.gameOpenServerLayout.isReady()) {
            RxBus.unsubscribe(dataTask.activity.intervalSubscription);
            // Stored before initGameInfo and the later steps, which all read activity.gameDetail
            // or activity.game.
            dataTask.activity.gameDetail = gameDetail.getData();
            dataTask.activity.game = dataTask.activity.gameDetail.getDetail();

            dataTask.activity.initGameInfo(dataTask.activity.game, true);

            // The arrow starts visible; both no-notice paths below hide it and collapse it to zero
            // height.
            dataTask.activity.layoutArrow.setVisibility(View.VISIBLE);
            Spanned smallText = dataTask.activity.game.getSmalltext();
            if (!TextUtils.isEmpty(smallText)) {
                // For class ids other than 40, 43 and 70 the notice goes into the fuli area with a
                // warning line in front; for those three it becomes a plain subtitle and the fuli
                // area is removed.
                if (!"40".equals(dataTask.activity.game.getClassid())
                        && !"43".equals(dataTask.activity.game.getClassid())
                        && !"70".equals(dataTask.activity.game.getClassid())) {
                    // The raw HTML text is used rather than smallText, so Html.fromHtml parses the
                    // prefix and the notice together.
                    String str = "*请勿相信游戏内的任何折扣广告、加群消息等谨防上当受骗！*<br/>" + dataTask.activity.game.getRawSmallText();
                    Spanned spanned = Html.fromHtml(str);
                    // The span covers characters 0 to 30: the 29-character warning plus the line
                    // break that <br/> becomes. It is set only when fromHtml returned a
                    // SpannableStringBuilder.
                    if (spanned instanceof SpannableStringBuilder) {
                        ((SpannableStringBuilder) spanned).setSpan(new HighlightSizeSpan(dataTask.activity, ViewUtils.sp2px(12.0f)), 0, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    dataTask.activity.tvFuliContent.setText(spanned);
                    dataTask.activity.tvFuliContent.post(new FuliLayoutRunnable(dataTask.activity));
                } else {
                    dataTask.activity.tvSubTitle2.setVisibility(View.VISIBLE);
                    dataTask.activity.tvSubTitle2.setText(smallText);
                    dataTask.activity.layoutArrow.setVisibility(View.INVISIBLE);
                    dataTask.activity.fuliContainer.setVisibility(View.GONE);
                    // Zeroing DEFAULT_TOP_LENGTH also affects OffsetChangeListener, which
                    // interpolates from and resets to this value, so the arrow then grows from
                    // zero near collapse.
                    dataTask.activity.DEFAULT_TOP_LENGTH = 0;
                    dataTask.activity.layoutArrow.getLayoutParams().height = dataTask.activity.DEFAULT_TOP_LENGTH;
                    dataTask.activity.layoutArrow.requestLayout();
                }
            } else {
                // With no notice at all, the header collapses the same way as in the subtitle
                // branch, but tvSubTitle2 stays hidden.
                dataTask.activity.layoutArrow.setVisibility(View.INVISIBLE);
                dataTask.activity.fuliContainer.setVisibility(View.GONE);
                dataTask.activity.DEFAULT_TOP_LENGTH = 0;
                dataTask.activity.layoutArrow.getLayoutParams().height = dataTask.activity.DEFAULT_TOP_LENGTH;
                dataTask.activity.layoutArrow.requestLayout();
            }

            ((AppBarLayout.LayoutParams) dataTask.activity.layoutInfo.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

            // A visible discount item hides the rating item; otherwise the rating appears only
            // when the response carries one, and a null rating leaves both views as they were.
            if (dataTask.activity.itemDiscount.isShown()) {
                dataTask.activity.itemGoal.setVisibility(View.GONE);
            } else {
                BeanRating rating = gameDetail.getData().getDetail().getRating();
                if (rating != null) {
                    dataTask.activity.userRating = rating.getMyRating();
                    dataTask.activity.itemGoal.setVisibility(View.VISIBLE);
                    dataTask.activity.cardView.setVisibility(View.VISIBLE);
                    // user_num is compared as a string: "0" raters shows 暂无 (none yet) at 17sp in
                    // normal weight, while any other value shows the numeric rating in bold.
                    if ("0".equals(rating.getUser_num())) {
                        dataTask.activity.tvGoal.setTextSize(17);
                        dataTask.activity.tvGoal.setText("暂无");
                        dataTask.activity.tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        dataTask.activity.tvGoal.setText(String.valueOf(rating.getRating()));
                        dataTask.activity.tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                }
            }

            JBeanGameDetail.Coupon couponBean = gameDetail.getData().getCoupon();  // 是否显示代金券入口

            // Both totals stay 0 when ConfigManager disables coupons or the response has none,
            // which yields 暂无代金券 below.
            int couponSum = 0;
            int couponCount = 0;

            if (ConfigManager.INSTANCE.couponEnabled) {
                // The entry appears when either the normal or the svip count is nonzero; each
                // block is then filled only for a positive count.
                if (couponBean != null && (couponBean.getCount() != 0 || couponBean.getsCount() != 0)) {
                    dataTask.activity.layoutCoupon.setVisibility(View.VISIBLE);
                    if (couponBean.getCount() > 0) {
                        dataTask.activity.layoutNormalCoupon.setVisibility(View.VISIBLE);
                        dataTask.activity.tvNormalCouponAmount.setText(String.format("¥ %s", couponBean.getSum()));
                        List<BeanCoupon> couponList = couponBean.getList();
                        // With exactly one coupon both counted and listed, the label shows its
                        // spend threshold (满%d可用); otherwise it shows the card count (共%d张).
                        if (couponBean.getCount() == 1 && couponList.size() == 1)
                            dataTask.activity.tvNormalCouponSum.setText(String.format(Locale.CHINA, "满%d可用", couponList.get(0).getReachMoney()));
                        else
                            dataTask.activity.tvNormalCouponSum.setText(String.format(Locale.CHINA, "共%d张", couponBean.getCount()));

                        // getSum is a string; a value that is not an integer makes
                        // Integer.parseInt throw here, and the rest of this call does not run.
                        couponSum = Integer.parseInt(couponBean.getSum());
                        couponCount = couponBean.getCount();
                    }
                    if (couponBean.getsCount() > 0) {
                        // The svip block gets a 10dp right margin only when both blocks are shown.
                        if (couponBean.getCount() > 0) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dataTask.activity.layoutSvipCoupon.getLayoutParams();
                            lp.rightMargin = ViewUtils.dpToPx(10);
                            dataTask.activity.layoutSvipCoupon.requestLayout();
                        }

                        dataTask.activity.layoutSvipCoupon.setVisibility(View.VISIBLE);
                        dataTask.activity.tvSvipCouponAmount.setText(String.format("¥ %s", couponBean.getsSum()));
                        List<BeanCoupon> couponList = couponBean.getsList();
                        if (couponBean.getsCount() == 1 && couponList.size() == 1)
                            dataTask.activity.tvSvipCouponSum.setText(String.format(Locale.CHINA, "满%d可用", couponList.get(0).getReachMoney()));
                        else
                            dataTask.activity.tvSvipCouponSum.setText(String.format(Locale.CHINA, "共%d张", couponBean.getsCount()));

                        // The totals add across both kinds: a normal sum "30" over 2 cards and an
                        // svip sum "20" over 1 card give ¥50 and 3 cards.
                        couponSum += Integer.parseInt(couponBean.getsSum());
                        couponCount += couponBean.getsCount();
                    }
                } else {
                    dataTask.activity.layoutCoupon.setVisibility(View.GONE);
                }
            }

            // The summary reads 暂无代金券 only when both totals are 0; otherwise it shows ¥50元 in red
            // and 共3张 in grey for the example above.
            if (couponSum == 0 && couponCount == 0) {
                dataTask.activity.tvCouponInfo.setText("暂无代金券");
            } else {
                dataTask.activity.tvCouponInfo.setText(Html.fromHtml("<font color=#FF354D>¥" + couponSum + "元</font> <font color=#888888>共" + couponCount + "张</font>"));
            }

            boolean showNewTag = false;
            if (dataTask.activity.game != null) {
                // The new tag follows the first news item after all groups are merged and sorted
                // with NewsComparator. That item's id becomes refreshCouponAction.
                List<List<BeanNews>> newsGroups = dataTask.activity.game.getNewsGroups();
                // A null or empty group list, or groups that are all null or empty, leave the tag
                // hidden.
                if (newsGroups != null && !newsGroups.isEmpty()) {
                    List<BeanNews> allList = new ArrayList<>();
                    for (List<BeanNews> newsList : newsGroups) {
                        if (newsList != null && !newsList.isEmpty())
                            allList.addAll(newsList);
                    }
                    if (!allList.isEmpty()) {
                        Collections.sort(allList, new NewsComparator(dataTask.activity));
                        BeanNews beanNews = allList.get(0);
                        dataTask.activity.refreshCouponAction = beanNews.getId();
                        long newstime = beanNews.getStartTime();
                        long nowTime = System.currentTimeMillis();
                        long userClickTime = 0;
                        // All stored click records are loaded and scanned, and the first one whose
                        // news id matches supplies the click time.
                        List<LocalBeanNewsTime> localBeanNewsTimeList = dataTask.activity.newsTimeDao.queryBuilder().list();
                        for (LocalBeanNewsTime localBeanNewsTime : localBeanNewsTimeList) {
                            if (localBeanNewsTime == null)
                                continue;

                            if (dataTask.activity.refreshCouponAction.equals(localBeanNewsTime.getBeanNewsId())) {
                                userClickTime = localBeanNewsTime.getUserClickTime();
                                break;
                            }
                        }
                        // The start time is compared with the current time in seconds. At
                        // 5,000,000 ms, i.e. 5,000 s, a start of 6,000 shows the tag even after a
                        // click.
                        if (userClickTime == 0 || nowTime / 1000 < newstime) {
                            showNewTag = true;
                        }
                    }
                }
            }
            dataTask.activity.ivNewTag.setVisibility(showNewTag ? View.VISIBLE : View.GONE);

            dataTask.activity.emptyLayout.onOk();
            dataTask.activity.content.setVisibility(View.VISIBLE);
            dataTask.activity.tabLayout.setVisibility(View.VISIBLE);

            // Details (详情) and comments (评论) are always the first two pages, which is why
            // commentTabIndex is fixed at 1.
            dataTask.activity.gameDetailFragment = GameDetailFragment.newInstance(dataTask.activity.gameDetail, dataTask.activity.isMod);
            dataTask.activity.pagerAdapter.addItem(dataTask.activity.gameDetailFragment, "详情");
            dataTask.activity.commentFragment = GameDetailCommentFragment.newInstance(dataTask.activity.game);
            dataTask.activity.pagerAdapter.addItem(dataTask.activity.commentFragment, "评论");
            dataTask.activity.commentTabIndex = 1;
            // Mod games stop at those two pages. Other games, except class ids 40, 43 and 70, also
            // get server openings (开服) and gifts (礼包), plus trade (交易) unless ConfigManager hides
            // it.
            if (!dataTask.activity.isMod) {
                if (!"40".equals(dataTask.activity.game.getClassid()) && !"43".equals(dataTask.activity.game.getClassid()) && !"70".equals(dataTask.activity.game.getClassid())) {
                    dataTask.activity.pagerAdapter.addItem(GameDetailServerFragment.newInstance(dataTask.activity.game), "开服");
                    dataTask.activity.pagerAdapter.addItem(GameDetailGiftFragment.newInstance(dataTask.activity.gameDetail.getDetail()), "礼包");
                    if (!ConfigManager.INSTANCE.isXhTradeHidden()) {
                        dataTask.activity.pagerAdapter.addItem(GameDetailTradeFragment.newInstance(dataTask.activity.game), "交易");
                    }
                }
            }
            // With three or more pages the tabs scroll, and with fewer they are fixed. A mod
            // game's two tabs are fixed, while a regular game with trade has five and scrolls.
            if (dataTask.activity.pagerAdapter.getCount() >= 3) {
                dataTask.activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                dataTask.activity.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }

            dataTask.activity.setupTabs();
            dataTask.activity.viewPager.addOnPageChangeListener(new DetailPageChangeListener(dataTask.activity));

            // A negative index keeps the first page.
            if (dataTask.activity.index >= 0) {
                dataTask.activity.viewPager.setCurrentItem(dataTask.activity.index);
            }

            if (dataTask.activity.showCouponLayout) {
                // getStringExtra gives null when the launching intent lacks
                // SDK_REFRESH_COUPON_ACTION; that value goes straight to CouponListActivity with
                // the game id.
                String couponAction = dataTask.activity.getIntent().getStringExtra("SDK_REFRESH_COUPON_ACTION");
                CouponListActivity.start(dataTask.activity.self, dataTask.activity.game.getId(), couponAction);
            }

            // The same flag also requests comments with arguments null, 1 and 3, and
            // CommentPreviewCallback receives the result.
            if (dataTask.activity.showCouponLayout) {
                if (dataTask.activity.gameDetail != null) {
                    MainApi.instance.getComments(dataTask.activity.gameDetail.getDetail().getId(), null, 1, 3, dataTask.activity.self, new CommentPreviewCallback(dataTask.activity));
                }
            }
        }
    }
}
