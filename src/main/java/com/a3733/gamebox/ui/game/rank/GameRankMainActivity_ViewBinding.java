/*
 * Binds the root LinearLayout from the given view into the rank activity and clears it on unbind;
 * a second unbind throws IllegalStateException because target is nulled the first time.
 */
package com.a3733.gamebox.ui.game.rank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class GameRankMainActivity_ViewBinding implements Unbinder {
    public GameRankMainActivity target;

    public GameRankMainActivity_ViewBinding(GameRankMainActivity target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GameRankMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
    }
}
