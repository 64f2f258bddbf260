/*
 * Connects GameDetailStrategyActivity's view fields to its layout's views and clears them on
 * unbind, which throws if called twice.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GameNewsLayout;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.mjb.spqsy.R;

public class GameDetailStrategyActivity_ViewBinding implements Unbinder {
    public GameDetailStrategyActivity target;

    public GameDetailStrategyActivity_ViewBinding(GameDetailStrategyActivity target, View source) {
        this.target = target;

        // These three fields are plain View, so they are looked up for presence only, with no type
        // check; the other three are also checked against their declared class.
        target.layoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'");
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
        target.vipPriceLayout = Utils.findRequiredViewAsType(source, R.id.vipPriceLayout, "field 'vipPriceLayout'", VipPriceLayout.class);
        target.gameNewsLayout = Utils.findRequiredViewAsType(source, R.id.gameNewsLayout, "field 'gameNewsLayout'", GameNewsLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        GameDetailStrategyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // target is cleared first so a repeat call fails at the check above; then each bound field
        // is set to null so the activity stops referencing its views.
        target.layoutContainer = null;
        target.rootView = null;
        target.ivClose = null;
        target.vipPriceLayout = null;
        target.gameNewsLayout = null;
        target.tvEmpty = null;
    }
}
