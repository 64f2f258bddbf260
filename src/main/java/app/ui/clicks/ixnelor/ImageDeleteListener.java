/*
 * Routes taps on SellIxneLorFragment's screenshot grid, whose cells mirror fragment.images through
 * photoAdapter. Each branch that changes the list then notifies the adapter so the grid matches
 * it.
 */
package app.ui.clicks.ixnelor;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;

import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.ui.ixnelor.SellIxneLorFragment;

import app.core.ImagePicker;

import common.view.ViewUtils;

import lib.core.base.photo.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖号截图格子：添加格打开相册多选，删除角标删除该图，点图片看大图
 */
public class ImageDeleteListener implements PhotoAdapter.PhotoActionListener {

    public final SellIxneLorFragment fragment;

    public ImageDeleteListener(SellIxneLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemAction(View view, final int position, boolean isDelete) {
        // The add cell is checked first, so tapping it opens the gallery even if isDelete is set.
        if (fragment.photoAdapter.getItemViewType(position) == PhotoAdapter.TYPE_ADD) {
            ImagePicker.openMultiGallery((AppCompatActivity) SellIxneLorFragment.getHostActivity(fragment),
                    new ImagePicker.MultiImageCallback() {
                        @Override
                        public void onSuccess(List<ImagePicker.ImageItem> list) {
                            // The picker receives the current images as a starting selection and
                            // PhotoAdapter.MAX as the limit, and its result replaces the list as a
                            // whole instead of being appended.
                            fragment.images.clear();
                            fragment.images.addAll(list);
                            fragment.photoAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String msg) {
                        }
                    }, PhotoAdapter.MAX, fragment.images);
        } else if (isDelete) {
            ViewUtils.showConfirmDialog(SellIxneLorFragment.getHostActivity(fragment), "删除图片？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The list may have changed while the dialog was open, so a stale position is
                    // ignored instead of throwing.
                    if (position < fragment.images.size()) {
                        // The removed item's thumbPath is also dropped from imageUrlCache, keeping
                        // the cache in step with the list.
                        fragment.imageUrlCache.remove(fragment.images.remove(position).thumbPath);
                        fragment.photoAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            ArrayList<ImageInfo> infos = new ArrayList<>();
            for (ImagePicker.ImageItem item : fragment.images) {
                // The viewer gets the original path when there is one, falling back to the
                // thumbnail, and opens at the tapped position.
                ImageInfo info = new ImageInfo(item.originalPath != null ? item.originalPath : item.thumbPath);
                info.thumbPath = item.thumbPath;
                infos.add(info);
            }
            PhotoViewerActivity.start(SellIxneLorFragment.getHostActivity(fragment), infos, position);
        }
        return false;
    }
}
