/*
 * Binds UserDetailActivity's avatar and nickname views into its fields and sends clicks on the
 * followers, following, comments and collections buttons to its onClick. Each findRequired call
 * throws if its id is absent, so the layout must contain all of these views. The four button views
 * are held here only so that unbind can detach their listeners. unbind must run at most once,
 * because it nulls target and a second call throws.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind. A null value is how a repeated unbind is detected.
     */
    public UserDetailActivity target;

    public View viewBtnFollowers;
    public View viewBtnFollowing;
    public View viewBtnUserComments;
    public View viewBtnUserCollections;

    public UserDetailActivity_ViewBinding(UserDetailActivity target, View source) {
        this.target = target;

        View view;
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        // Only checked for presence, the result is not kept
        Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
        // The buttons get no fields on the activity, only click routing, so each view is stored
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.btnFollowers, "method 'onClick'");
        viewBtnFollowers = view;
        // All four listeners forward to the single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFollowing, "method 'onClick'");
        viewBtnFollowing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUserComments, "method 'onClick'");
        viewBtnUserComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUserCollections, "method 'onClick'");
        viewBtnUserCollections = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvNickname = null;

        // Removing the listeners means the button views no longer refer back to the activity after
        // unbind.
        viewBtnFollowers.setOnClickListener(null);
        viewBtnFollowers = null;
        viewBtnFollowing.setOnClickListener(null);
        viewBtnFollowing = null;
        viewBtnUserComments.setOnClickListener(null);
        viewBtnUserComments = null;
        viewBtnUserCollections.setOnClickListener(null);
        viewBtnUserCollections = null;
    }
}
