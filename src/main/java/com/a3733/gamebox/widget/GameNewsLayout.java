/*
 * Shows a game's news as a titled list of up to five entries with a More button, all built in
 * code. setData flattens the game's news groups into newsList and sorts them. Unless
 * ConfigManager's expediteAll flag is set, it then drops every entry whose class name is non-empty
 * and not 活动. The first five entries that remain become rows from getView. Item and More clicks
 * are throttled to 500 ms and passed to consumers that receive this layout. A game without news
 * groups hides the layout.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.DateUtils;

import app.core.ConfigManager;
import app.home.ui.NewsMoreClickConsumer;
import app.home.ui.NewsItemClickConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameNewsLayout extends LinearLayout {

    public GameNewsLayout(Context context) {
        // The shorter constructors chain down to the three-argument one, which does all of the
        // view building.
        this(context, null);
    }

    public LinearLayout newsContainer;
    public TextView moreButton;
    /**
     * Holds the flattened, sorted and filtered news; only its first five entries are turned into
     * rows.
     */
    public List<BeanNews> newsList = new ArrayList<>();

    public GameNewsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameNewsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        TextView tvTitle = new TextView(context);
        tvTitle.setTextSize(15);
        tvTitle.setTextColor(context.getResources().getColor(R.color.gray50));
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText("活动攻略");
        tvTitle.setPadding(ViewUtils.dpToPx(10), ViewUtils.dpToPx(10), 0, ViewUtils.dpToPx(10));
        addView(tvTitle, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        newsContainer = new LinearLayout(context);
        newsContainer.setOrientation(LinearLayout.VERTICAL);
        newsContainer.setPadding(ViewUtils.dpToPx(10), 0, ViewUtils.dpToPx(10), 0);
        addView(newsContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        moreButton = new TextView(context);
        moreButton.setText("查看更多");
        moreButton.setBackgroundResource(R.drawable.selector_normal_click);
        moreButton.setTextSize(12);
        moreButton.setTextColor(context.getResources().getColor(R.color.gray140));
        moreButton.setGravity(Gravity.CENTER);
        // setCompoundDrawables uses the drawable's bounds rather than its intrinsic size, so the
        // arrow is sized to 5 by 9 dp before it is attached.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_arrow_more);
        drawable.setBounds(0, 0, ViewUtils.dpToPx(5), ViewUtils.dpToPx(9));
        moreButton.setCompoundDrawablePadding(ViewUtils.dpToPx(5));
        moreButton.setCompoundDrawables(null, null, drawable, null);
        // The subscription is made once, at construction, so every later setData call shares this
        // one More click handler.
        RxView.clicks(moreButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NewsMoreClickConsumer(this));
        addView(moreButton, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void setData(BeanGame game) {
        List<List<BeanNews>> listBeanNews = game.getNewsGroups();

        if (listBeanNews != null && !listBeanNews.isEmpty()) {
            // Groups are appended in their given order; each group must be non-null for addAll.
            for (List<BeanNews> list : listBeanNews) {
                newsList.addAll(list);
            }
            // For equal class names, the item with the larger newstime sorts first. Between
            // different classes, classid "22" goes first, then "攻略", and other classes fall back
            // to newstime.
            Collections.sort(newsList, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    // Returning Integer.MIN_VALUE or MIN_VALUE + 1 puts b1 first, and MAX_VALUE or
                    // MAX_VALUE - 1 puts b2 first; Collections.sort only reads the sign.
                    // getClassName must be non-null for b1, because compareTo is called on it.
                    BeanNews b1 = (BeanNews)o1;
                    BeanNews b2 = (BeanNews)o2;
                    int result = (b1.getClassName().compareTo(b2.getClassName())) == 0 ?
                            Long.compare(b2.getNewstime(), b1.getNewstime()) :
                            ("22".equals(b1.getClassid())) ?
                                    (("22".equals(b2.getClassid())) ?
                                            Long.compare(b2.getNewstime(), b1.getNewstime()) :
                                            Integer.MIN_VALUE) :
                                    ("22".equals(b2.getClassid())) ?
                                            Integer.MAX_VALUE :
                                            ("攻略".equals(b1.getClassName())) ?
                                                    Integer.MIN_VALUE + 1 :
                                                    ("攻略".equals(b2.getClassName())) ?
                                                            Integer.MAX_VALUE - 1 :
                                                            Long.compare(b2.getNewstime(), b1.getNewstime());

                    return result;
                }
            });

            // When the flag is false, only 活动 entries survive, along with null entries and those
            // with an empty class name. Filtering runs after sorting, so the sorted order is kept.
            boolean knowAll = ConfigManager.INSTANCE.expediteAll;
            if (!knowAll) {
                Iterator<BeanNews> iterator = newsList.iterator();
                BeanNews news;
                String className;
                while (iterator.hasNext()) {
                    news = iterator.next();
                    if (news == null) {
                        continue;
                    }

                    className = news.getClassName();
                    if (TextUtils.isEmpty(className)) continue;
                    if (className.equals("活动")) continue;
                    else iterator.remove();
                }
            }

            newsContainer.removeAllViews();

            int size = newsList.size();
            // Caps the rows at five; further entries stay in newsList but are not shown.
            for (int i = 0; i < size && i < 5; i++) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Every row after the first gets a 10 dp gap above it.
                layoutParams.topMargin = i == 0 ? 0 : ViewUtils.dpToPx(10);
                newsContainer.addView(getView(newsList.get(i)), layoutParams);

            }

            // Posting defers the padding until after layout, when both widths are known. The
            // horizontal padding p widens the button to the layout's width with its text centred.
            // For example, a 360 px layout and an 80 px button give p = 140.
            moreButton.post(new Runnable() {
                @Override
                public void run() {
                    int p = (getWidth() - moreButton.getWidth()) / 2;
                    moreButton.setPadding(p, ViewUtils.dpToPx(20), p, ViewUtils.dpToPx(20));
                }
            });
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Builds one row showing the tag, title and a yyyy-MM-dd date. Clicks on the row, throttled to
     * 500 ms, go to a consumer given this layout and the entry.
     */
    private View getView(BeanNews news) {
        View item = View.inflate(getContext(), R.layout.item_simple_news, null);
        TextView tvTag = item.findViewById(R.id.tvTag);
        TextView tvTitle = item.findViewById(R.id.tvTitle);
        TextView tvTime = item.findViewById(R.id.tvTime);

        tvTag.setText(news.getClassName());
        tvTag.setBackgroundColor(news.getTagColor());
        tvTitle.setText(news.getTitle());
        tvTime.setText(DateUtils.formatTime(news.getNewstime(), "yyyy-MM-dd"));

        RxView.clicks(item).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NewsItemClickConsumer(this, news));

        return item;
    }

}
