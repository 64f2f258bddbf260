/*
 * Binds FullScreenWebViewActivity's refresh layout, WebView and progress bar through required
 * typed lookups. unbind nulls them once and throws on a second call; because progressBar becomes
 * null here, the activity's progress callback checks it before use.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class FullScreenWebViewActivity_ViewBinding implements Unbinder {
  public FullScreenWebViewActivity target;

  public FullScreenWebViewActivity_ViewBinding(FullScreenWebViewActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FullScreenWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as cleared, so a repeated unbind throws
    // above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.webView = null;
    target.progressBar = null;
  }
}
