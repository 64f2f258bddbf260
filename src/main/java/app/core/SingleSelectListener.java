package app.core;

import android.os.Build;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SingleSelectListener implements h.l.a.a.x0.i_2<LocalMedia> {

  public final ImagePicker.SingleImageCallback callback;

  public SingleSelectListener(ImagePicker.SingleImageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void a(List<LocalMedia> result) {
    AppSettings.INSTANCE.setPickerBusy(true);
    if (callback != null) {
      callback.onSuccess(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? result.get(0).getAndroidQToPath() : result.get(0).getPath());
    }
  }

  @Override
  public void onCancel() {
    AppSettings.INSTANCE.setPickerBusy(true);
  }
}
