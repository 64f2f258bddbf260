/*
 * Connects the search-list row holder's four view fields to the views of one inflated row, and
 * clears them on unbind. A missing id makes findRequiredViewAsType throw IllegalStateException
 * naming the field. ButterKnife.bind in the holder finds this class by the holder's binary name
 * plus "_ViewBinding".
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class BuyIxneLorRecycleSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BuyIxneLorRecycleSearchAdapter.ViewHolder target;

  public BuyIxneLorRecycleSearchAdapter$ViewHolder_ViewBinding(
      BuyIxneLorRecycleSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvIxneLor = Utils.findRequiredViewAsType(source, R.id.tvIxneLor, "field 'tvIxneLor'", TextView.class);
    target.tvIxneLorStatus = Utils.findRequiredViewAsType(source, R.id.tvIxneLorStatus, "field 'tvIxneLorStatus'", TextView.class);
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyIxneLorRecycleSearchAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call nulls target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIxneLor = null;
    target.tvIxneLorStatus = null;
    target.ivImgPic = null;
    target.tvGameTitle = null;
  }
}
