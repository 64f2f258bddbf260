/*
 * Runs once the storage permission request is settled for the photo viewer. On grant it takes the
 * image at the pager's current index, fetches it as a file through Glide on the io scheduler,
 * inserts it into MediaStore and toasts the outcome on the main thread. On denial it shows
 * PermissionUtil's denied dialog. The activity's hackyViewPager and images list are read, so both
 * must be set up before the callback fires.
 */
package lib.core.base.photo;

import android.provider.MediaStore;

import com.bumptech.glide.Glide;

import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;

import lib.common.base.util.PermissionUtil;
import lib.util.ToastUtils;

/**
 * Answer to the storage permission of the viewer's save button: saves the image shown into the
 * system gallery.
 */
public class PermissionCallback implements lib.common.base.util.PermissionCallback {

    public final PhotoViewerActivity activity;

    public PermissionCallback(PhotoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(boolean alreadyGranted) {
        int index = activity.hackyViewPager.getCurrentItem();
        // An empty images list, or an index outside it (e.g. 0 with no images), leaves nothing to
        // save, so no toast is shown.
        if (index < 0 || index >= activity.images.size()) {
            return;
        }
        final String path = activity.images.get(index).path;
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Glide's disk cache holds the image already shown; a local path is read as it is.
                File file = Glide.with(activity).asFile().load(path).submit().get();
                // insertImage copies the file into the gallery and returns the new content uri, or
                // null when it fails; null becomes an empty string so the subscriber only has to
                // test the length.
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null);
                return uri == null ? "" : uri;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String uri) {
                        // An empty uri picks the same failure text that the error consumer shows
                        // when Glide or the insert throws.
                        ToastUtils.show(activity, uri.length() > 0 ? "图片已保存到相册" : "保存失败");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.show(activity, "保存失败");
                    }
                });
    }

    @Override
    public void onDenied() {
        PermissionUtil.showDeniedDialog(activity, "授权被拒绝", "没有权限没办法保存图片哦(T_T)");
    }
}
