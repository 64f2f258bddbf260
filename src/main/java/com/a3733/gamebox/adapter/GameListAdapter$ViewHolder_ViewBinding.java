/*
 * Binds the eleven views of a GameListAdapter row to its ViewHolder by id and clears each of them
 * on unbind. The container, the date header and the GM button are looked up as plain Views, since
 * the holder only changes their background, visibility or clicks; the other views are cast to
 * their widget types.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.mjb.spqsy.R;

/**
 * GameListAdapter 的 ViewHolder 视图绑定
 */
public class GameListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameListAdapter.ViewHolder target;

    public GameListAdapter$ViewHolder_ViewBinding(GameListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutAddDate = Utils.findRequiredView(source, R.id.layoutAddDate, "field 'layoutAddDate'");
        target.tvAddDate = Utils.findRequiredViewAsType(source, R.id.tvAddDate, "field 'tvAddDate'", TextView.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.ivTuijian = Utils.findRequiredViewAsType(source, R.id.ivTuijian, "field 'ivTuijian'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
        target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
        // The layout must use the app's DownloadButton class at this id, or the required lookup
        // fails.
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        target.btnGmUrl = Utils.findRequiredView(source, R.id.btnGmUrl, "field 'btnGmUrl'");
    }

    @Override
    public void unbind() {
        GameListAdapter.ViewHolder target = this.target;
        // A repeat unbind throws here because the first call nulled target; each field below is
        // then set to null so the holder drops its view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutItem = null;
        target.layoutAddDate = null;
        target.tvAddDate = null;
        target.ivGameIcon = null;
        target.ivTuijian = null;
        target.tvTitle = null;
        target.layoutTag = null;
        target.tvOtherInfo = null;
        target.tvBriefContent = null;
        target.downloadButton = null;
        target.btnGmUrl = null;
    }
}
