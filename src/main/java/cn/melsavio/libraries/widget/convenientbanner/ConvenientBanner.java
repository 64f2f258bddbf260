/*
 * An auto-turning banner made of a ViewPager that fills the frame and a row of indicator dots
 * pinned to the bottom. setPages copies the data and installs a BannerAdapter whose pages come
 * from pageFactory holders. setPageIndicator supplies the two dot drawables, and buildIndicator
 * rebuilds the dots whenever either call is made, so they work in any order. Auto-turning is
 * turnTask reposting itself on the view's handler, driven by turning and turningInterval. Every
 * start, stop, hide and detach removes pending posts first. Setters return this for chaining.
 */
package cn.melsavio.libraries.widget.convenientbanner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.base.kit.widget.banner.ItemClickListener;
import lib.base.kit.widget.banner.PageFactory;
import lib.common.base.widget.banner.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的 banner：页面由 PageFactory 创建的 ViewHolder 提供，底部显示页码指示点
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    /**
     * The banner's own copy of the data given to setPages; the adapter and the dots read this
     * list, so later changes to the caller's list have no effect.
     */
    public List<T> items = new ArrayList<>();
    public PageFactory pageFactory;
    public ItemClickListener onItemClickListener;
    public int[] indicatorRes;
    public long turningInterval;
    public boolean turning;

    /**
     * Moves forward one page and reposts itself. At the last page the modulo wraps to page 0, e.g.
     * with 3 items 2 goes to 0. It stops reposting once turning is false or fewer than two items
     * remain.
     */
    public Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = items.size();
            if (turning && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, turningInterval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipChildren(false);
        addView(viewPager, new LayoutParams(-1, -1));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(8);
        indicatorLayout.setPadding(padding, padding, padding, padding);
        addView(indicatorLayout, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // Keeps the dots in step with every page change, whether it comes from a swipe, turnTask
        // or setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public int dp(float value) {
        // Converts dp to pixels, rounding to nearest; e.g. dp(3) at density 1.5 is 4.5 + 0.5,
        // which truncates to 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 按屏幕宽度和宽高比设置高度
     *
     * @param scale 宽 / 高
     */
    public ConvenientBanner<T> setHeight(Activity activity, double scale) {
        if (scale > 0) {
            // Does nothing when scale is not positive or the banner has no layout params yet; e.g.
            // a 1080 px wide screen with scale 2 gives a height of 540.
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = (int) (width / scale);
                setLayoutParams(lp);
            }
        }
        return this;
    }

    public ConvenientBanner<T> setPages(PageFactory factory, List<T> data) {
        this.pageFactory = factory;
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // A new adapter each time, so the pager rebuilds every page from the new items.
        viewPager.setAdapter(new BannerAdapter());
        buildIndicator();
        return this;
    }

    /**
     * @param normal  未选中的指示点
     * @param focused 选中的指示点
     */
    public ConvenientBanner<T> setPageIndicator(int normal, int focused) {
        indicatorRes = new int[]{normal, focused};
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        // Relies on the FrameLayout params given to the indicator in the constructor; only their
        // gravity changes.
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        switch (align) {
            case ALIGN_PARENT_LEFT:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case ALIGN_PARENT_RIGHT:
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            default:
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        indicatorLayout.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        // Passing true makes the pager draw its pages from last to first.
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    public ConvenientBanner<T> setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /**
     * @param margin 页面间距，单位 dp
     */
    public ConvenientBanner<T> setPageMargin(float margin) {
        viewPager.setPageMargin(dp(margin));
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
        return this;
    }

    /**
     * 开始自动翻页
     *
     * @param interval 翻页间隔，毫秒
     */
    public ConvenientBanner<T> startTurning(long interval) {
        // Removing first keeps repeated calls from queuing several tasks that would each advance
        // the page.
        removeCallbacks(turnTask);
        turningInterval = interval;
        turning = true;
        postDelayed(turnTask, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    /**
     * 页面不可见时暂停翻页，重新可见时继续
     */
    public void onShownChanged(boolean shown) {
        if (shown) {
            // Resumes only if turning was started and not stopped since; stopTurning clears the
            // flag, so a stopped banner stays still.
            if (turning && turningInterval > 0) {
                startTurning(turningInterval);
            }
        } else {
            // turning stays true here, so a later onShownChanged(true) can resume.
            removeCallbacks(turnTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the queued task so it no longer pages the view after the view leaves the window.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    public void buildIndicator() {
        indicatorLayout.removeAllViews();
        // No dots are shown without drawables or for a single page.
        if (indicatorRes == null || items.size() < 2) return;
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicatorLayout.addView(dot, lp);
        }
        // Marks the page shown now, since no page change may follow.
        updateIndicator(viewPager.getCurrentItem());
    }

    public void updateIndicator(int position) {
        if (indicatorRes == null) return;
        // Index 1 of indicatorRes is the focused drawable and index 0 the normal one. Dot
        // positions match page positions one to one.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(indicatorRes[i == position ? 1 : 0]);
        }
    }

    public class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so comparing identities is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Every page gets a fresh holder and view; nothing is recycled, and destroyItem only
            // removes the view.
            ViewHolder holder = pageFactory.createHolder();
            View view = holder.createView(getContext());
            final T item = items.get(position);
            holder.updateUI(getContext(), position, item);
            // position and item are captured for each page, so a click reports that page's own
            // data.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, item);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
