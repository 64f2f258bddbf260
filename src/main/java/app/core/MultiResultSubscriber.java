/*
 * Turns an RxGalleryFinal multi-pick event into ImageItems for openMultiGallery's callback and
 * sets pickerReturned.
 */
package app.core;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.util.ArrayList;
import java.util.List;

public class MultiResultSubscriber extends RxBusResultDisposable<ImageMultipleResultEvent> {
  public final ImagePicker.MultiImageCallback callback;

  public MultiResultSubscriber(ImagePicker.MultiImageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onEvent(ImageMultipleResultEvent event) {
    AppSettings.INSTANCE.setPickerReturned(true);
    // A null result passes nothing on, while an empty one still reaches onSuccess with an empty
    // list.
    if (event.getResult() != null) {
      List<ImagePicker.ImageItem> list = new ArrayList<>();
      for (MediaBean mediaBean : event.getResult()) {
        ImagePicker.ImageItem imageItem = new ImagePicker.ImageItem(mediaBean.getOriginalPath(), mediaBean.getThumbnailSmallPath());
        // Keeping the MediaBean lets the next openMultiGallery preselect this item on the Rx path.
        imageItem.media = mediaBean;
        list.add(imageItem);
      }
      if (callback != null) {
        callback.onSuccess(list);
      }
    }
  }
}
