/*
 * Supplies the images and cell views for a NineView grid and opens the photo viewer on a tap.
 * Before starting the viewer, it records each cell's on-screen bounds on a copy of the image list,
 * so the viewer starts from the tapped cell.
 */
package app.main.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;

import com.a3733.gamebox.widget.NineView;
import com.mjb.spqsy.R;

import lib.core.base.photo.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格的图片，点开后进入大图浏览，从被点的格子放大
 */
public class NineImageAdapter {

    public final Activity activity;
    public final ArrayList<ImageInfo> images;

    public NineImageAdapter(Activity activity, ArrayList<ImageInfo> images) {
        this.activity = activity;
        this.images = images;
    }

    public List<ImageInfo> getImageInfo() {
        return images;
    }

    public ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder background shows until an image is drawn over the centre-cropped view.
        imageView.setBackgroundResource(R.drawable.shape_place_holder);
        return imageView;
    }

    public void onImageItemClick(Context context, NineView nineView, int index, List<ImageInfo> imageInfo) {
        // The list is new, but the ImageInfo objects are shared, so setVisibleRect also changes
        // the entries held by images.
        ArrayList<ImageInfo> list = new ArrayList<>(imageInfo);
        // The loop stops at the shorter of the list and the child count, so images beyond the
        // visible cells keep their earlier bounds.
        for (int i = 0; i < list.size() && i < nineView.getChildCount(); i++) {
            Rect bounds = new Rect();
            nineView.getChildAt(i).getGlobalVisibleRect(bounds);
            list.get(i).setVisibleRect(bounds);
        }
        // A tap index beyond the cells passes a null view to the viewer.
        View view = index < nineView.getChildCount() ? nineView.getChildAt(index) : null;
        PhotoViewerActivity.start(activity, view, list, index);
    }
}
