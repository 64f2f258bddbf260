/*
 * Binds GameDetailServerFragment's container field to the required FrameLayout in its layout,
 * failing if it is missing or of another type, and clears it on unbind; a second unbind throws
 * because target is already null.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class GameDetailServerFragment_ViewBinding implements Unbinder {
    public GameDetailServerFragment target;

    public GameDetailServerFragment_ViewBinding(GameDetailServerFragment target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GameDetailServerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
