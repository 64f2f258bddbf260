/*
 * Connects the icon, title, count text and DownloadButton of a GameHorizontalAdapter row to its
 * ViewHolder by id, and releases all four on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.mjb.spqsy.R;

/**
 * GameHorizontalAdapter 的 ViewHolder 视图绑定
 */
public class GameHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameHorizontalAdapter.ViewHolder target;

    public GameHorizontalAdapter$ViewHolder_ViewBinding(GameHorizontalAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
        target.tvCommentOrDown = Utils.findRequiredViewAsType(source, R.id.tvCommentOrDown, "field 'tvCommentOrDown'", TextView.class);
        // downloadButton is cast to the app's DownloadButton type, so the layout must use that
        // view class at this id or the required lookup fails.
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    }

    @Override
    public void unbind() {
        GameHorizontalAdapter.ViewHolder target = this.target;
        // The target reference is cleared before the fields, so any later unbind call stops here
        // with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGameIcon = null;
        target.tvGameTitle = null;
        target.tvCommentOrDown = null;
        target.downloadButton = null;
    }
}
