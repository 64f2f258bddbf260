/*
 * Glide target for the first image of the detail page's pager: once the bitmap arrives it sizes
 * flViewPagerLayout and turns the pager adapter's blur background on or off.
 */
package app.base.core.ui.ixnelor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import common.view.ViewUtils;

/**
 * 按第一张图的宽高比设置图片区的高度；竖图最高与屏幕同宽，多出的部分留边并铺模糊背景
 */
public class ImageLoadListener extends CustomTarget<Bitmap> {

    public final IxneLorDetailActivity activity;

    public ImageLoadListener(IxneLorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Skips a closed page and a zero width, which would divide by zero below.
        if (activity.isClosed() || resource.getWidth() <= 0) {
            return;
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Keeps the image's aspect ratio at full screen width, multiplying before dividing to keep
        // precision; e.g. width 1080 and a 600 by 800 bitmap give 1080*800/600 = 1440, which is
        // taller than wide, so height is capped to 1080 and blur turns on.
        int height = width * resource.getHeight() / resource.getWidth();
        boolean tall = height > width;
        if (tall) {
            height = width;
        }
        ViewUtils.setHeight(activity.flViewPagerLayout, height);
        // The adapter is refreshed only when the flag flips, so a repeated load does not rebind
        // every page.
        if (tall != activity.imagePagerAdapter.showBlur) {
            activity.imagePagerAdapter.showBlur = tall;
            activity.imagePagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The bitmap is only measured and never stored, so there is nothing to release here.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
