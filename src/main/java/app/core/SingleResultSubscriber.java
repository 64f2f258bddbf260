/*
 * Handles the RxGalleryFinal single-pick event for openGallery2. It sets pickerReturned and sends
 * the picked image's original path to the callback given at construction, and a null result
 * reports nothing.
 */
package app.core;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class SingleResultSubscriber extends RxBusResultDisposable<ImageRadioResultEvent> {

  public final ImagePicker.SingleImageCallback callback;

  public SingleResultSubscriber(ImagePicker.SingleImageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onEvent(ImageRadioResultEvent event) {
    AppSettings.INSTANCE.setPickerReturned(true);
    if (event.getResult() != null) {
      if (callback != null) {
        callback.onSuccess(event.getResult().getOriginalPath());
      }
    }
  }
}
