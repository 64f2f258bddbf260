/*
 * Binds the back ImageView from the given view into the activity and clears it on unbind; unbind
 * works once per binding, since target is nulled first and a second call throws
 * IllegalStateException.
 */
package com.a3733.gamebox.ui.game.newgame;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class GameNewGameActivity_ViewBinding implements Unbinder {
    public GameNewGameActivity target;

    public GameNewGameActivity_ViewBinding(GameNewGameActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        GameNewGameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
    }
}
