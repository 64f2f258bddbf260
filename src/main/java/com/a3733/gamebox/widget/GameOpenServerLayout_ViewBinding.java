/*
 * Connects a GameOpenServerLayout to its views: the constructor looks up layoutContainer and
 * tvMore under the source view and stores them in the target's fields, and unbind clears those
 * fields again.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class GameOpenServerLayout_ViewBinding implements Unbinder {

    public GameOpenServerLayout target;

    public GameOpenServerLayout_ViewBinding(GameOpenServerLayout target, View source) {
        this.target = target;

        // Throws if either id is missing or the view has the wrong type.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    }

    @Override
    public void unbind() {
        GameOpenServerLayout target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContainer = null;
        target.tvMore = null;
    }
}
