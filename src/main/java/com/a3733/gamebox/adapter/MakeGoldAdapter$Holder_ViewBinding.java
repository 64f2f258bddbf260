/*
 * Binds the eight required views of a MakeGoldAdapter.Holder from its item view and clears them
 * all on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.mjb.spqsy.R;

public class MakeGoldAdapter$Holder_ViewBinding implements Unbinder {

    public MakeGoldAdapter.Holder target;

    /**
     * Each lookup goes through findRequiredViewAsType, which fails if the id is absent from the
     * inflated layout or the view has a different type. The holder's fields are therefore never
     * left null after construction.
     */
    public MakeGoldAdapter$Holder_ViewBinding(MakeGoldAdapter.Holder holder, View view) {
        this.target = holder;
        holder.ivGameIcon = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        holder.downloadButton = (DownloadButton) Utils.findRequiredViewAsType(view, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        holder.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        holder.ivIconTag = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
        holder.tvOtherInfo = (TextView) Utils.findRequiredViewAsType(view, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
        holder.tvGold = (TextView) Utils.findRequiredViewAsType(view, R.id.tvGold, "field 'tvGold'", TextView.class);
        holder.tvBriefContent = (TextView) Utils.findRequiredViewAsType(view, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
        holder.tvDiscount = (TextView) Utils.findRequiredViewAsType(view, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    }

    @Override
    public void unbind() {
        MakeGoldAdapter.Holder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.ivGameIcon = null;
            holder.downloadButton = null;
            holder.tvTitle = null;
            holder.ivIconTag = null;
            holder.tvOtherInfo = null;
            holder.tvGold = null;
            holder.tvBriefContent = null;
            holder.tvDiscount = null;
            return;
        }
        // Thrown when unbind is called twice on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
