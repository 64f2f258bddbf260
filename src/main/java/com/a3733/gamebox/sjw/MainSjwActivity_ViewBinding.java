/*
 * Wires MainSjwActivity's views from the inflated layout: the container, the root view, the menu
 * icon, the tab group and four tab buttons. It implements butterknife's Unbinder. The constructor
 * looks each view up by id and writes it into the activity's field. A missing id, or a view of the
 * wrong class, throws an exception that names the field, so the layout must hold every one of
 * these ids. unbind() nulls the same fields and can run only once.
 */
package com.a3733.gamebox.sjw;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RedPointRadioButton;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.mjb.spqsy.R;

public class MainSjwActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind() sets it to null.
     */
    public MainSjwActivity target;

    public MainSjwActivity_ViewBinding(MainSjwActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        // rootView is bound as a plain View, so only its presence is checked, not its class.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", ScaleAnimRadioGroup.class);
        target.rbTab1 = Utils.findRequiredViewAsType(source, R.id.rbTab1, "field 'rbTab1'", RedPointRadioButton.class);
        target.rbTab2 = Utils.findRequiredViewAsType(source, R.id.rbTab2, "field 'rbTab2'", RedPointRadioButton.class);
        target.rbTab4 = Utils.findRequiredViewAsType(source, R.id.rbTab4, "field 'rbTab4'", RedPointRadioButton.class);
        target.rbTab5 = Utils.findRequiredViewAsType(source, R.id.rbTab5, "field 'rbTab5'", RedPointRadioButton.class);
    }

    @Override
    public void unbind() {
        MainSjwActivity target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The link is dropped before the fields are cleared, so the check above fails on any later
        // call.
        this.target = null;

        // Each field set in the constructor must be nulled here too; otherwise the activity keeps
        // a reference to a view after unbinding.
        target.container = null;
        target.rootView = null;
        target.ivMenu = null;
        target.rgTab = null;
        target.rbTab1 = null;
        target.rbTab2 = null;
        target.rbTab4 = null;
        target.rbTab5 = null;
    }
}
