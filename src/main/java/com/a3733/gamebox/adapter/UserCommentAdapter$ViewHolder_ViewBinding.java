/*
 * Attaches the twelve views of one comment row to the fields of a UserCommentAdapter.ViewHolder by
 * looking each id up under the row's root view, and detaches them again in unbind. The constructor
 * must get a view inflated from a layout that holds every id, because ButterKnife's required
 * lookups throw when an id is missing or the view has another type.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.NineView;
import com.mjb.spqsy.R;

public class UserCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserCommentAdapter.ViewHolder target;

  public UserCommentAdapter$ViewHolder_ViewBinding(UserCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // layoutRes is kept as a plain View, so it is looked up without a type check.
    target.layoutRes = Utils.findRequiredView(source, R.id.layoutRes, "field 'layoutRes'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tvTittle, "field 'tvTittle'", TextView.class);
    target.tvSubTittle = Utils.findRequiredViewAsType(source, R.id.tvSubTittle, "field 'tvSubTittle'", TextView.class);
    target.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
  }

  @Override
  public void unbind() {
    UserCommentAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.cbCheck = null;
    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.tvAction = null;
    target.tvCreatedAt = null;
    target.tvContent = null;
    target.imageView = null;
    target.layoutRes = null;
    target.ivIcon = null;
    target.tvTittle = null;
    target.tvSubTittle = null;
    target.nineView = null;
  }
}
