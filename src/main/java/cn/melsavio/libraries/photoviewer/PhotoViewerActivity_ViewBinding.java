/*
 * Butter Knife binding for PhotoViewerActivity. The constructor looks up each view in source and
 * stores it in the target's fields, failing if an id is missing or has the wrong type. unbind
 * clears those fields again.
 */
package cn.melsavio.libraries.photoviewer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.HackyViewPager;

/**
 * Binds the five views of activity_photo_viewer; each is required.
 */
public class PhotoViewerActivity_ViewBinding implements Unbinder {
  public PhotoViewerActivity target;

  public PhotoViewerActivity_ViewBinding(PhotoViewerActivity target, View source) {
    this.target = target;

    // The quoted field names appear in the error message when a view cannot be found or cast.
    target.textView = Utils.findRequiredViewAsType(source, R.id.photoPageIndicator, "field 'textView'", TextView.class);
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.photoViewPagerContainer, "field 'hackyViewPager'", HackyViewPager.class);
    target.btnSaveImg = Utils.findRequiredView(source, R.id.btn_save_img, "field 'btnSaveImg'");
    target.btnRotateImg = Utils.findRequiredView(source, R.id.btn_rotate_img, "field 'btnRotateImg'");
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    PhotoViewerActivity target = this.target;
    // A second unbind fails fast because the first one set target to null. Nulling the fields
    // afterwards lets the activity's views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.hackyViewPager = null;
    target.btnSaveImg = null;
    target.btnRotateImg = null;
    target.rootView = null;
  }
}
