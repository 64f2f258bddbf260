/*
 * Connects GameDetailServerActivity's view fields to the views in its layout and later clears
 * them. The constructor looks up each id in the source view and stores the result in the matching
 * field, failing if a required view is absent or of another type. unbind sets every one of those
 * fields back to null.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.mjb.spqsy.R;

public class GameDetailServerActivity_ViewBinding implements Unbinder {
    public GameDetailServerActivity target;

    public GameDetailServerActivity_ViewBinding(GameDetailServerActivity target, View source) {
        this.target = target;

        // Each lookup is checked against the given class, so a layout change that swaps a view's
        // type fails here at bind time instead of later as a ClassCastException.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layoutMenu, "field 'layoutMenu'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.btnService = Utils.findRequiredViewAsType(source, R.id.btnService, "field 'btnService'", FrameLayout.class);
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        target.btnUcDownload = Utils.findRequiredViewAsType(source, R.id.btnUcDownload, "field 'btnUcDownload'", Button.class);
        target.btnGmUrl = Utils.findRequiredViewAsType(source, R.id.btnGmUrl, "field 'btnGmUrl'", FrameLayout.class);
        target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", FrameLayout.class);
        // bottomBar is required in the layout but not kept
        Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GameDetailServerActivity target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws rather
        // than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbind; bottomBar has
        // no field, so there is nothing to clear for it.
        target.tvTopTitle = null;
        target.ivBack = null;
        target.downloadBadgeView = null;
        target.ivCollection = null;
        target.ivShare = null;
        target.layoutMenu = null;
        target.titleBar = null;
        target.btnService = null;
        target.downloadButton = null;
        target.btnUcDownload = null;
        target.btnGmUrl = null;
        target.btnComment = null;
    }
}
