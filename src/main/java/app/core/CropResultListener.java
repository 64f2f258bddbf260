/*
 * Receives PictureSelector's gallery-and-crop result for openCropGallery. A result or a cancel
 * sets pickerReturned, and a cancel is not reported to the callback.
 */
package app.core;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class CropResultListener implements OnResultCallbackListener<LocalMedia> {

  public final ImagePicker.SingleImageCallback callback;

  public CropResultListener(ImagePicker.SingleImageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResult(List<LocalMedia> result) {
    AppSettings.INSTANCE.setPickerReturned(true);
    if (callback != null) {
      // Reports the cropped file path of the first picked item.
      callback.onSuccess(result.get(0).getCutPath());
    }
  }

  @Override
  public void onCancel() {
    AppSettings.INSTANCE.setPickerReturned(true);
  }
}
