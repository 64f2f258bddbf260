/*
 * Receives PictureSelector's single-pick result for openGallery2 and sets pickerReturned on a
 * result or a cancel. A cancel reports nothing to the callback.
 */
package app.core;

import android.os.Build;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class SingleSelectListener implements OnResultCallbackListener<LocalMedia> {

  public final ImagePicker.SingleImageCallback callback;

  public SingleSelectListener(ImagePicker.SingleImageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResult(List<LocalMedia> result) {
    AppSettings.INSTANCE.setPickerReturned(true);
    if (callback != null) {
      // On Q and later the path comes from getAndroidQToPath, matching isAndroidQTransform in
      // openGallery2. Earlier versions use getPath.
      callback.onSuccess(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? result.get(0).getAndroidQToPath() : result.get(0).getPath());
    }
  }

  @Override
  public void onCancel() {
    AppSettings.INSTANCE.setPickerReturned(true);
  }
}
