/*
 * Fills the four view fields of BtnCardListFragment by id from the given source view and nulls
 * them again in unbind. Each lookup fails with the quoted field label if the id is missing or has
 * the wrong type. unbind can run only once, because it clears target first.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.RecyclerViewHeader;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.mjb.spqsy.R;

public class BtnCardListFragment_ViewBinding implements Unbinder {
  public BtnCardListFragment target;

  public BtnCardListFragment_ViewBinding(BtnCardListFragment target, View source) {
    this.target = target;

    // The raw ConvenientBanner class is used for the type check because the field's BeanCard type
    // argument cannot be checked at runtime.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.tvHotGiftTitle = Utils.findRequiredViewAsType(source, R.id.tvHotGiftTitle, "field 'tvHotGiftTitle'", TextView.class);
    target.layoutHotGift = Utils.findRequiredView(source, R.id.layoutHotGift, "field 'layoutHotGift'");

    Context context = source.getContext();
    ContextCompat.getColor(context, R.color.colorPrimaryDark);
    ContextCompat.getColor(context, R.color.colorControlActivated);
  }

  @Override
  public void unbind() {
    BtnCardListFragment target = this.target;
    // A second unbind finds target already null and throws rather than touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.header = null;
    target.tvHotGiftTitle = null;
    target.layoutHotGift = null;
  }
}
