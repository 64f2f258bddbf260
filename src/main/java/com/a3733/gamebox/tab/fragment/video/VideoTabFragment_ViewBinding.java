/*
 * Binds VideoTabFragment's tab layout, pager and action icon from the root view, and clears them
 * on unbind. A second unbind call throws.
 */
package com.a3733.gamebox.tab.fragment.video;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

public class VideoTabFragment_ViewBinding implements Unbinder {
    public VideoTabFragment target;

    public VideoTabFragment_ViewBinding(VideoTabFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type, naming the field in the
        // error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nulling the member before clearing the fields makes any repeated unbind fail fast.
        VideoTabFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.ivAction = null;
    }
}
