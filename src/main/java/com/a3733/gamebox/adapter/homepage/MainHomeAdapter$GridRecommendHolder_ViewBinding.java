/*
 * Binds the ten views a GridRecommendHolder uses: the header row, the horizontal game container,
 * four shortcut entries, and the headline pager with its dot indicator. The constructor resolves
 * each id in the item view into the holder's fields. unbind sets them back to null once and
 * records that it did by dropping its holder reference. The holder's bind dereferences these
 * fields, so this constructor must run first; ButterKnife.bind in the holder's constructor ensures
 * that.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class MainHomeAdapter$GridRecommendHolder_ViewBinding implements Unbinder {

    public MainHomeAdapter.GridRecommendHolder holder;

    /**
     * All lookups are required. If item_home_page_recommend lacks any of these ids, or one of them
     * has a different view class, construction fails with the quoted field name.
     */
    public MainHomeAdapter$GridRecommendHolder_ViewBinding(MainHomeAdapter.GridRecommendHolder target, View source) {
        this.holder = target;

        target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);

        target.llXinYouLayout = Utils.findRequiredViewAsType(source, R.id.llXinYouLayout, "field 'llXinYouLayout'", LinearLayout.class);
        target.llOpenServerLayout = Utils.findRequiredViewAsType(source, R.id.llOpenServerLayout, "field 'llOpenServerLayout'", LinearLayout.class);
        target.llRankLayout = Utils.findRequiredViewAsType(source, R.id.llRankLayout, "field 'llRankLayout'", LinearLayout.class);
        target.llCouponLayout = Utils.findRequiredViewAsType(source, R.id.llCouponLayout, "field 'llCouponLayout'", LinearLayout.class);
        target.flViewPagerLayout = Utils.findRequiredViewAsType(source, R.id.flViewPagerLayout, "field 'flViewPagerLayout'", FrameLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainHomeAdapter.GridRecommendHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A second unbind finds this null and throws.
        this.holder = null;

        target.llMore = null;
        target.tvTitle = null;
        target.layoutContainer = null;
        target.llXinYouLayout = null;
        target.llOpenServerLayout = null;
        target.llRankLayout = null;
        target.llCouponLayout = null;
        target.flViewPagerLayout = null;
        target.viewPager = null;
        target.indicator = null;
    }
}
