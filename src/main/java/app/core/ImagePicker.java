/*
 * Opens the camera or a gallery for one image, one cropped image or several images. It uses
 * RxGalleryFinal with a raw camera intent or PictureSelector, as useRxGallery decides. Each open
 * method first checks pickerReturned: false means an earlier launch never reported back, so
 * showSwitchDialog is offered instead. On permission grant the flag is cleared and the picker
 * starts, and the result listeners, onActivityResult or the dialog set it again. Camera and
 * crop-gallery results reach the shared callback field, while plain and multi gallery results go
 * to the callback their own listener holds.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import app.comment.GlideImageLoader;
import common.util.StringUtils;

import ext.ui.DialogUtils;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import lib.common.base.util.PermissionCallback;
import lib.common.base.util.PermissionUtil;
import lib.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 多功能图片选择器
 * 单选拍照剪切
 * 单选相册剪切
 * 多选相册
 * 自动诊断切换相册
 */
public class ImagePicker {
  /**
   * Single shared instance. Creating it reads the picker preference and registers the global
   * RxGallery crop listener.
   */
  public static final ImagePicker INSTANCE = new ImagePicker();
  /**
   * Application context, filled in by the first openCamera call and kept afterwards.
   * onActivityResult needs it for the media insert and the scan broadcast.
   */
  public Application appContext;
  /**
   * True selects RxGalleryFinal and the camera intent, false selects PictureSelector. It starts
   * from the stored preference and is flipped by showSwitchDialog.
   */
  public boolean useRxGallery;
  /**
   * Shared single-image callback, assigned by openCamera and openCropGallery, where the latest
   * caller replaces the earlier one. onActivityResult, CropResultSubscriber and the crop listener
   * all report to whatever it holds.
   */
  public SingleImageCallback callback;
  public Uri cameraUri;

  public ImagePicker() {
    useRxGallery = AppPrefs.INSTANCE.isRxGalleryEnabled();
    // The listener is global to RxGalleryFinal. cropAfter therefore forwards the crop result, as
    // its toString, to the callback current at that moment.
    RxGalleryListener.getInstance().setRadioImageCheckedListener(new IRadioImageCheckedListener() {
      @Override
      public boolean isActivityFinish() {
        return true;
      }

      @Override
      public void cropAfter(Object t) {
        if (callback != null) {
          callback.onSuccess(t.toString());
        }
      }
    });
  }

  /**
   * For a single image, onSuccess gets a file path and onError gets a message string, which for a
   * cancel is the cancel text.
   */
  public interface SingleImageCallback {
    void onSuccess(String path); // 选择成功

    void onError(String msg);    // 选择失败
  }

  public interface MultiImageCallback {
    void onSuccess(List<ImageItem> list);

    void onError(String msg);
  }

