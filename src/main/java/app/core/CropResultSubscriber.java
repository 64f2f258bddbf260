/*
 * Handles the RxGalleryFinal single-pick event for openCropGallery. It sets pickerReturned and
 * sends the original path to ImagePicker.INSTANCE.callback, the shared field that openCropGallery
 * fills, rather than to a callback of its own.
 */
package app.core;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class CropResultSubscriber extends RxBusResultDisposable<ImageRadioResultEvent> {

  public CropResultSubscriber() {
  }

  @Override
  public void onEvent(ImageRadioResultEvent event) {
    AppSettings.INSTANCE.setPickerReturned(true);
    if (event.getResult() != null) {
      String path = event.getResult().getOriginalPath();
      if (ImagePicker.INSTANCE.callback != null) {
        ImagePicker.INSTANCE.callback.onSuccess(path);
      }
    }
  }
}
