/*
 * Connects an item_game row's views to GameUcAdapter.ViewHolder and releases them on unbind. The
 * constructor requires every id it looks up and throws if one is absent. Eight results are kept on
 * the holder, while layoutAddDate, tvAddDate and btnGmUrl are only checked for presence. unbind
 * runs once: it clears the eight fields and the holder reference, and any later call throws.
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

public class GameUcAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameUcAdapter.ViewHolder holder;

  public GameUcAdapter$ViewHolder_ViewBinding(GameUcAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredView returns a plain View, which matches this field's type, so no type check is
    // needed.
    holder.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    Utils.findRequiredView(source, R.id.layoutAddDate, "field 'layoutAddDate'");
    Utils.findRequiredViewAsType(source, R.id.tvAddDate, "field 'tvAddDate'", TextView.class);
    holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    holder.ivTuijian = Utils.findRequiredViewAsType(source, R.id.ivTuijian, "field 'ivTuijian'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    holder.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    holder.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    // The download button is type-checked like the text views, so a different widget under this id
    // fails here.
    holder.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    Utils.findRequiredView(source, R.id.btnGmUrl, "field 'btnGmUrl'");
  }

  @Override
  public void unbind() {
    GameUcAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran; the exception makes a second call visible.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.layoutItem = null;
    holder.ivGameIcon = null;
    holder.ivTuijian = null;
    holder.tvTitle = null;
    holder.layoutTag = null;
    holder.tvOtherInfo = null;
    holder.tvBriefContent = null;
    holder.downloadButton = null;
  }
}
