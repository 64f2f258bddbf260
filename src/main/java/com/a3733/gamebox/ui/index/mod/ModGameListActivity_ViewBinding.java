/*
 * Connects ModGameListActivity's ten view fields to views found by id in a source view, and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, so a missing view or one of
 * another type fails the constructor with the quoted field name in the message. unbind can succeed
 * only once, because it clears its own activity reference first and throws when it finds that
 * reference already null.
 */
package com.a3733.gamebox.ui.index.mod;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.mjb.spqsy.R;

public class ModGameListActivity_ViewBinding implements Unbinder {

    public ModGameListActivity activity;

    /**
     * Each lookup writes directly into a public field of the activity, which is why those fields
     * cannot be private.
     */
    public ModGameListActivity_ViewBinding(ModGameListActivity activity, View source) {
        this.activity = activity;
        activity.tvUploadResource = Utils.findRequiredViewAsType(source, R.id.tvUploadResource,
                "field 'tvUploadResource'", TextView.class);
        activity.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup,
                "field 'radioGroup'", RadioGroup.class);
        activity.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize,
                "field 'tvSize'", TextView.class);
        activity.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow,
                "field 'ivArrow'", ImageView.class);
        activity.llSize = Utils.findRequiredViewAsType(source, R.id.llSize,
                "field 'llSize'", LinearLayout.class);
        activity.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout,
                "field 'emptyLayout'", HMEmptyLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager,
                "field 'viewPager'", ViewPager.class);
        activity.content = Utils.findRequiredViewAsType(source, R.id.content,
                "field 'content'", LinearLayout.class);
        activity.sizeFilter = Utils.findRequiredViewAsType(source, R.id.sizeFilter,
                "field 'sizeFilter'", GameSizeFilterLayout.class);
        activity.rootView = Utils.findRequiredViewAsType(source, R.id.rootView,
                "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ModGameListActivity activity = this.activity;
        // The null check makes a second unbind throw instead of quietly doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // After these assignments, late callbacks in the activity, such as loadData's onSuccess
        // and onFailure, see emptyLayout as null and return without touching views.
        activity.tvUploadResource = null;
        activity.radioGroup = null;
        activity.tvSize = null;
        activity.ivArrow = null;
        activity.llSize = null;
        activity.emptyLayout = null;
        activity.viewPager = null;
        activity.content = null;
        activity.sizeFilter = null;
        activity.rootView = null;
    }
}
