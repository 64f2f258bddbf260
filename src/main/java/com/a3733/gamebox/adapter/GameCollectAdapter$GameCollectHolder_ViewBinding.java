/*
 * Fills the public view fields of a GameCollectAdapter.GameCollectHolder from its item layout and
 * later clears them. The constructor finds each view by its resource id under the source view.
 * unbind nulls the same fields and works only once per binding object, because it first clears the
 * stored target.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.mjb.spqsy.R;

public class GameCollectAdapter$GameCollectHolder_ViewBinding implements Unbinder {
  public GameCollectAdapter.GameCollectHolder target;

  public GameCollectAdapter$GameCollectHolder_ViewBinding(
      GameCollectAdapter.GameCollectHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is not of the given
    // class, so a layout without one of these views fails while the holder is being built.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", ViewGroup.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JCVideoPlayerInner.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvGameIntroduce = Utils.findRequiredViewAsType(source, R.id.tvGameIntroduce, "field 'tvGameIntroduce'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    target.rlGameLayout = Utils.findRequiredViewAsType(source, R.id.rlGameLayout, "field 'rlGameLayout'", RelativeLayout.class);
    // The result is not stored, so this call only requires that the layout contains this view.
    Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    GameCollectAdapter.GameCollectHolder target = this.target;
    // A second unbind call ends here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.videoPlayer = null;
    target.imgThumb = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGameIntroduce = null;
    target.downloadButton = null;
    target.rlGameLayout = null;
  }
}
