/*
 * Handles taps on the trade edit photo grid, whose data is the activity's imageItems list. The add
 * cell opens a multi-image gallery, a delete tap asks before removing, and any other tap opens the
 * viewer at that position. Each change rewrites imageItems and then calls notifyDataSetChanged.
 */
package app.game.box.ui.trade;

import android.content.DialogInterface;
import android.view.View;

import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;

import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.ui.ixnelor.IxneLorEditTradeActivity;

import app.core.ImagePicker;

import common.view.ViewUtils;

import lib.core.base.photo.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑交易的截图格子：已上传的网络图片保留，新选的本地图片排在后面；删除角标删除，点图片看大图
 */
public class ImageDeleteListener implements PhotoAdapter.PhotoActionListener {

    public final IxneLorEditTradeActivity activity;

    public ImageDeleteListener(IxneLorEditTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemAction(View view, final int position, boolean isDelete) {
        if (activity.photoAdapter.getItemViewType(position) == PhotoAdapter.TYPE_ADD) {
            final List<ImagePicker.ImageItem> remote = new ArrayList<>();
            List<ImagePicker.ImageItem> local = new ArrayList<>();
            for (ImagePicker.ImageItem item : activity.imageItems) {
                // An item counts as uploaded when its thumbPath starts with http; every other item
                // is treated as local.
                if (item.thumbPath != null && item.thumbPath.startsWith("http")) {
                    remote.add(item);
                } else {
                    local.add(item);
                }
            }
            // The gallery may pick up to MAX minus the uploaded count, so 2 uploaded images leave
            // MAX - 2 slots. Its result replaces all local items and is placed after the uploaded
            // ones.
            ImagePicker.openMultiGallery(activity, new ImagePicker.MultiImageCallback() {
                @Override
                public void onSuccess(List<ImagePicker.ImageItem> list) {
                    activity.imageItems.clear();
                    activity.imageItems.addAll(remote);
                    activity.imageItems.addAll(list);
                    activity.photoAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String msg) {
                }
            }, PhotoAdapter.MAX - remote.size(), local);
        } else if (isDelete) {
            ViewUtils.showConfirmDialog(IxneLorEditTradeActivity.getActivityForDialog(activity), "删除图片？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The list may have shrunk while the dialog was open, so a stale position is
                    // skipped instead of throwing.
                    if (position < activity.imageItems.size()) {
                        activity.imageItems.remove(position);
                        activity.photoAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            ArrayList<ImageInfo> infos = new ArrayList<>();
            for (ImagePicker.ImageItem item : activity.imageItems) {
                // The viewer gets the original path when there is one and the thumbnail otherwise.
                // The items stay in list order, so position still selects the tapped image.
                ImageInfo info = new ImageInfo(item.originalPath != null ? item.originalPath : item.thumbPath);
                info.thumbPath = item.thumbPath;
                infos.add(info);
            }
            PhotoViewerActivity.start(activity, infos, position);
        }
        return false;
    }
}
