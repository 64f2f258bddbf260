/*
 * Connects the four views of a notice row to the matching fields of an
 * InfoNoticeAdapter.NoticeHolder, and later releases them. The constructor looks up each view by
 * id in the row and casts it to the field's type. Utils.findRequiredViewAsType throws if a view is
 * missing. unbind works only once, because it clears target before anything else.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class InfoNoticeAdapter$NoticeHolder_ViewBinding implements Unbinder {
  public InfoNoticeAdapter.NoticeHolder target;

  public InfoNoticeAdapter$NoticeHolder_ViewBinding(InfoNoticeAdapter.NoticeHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTitlePic = Utils.findRequiredViewAsType(source, R.id.ivTitlePic, "field 'ivTitlePic'", ImageView.class);
    target.tvSmallText = Utils.findRequiredViewAsType(source, R.id.tvSmallText, "field 'tvSmallText'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tvNewsTime, "field 'tvNewsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoNoticeAdapter.NoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views reachable.
    target.tvTitle = null;
    target.ivTitlePic = null;
    target.tvSmallText = null;
    target.tvNewsTime = null;
  }
}