  /**
   * The host activity must forward its results here. Only RESULT_OK sets pickerReturned again, and
   * it does so even for request codes not handled below; a cancel leaves the flag as it is.
   */
  public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      AppSettings.INSTANCE.setPickerReturned(true);
      // 1111 is the request code openCamera uses for the camera intent. Request 69 and result code
      // 96 are answered with the crop output and error extras read below.
      if (requestCode == 1111) {
        // 拍照返回，写入相册并通知扫描
        try {
          // cameraUri holds the file path chosen in createImageUri, not the MediaStore Uri given
          // to the camera on N and later. If that file cannot be read, the pick is reported as an
          // error and no path is passed on.
          File file = new File(INSTANCE.cameraUri.getPath());
          // Copies the photo into the device gallery. A missing file throws FileNotFoundException,
          // which is handled below.
          MediaStore.Images.Media.insertImage(INSTANCE.appContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
          e.printStackTrace();
          if (INSTANCE.callback != null) {
            INSTANCE.callback.onError("拍照图片不存在");
          }
          return;
        }
        // The scan broadcast and the reported path both use the cache file Uri, so the callback
        // gets a plain file path on every SDK level.
        INSTANCE.appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, INSTANCE.cameraUri));
        if (INSTANCE.callback != null) {
          INSTANCE.callback.onSuccess(INSTANCE.cameraUri.getPath());
        }
      } else if (requestCode == 69) {
        // 剪切图片返回
        if (INSTANCE.callback != null) {
          INSTANCE.callback.onSuccess(((Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath());
        }
      }
    } else if (resultCode == Activity.RESULT_CANCELED) {
      // A cancel goes to onError, so callers see cancel and failure through the same method.
      if (INSTANCE.callback != null) {
        INSTANCE.callback.onError("取消");
      }
    } else if (resultCode == 96) {
      if (data != null) {
        Throwable throwable = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
        if (INSTANCE.callback != null) {
          INSTANCE.callback.onError(throwable == null ? "裁剪出现未知错误" : throwable.getMessage());
        }
      } else {
        if (INSTANCE.callback != null) {
          INSTANCE.callback.onError("获取相册图片出现错误");
        }
      }
    }
  }

  // 单选拍照剪切
  public static void openCamera(AppCompatActivity activity, SingleImageCallback callback) {
    // False means a previous launch never reported back, so the user is offered a change of picker
    // instead of a new launch.
    if (!AppSettings.INSTANCE.isPickerReturned()) {
      showSwitchDialog(activity);
      return;
    }
    if (INSTANCE.appContext == null) {
      INSTANCE.appContext = activity.getApplication();
    }
    // Stored before the permission request because onActivityResult reads it from here for the Rx
    // camera path, not from a listener.
    INSTANCE.callback = callback;
    String[] permissions = {
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // The flag is cleared only on grant, so a denial leaves it set and the next call opens
    // normally.
    PermissionUtil.requestPermissions(activity, permissions, "需要相机、存储权限才能进行拍照！", new PermissionCallback() {
      @Override
      public void onGranted(boolean isAlreadyDef) {
        AppSettings.INSTANCE.setPickerReturned(false);
        if (INSTANCE.useRxGallery) {
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          // createImageUri also sets cameraUri, which onActivityResult reads, so it must run
          // before the camera starts.
          Uri uri = INSTANCE.createImageUri(activity);
          intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
          activity.startActivityForResult(intent, 1111);
        } else {
          PictureSelector selector = PictureSelector.create(activity);
          PictureSelectionModel model = selector.openCamera(PictureMimeType.ofImage());
          model.isEnableCrop(true);
          model.withAspectRatio(1, 1);
          model.imageEngine(GlideImageLoader.getInstance());
          model.forResult(new CropPathListener(callback));
        }
      }

      @Override
      public void onDenied() {
        PermissionUtil.showDeniedDialog(activity, "授权被拒绝", "没有权限没办法拍照哦(T_T)");
      }
    });
  }

  private Uri createImageUri(AppCompatActivity activity) {
    String imageFilePath;
    // External cache is used when storage is mounted or not removable and that directory exists.
    // Otherwise the internal cache is used.
    if (("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) && activity.getExternalCacheDir() != null) {
      imageFilePath = activity.getExternalCacheDir().getPath();
    } else {
      imageFilePath = activity.getCacheDir().getPath();
    }
    // The name is the current time in milliseconds, for example <cache>/1234.jpg, so each capture
    // gets a new file.
    cameraUri = Uri.fromFile(new File(imageFilePath, System.currentTimeMillis() + ".jpg"));
    // 7.0 以下直接使用文件 Uri，否则通过 MediaStore 生成
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return cameraUri;
    }
    // On N and later, a MediaStore row whose DATA column points at the cache file gives the camera
    // a content Uri. cameraUri keeps the file form.
    ContentValues contentValues = new ContentValues(1);
    contentValues.put(MediaStore.Images.Media.DATA, cameraUri.getPath());
    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    return uri;
  }

  // 单选相册
  public static void openGallery2(AppCompatActivity activity, SingleImageCallback callback) {
    // Unlike openCamera, this method leaves the shared callback field alone. The result goes to
    // the callback held by its subscriber or listener.
    if (!AppSettings.INSTANCE.isPickerReturned()) {
      showSwitchDialog(activity);
      return;
    }
    String[] permissions = {
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    PermissionUtil.requestPermissions(activity, permissions, "需要相机、存储权限才能选择图片！", new PermissionCallback() {
      @Override
      public void onGranted(boolean isAlreadyDef) {
        AppSettings.INSTANCE.setPickerReturned(false);
        if (INSTANCE.useRxGallery) {
          RxGalleryFinal
              .with(activity)
              .image()
              .radio()
              .imageLoader(ImageLoaderType.GLIDE)
              .subscribe(new SingleResultSubscriber(callback))
              .openGallery();
        } else {
          PictureSelector selector = PictureSelector.create(activity);
          PictureSelectionModel model = selector.openGallery(PictureMimeType.ofImage());
          model.imageEngine(GlideImageLoader.getInstance());
          model.maxSelectNum(1);
          // Pairs with SingleSelectListener, which on Q and later reports getAndroidQToPath
          // instead of getPath.
          model.isAndroidQTransform(true);
          model.forResult(new SingleSelectListener(callback));
        }
      }

      @Override
      public void onDenied() {
        // A denial here also reports an error to the callback, which openCamera and
        // openCropGallery do not do.
        if (callback != null) {
          callback.onError("授权被拒绝");
        }
        PermissionUtil.showDeniedDialog(activity, "授权被拒绝", "没有权限没办法选择图片哦(T_T)");
      }
    });
  }

  // 单选相册并剪切
  public static void openCropGallery(AppCompatActivity activity, SingleImageCallback callback, int x, int y) {
    if (!AppSettings.INSTANCE.isPickerReturned()) {
      showSwitchDialog(activity);
      return;
    }
    // Must be set here, because the Rx path's CropResultSubscriber and the global crop listener
    // read INSTANCE.callback and hold no callback of their own.
    INSTANCE.callback = callback;
    String[] permissions = {
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    PermissionUtil.requestPermissions(activity, permissions, "需要相机、存储权限才能选择图片！", new PermissionCallback() {
      @Override
      public void onGranted(boolean isAlreadyDef) {
        AppSettings.INSTANCE.setPickerReturned(false);
        if (INSTANCE.useRxGallery) {
          // x and y apply only to the PictureSelector path below, and the Rx radio gallery ignores
          // them.
          RxGalleryFinal
              .with(activity)
              .image()
              .radio()
              .imageLoader(ImageLoaderType.GLIDE)
              .subscribe(new CropResultSubscriber())
              .openGallery();
        } else {
          PictureSelector selector = PictureSelector.create(activity);
          PictureSelectionModel model = selector.openGallery(PictureMimeType.ofImage());
          model.imageEngine(GlideImageLoader.getInstance());
          model.maxSelectNum(1);
          model.isEnableCrop(true);
          // Sets the crop box ratio x:y, for example 16, 9 for a wide box or 1, 1 for a square.
          model.withAspectRatio(x, y);
          model.forResult(new CropResultListener(callback));
        }
      }

      @Override
      public void onDenied() {
        PermissionUtil.showDeniedDialog(activity, "授权被拒绝", "没有权限没办法选择图片哦(T_T)");
      }
    });
  }

  // 多选图片
  public static void openMultiGallery(AppCompatActivity activity, MultiImageCallback callback, int maxSize, List<ImageItem> initImages) {
    if (!AppSettings.INSTANCE.isPickerReturned()) {
      showSwitchDialog(activity);
      return;
    }
    String[] permissions = {
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    PermissionUtil.requestPermissions(activity, permissions, "需要相机、存储权限才能选择图片！", new PermissionCallback() {
      @Override
      public void onGranted(boolean isAlreadyDef) {
        AppSettings.INSTANCE.setPickerReturned(false);
        if (INSTANCE.useRxGallery) {
          // Rx preselection reads each item's media field. Items that came back from
          // PictureSelector fill only localMedia, so they start unselected here.
          List<MediaBean> selected = new ArrayList<>();
          for (ImageItem item : initImages) {
            if (item.media != null) {
              selected.add(item.media);
            }
          }
          RxGalleryFinal
              .with(activity)
              .image()
              .radio()
              .multiple()
              .selected(selected)
              .maxSize(maxSize)
              .imageLoader(ImageLoaderType.GLIDE)
              .subscribe(new MultiResultSubscriber(callback))
              .openGallery();
        } else {
          PictureSelector selector = PictureSelector.create(activity);
          PictureSelectionModel model = selector.openGallery(PictureMimeType.ofImage());
          model.imageEngine(GlideImageLoader.getInstance());
          model.maxSelectNum(maxSize);
          model.isAndroidQTransform(true);
          // Only items holding localMedia are preselected. Of three items where one came from
          // RxGallery, two are passed to selectionData.
          List<LocalMedia> medias = toLocalMedias(initImages);
          // 单选直接返回时不带入已选图片
          model.selectionData(medias);
          model.forResult(new MultiSelectListener(callback));
        }
      }

      @Override
      public void onDenied() {
        if (callback != null) {
          callback.onError("授权被拒绝");
        }
        PermissionUtil.showDeniedDialog(activity, "授权被拒绝", "没有权限没办法选择图片哦(T_T)");
      }
    });
  }

  /**
   * Keeps the order of imageItems, and copies each non-null localMedia as is.
   */
  private static List<LocalMedia> toLocalMedias(List<ImageItem> imageItems) {
    List<LocalMedia> medias = new ArrayList<>();
    for (ImageItem imageItem : imageItems) {
      if (imageItem.localMedia != null) {
        medias.add(imageItem.localMedia);
      }
    }
    return medias;
  }

  /**
   * Both buttons set pickerReturned. Switch inverts the stored "use_rx_gallery" value and the field
   * together, so the next open uses the other picker.
   */
  public static void showSwitchDialog(Activity context) {
    DialogUtils.showDialog(context, "图片选择器", "检测到图片选择存在异常，是否切换图片选择器？", "立即切换", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        ToastUtils.show(context, "已切换图片选择器");
        AppSettings.INSTANCE.setPickerReturned(true);
        boolean newValue = !AppPrefs.INSTANCE.isRxGalleryEnabled();
        // Persisted so the constructor picks the same picker at the next start, and set on the
        // field so the next open in this run uses it.
        StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "use_rx_gallery", newValue);
        INSTANCE.useRxGallery = newValue;
        dialog.dismiss();
      }
    }, "一切正常", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Keeps the current picker and only clears the block.
        AppSettings.INSTANCE.setPickerReturned(true);
        dialog.dismiss();
      }
    }, false);
  }

  /**
   * Result listeners fill both paths. Non-Rx results set localMedia and Rx results set media, and
   * each picker preselects from its own field. An Intent carries the item without its localMedia.
   */
  public static class ImageItem implements Serializable {
    /**
     * Path of the picked image: getOriginalPath on Rx, and the Q-copied path or plain path on
     * PictureSelector.
     */
    public String originalPath;
    /**
     * Small thumbnail on Rx, and equal to originalPath for PictureSelector results.
     */
    public String thumbPath;
    public transient LocalMedia localMedia;
    public MediaBean media;

    public ImageItem() {
    }

    public ImageItem(String originalPath, String thumbPath) {
      this.originalPath = originalPath;
      this.thumbPath = thumbPath;
    }
  }
}
