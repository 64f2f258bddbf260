/*
 * Connects SearchSjwActivity's seven view fields to views looked up by id inside the given root
 * view, and clears them again on unbind. Each lookup is required, so a missing id or a view of the
 * wrong type fails while binding. unbind works once: it drops the target first, and a second call
 * finds it null and throws IllegalStateException.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.SearchTagLayout;
import com.mjb.spqsy.R;

public class SearchSjwActivity_ViewBinding implements Unbinder {
  public SearchSjwActivity target;

  public SearchSjwActivity_ViewBinding(SearchSjwActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.searchTagLayout = Utils.findRequiredViewAsType(source, R.id.searchTagLayout, "field 'searchTagLayout'", SearchTagLayout.class);
    target.layoutResult = Utils.findRequiredView(source, R.id.layoutResult, "field 'layoutResult'");
    target.layoutQuickSearch = Utils.findRequiredView(source, R.id.layoutQuickSearch, "field 'layoutQuickSearch'");
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSjwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the double-unbind check holds even if
    // clearing the fields fails part way.
    this.target = null;

    target.etSearch = null;
    target.btnSearch = null;
    target.ivQrCode = null;
    target.searchTagLayout = null;
    target.layoutResult = null;
    target.layoutQuickSearch = null;
    target.rvResult = null;
  }
}
