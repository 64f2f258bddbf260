/*
 * Receives the gallery picker's result for the comment screen, replacing selectedPhotos with the
 * picked images and redrawing the photo grid; a picker error leaves everything unchanged.
 */
package app.ui.user.listener;

import com.a3733.gamebox.ui.user.PostCommentActivity;

import app.core.ImagePicker;

import java.util.List;

public class PhotoPickResultCallback implements ImagePicker.MultiImageCallback {
    public final PostCommentActivity activity;

    public PhotoPickResultCallback(PostCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ImagePicker.ImageItem> image) {
        // The list is cleared before adding, so the result replaces the selection rather than
        // extending it.
        activity.selectedPhotos.clear();
        activity.selectedPhotos.addAll(image);
        activity.photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
    }
}
