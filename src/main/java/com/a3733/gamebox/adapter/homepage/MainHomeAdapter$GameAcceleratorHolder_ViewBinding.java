/*
 * Looks up the seven views of a GameAcceleratorHolder inside its item view, stores them in the
 * holder's public fields, and releases them again on unbind. The constructor keeps the holder so
 * that unbind can null every field it set. unbind then drops that reference, so a second call
 * finds it null and throws.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.TagGroup;

import com.mjb.spqsy.R;

public class MainHomeAdapter$GameAcceleratorHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind; its null value is what marks the bindings
     * as cleared.
     */
    public MainHomeAdapter.GameAcceleratorHolder holder;

    public MainHomeAdapter$GameAcceleratorHolder_ViewBinding(MainHomeAdapter.GameAcceleratorHolder target,
                                                             View source) {
        this.holder = target;

        // Each lookup is required and typed. It fails with the quoted field name when the id is
        // absent or the view has another class, so the layout inflated for view type 5 must
        // contain all seven ids.
        target.rvRoot = Utils.findRequiredViewAsType(source, R.id.rvRoot, "field 'rvRoot'", RelativeLayout.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
        target.llCollectLayout =
                Utils.findRequiredViewAsType(source, R.id.llCollectLayout, "field 'llCollectLayout'", LinearLayout.class);
        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    }

    @Override
    public void unbind() {
        MainHomeAdapter.GameAcceleratorHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind throws instead of touching the holder
        // again.
        this.holder = null;

        target.rvRoot = null;
        target.llMore = null;
        target.tvTitle = null;
        target.ivGameIcon = null;
        target.tvGameTitle = null;
        target.llCollectLayout = null;
        target.tagGroup = null;
    }
}
