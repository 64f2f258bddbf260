/*
 * Handles taps on the comment screen's photo grid, reading and changing the PostCommentActivity's
 * selectedPhotos, photoAdapter and uploadedUrlCache. Items of view type 1 hide the keyboard and
 * open the multi-image gallery, whose result PhotoPickResultCallback writes back into
 * selectedPhotos. Items of view type 2 either ask for confirmation and then remove that photo, or
 * open the full-screen viewer on the selected photos. Any other view type does nothing.
 */
package app.ui.user.listener;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.a3733.gamebox.adapter.PhotoAdapter;
import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;

import app.core.ImagePicker;

import common.view.ViewUtils;

import lib.core.base.photo.ImageInfo;
import lib.common.base.util.IntentUtils;
import lib.base.common.util.KeyboardUtils;

import java.util.ArrayList;

public class CommentPhotoClickListener implements PhotoAdapter.PhotoActionListener {
    public final PostCommentActivity activity;

    public CommentPhotoClickListener(PostCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemAction(View v, final int position, boolean delete) {
        // The gallery is given the limit 9 and the current selectedPhotos list, so the picker
        // starts from what is already chosen.
        if (activity.photoAdapter.getItemViewType(position) == 1) {
            KeyboardUtils.hideKeyboard(activity.self, activity.editText);
            ImagePicker.openMultiGallery(activity.self, new PhotoPickResultCallback(activity), 9, activity.selectedPhotos);
        } else if (activity.photoAdapter.getItemViewType(position) == 2) {
            if (delete) {
                ViewUtils.showConfirmDialog(activity.self, "删除图片？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // List.remove(position) returns the removed item, and its thumbPath is the
                        // key dropped from uploadedUrlCache, so the photo and its cached upload
                        // entry leave together before the grid redraws.
                        activity.uploadedUrlCache.remove(activity.selectedPhotos.remove(position).thumbPath);
                        activity.photoAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                KeyboardUtils.hideKeyboard(activity.self, activity.editText);
                // The viewer is opened 100 ms after the keyboard is hidden, so the activity may be
                // finishing or destroyed by the time the runnable runs, and the check below then
                // skips everything.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (IntentUtils.isFinishingOrDestroyed(activity.self)) {
                            return;
                        }
                        ArrayList<ImagePicker.ImageItem> photos = activity.selectedPhotos;
                        if (photos != null && !photos.isEmpty()) {
                            // Pass each photo with its on-screen bounds to the viewer
                            ArrayList<ImageInfo> viewItems = new ArrayList<>();
                            int size = photos.size();
                            // The loop index i is used as the grid position for
                            // findViewByPosition, and null entries in selectedPhotos are skipped
                            // without adding an ImageInfo.
                            for (int i = 0; i < size; i++) {
                                ImagePicker.ImageItem photo = photos.get(i);
                                if (photo != null) {
                                    String thumbPath = photo.thumbPath;
                                    String path = photo.originalPath;
                                    ImageInfo viewItem = new ImageInfo();
                                    viewItem.setThumbPath(thumbPath);
                                    viewItem.setPath(path);
                                    // The Rect stays empty when the item view is not laid out, for
                                    // example scrolled off-screen, because findViewByPosition then
                                    // returns null.
                                    Rect rect = new Rect();
                                    View itemView = activity.gridLayoutManager.findViewByPosition(i);
                                    if (itemView != null) {
                                        itemView.getGlobalVisibleRect(rect);
                                    }
                                    viewItem.setVisibleRect(rect);
                                    viewItems.add(viewItem);
                                }
                            }
                            // The tapped adapter position is passed as the index the viewer starts
                            // on.
                            PhotoViewerActivity.start(activity.self, viewItems, position);
                        }
                    }
                }, 100);
            }
        }
        // Every path returns false, whichever branch ran.
        return false;
    }
}
