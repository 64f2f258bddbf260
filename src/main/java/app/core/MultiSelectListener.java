/*
 * Turns a PictureSelector multi-pick result into ImageItems for openMultiGallery's callback. Both
 * a result and a cancel set pickerReturned, and a cancel reports nothing.
 */
package app.core;

import android.os.Build;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectListener implements OnResultCallbackListener<LocalMedia> {

  public final ImagePicker.MultiImageCallback callback;

  public MultiSelectListener(ImagePicker.MultiImageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResult(List<LocalMedia> result) {
    AppSettings.INSTANCE.setPickerReturned(true);
    List<ImagePicker.ImageItem> list = new ArrayList<>();
    for (LocalMedia localMedia : result) {
      ImagePicker.ImageItem imageItem;
      // On Q and later both paths use getAndroidQToPath, which openMultiGallery requests through
      // isAndroidQTransform. Earlier versions use getPath.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        imageItem = new ImagePicker.ImageItem(localMedia.getAndroidQToPath(), localMedia.getAndroidQToPath());
      } else {
        imageItem = new ImagePicker.ImageItem(localMedia.getPath(), localMedia.getPath());
      }
      // Keeping localMedia lets toLocalMedias preselect this item on the next open.
      imageItem.localMedia = localMedia;
      list.add(imageItem);
    }

    if (callback != null) {
      callback.onSuccess(list);
    }
  }

  @Override
  public void onCancel() {
    AppSettings.INSTANCE.setPickerReturned(true);
  }
}
