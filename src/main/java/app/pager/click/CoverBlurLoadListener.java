/*
 * Glide listener for an image in the trade image pager. Once the image loads, it either gives the
 * cover side margins over a blurred copy of itself or makes it fill its parent with the blur
 * hidden, depending on the adapter's showBlur flag.
 */
package app.pager.click;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.a3733.gamebox.adapter.pageradapter.TradeImageViewPagerAdapter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import common.view.ViewUtils;

public class CoverBlurLoadListener implements RequestListener {
    public final TradeImageViewPagerAdapter.ImageHolder holder;
    public final ImageView cover;
    public final ImageView coverBlur;

    public CoverBlurLoadListener(TradeImageViewPagerAdapter.ImageHolder holder, ImageView cover, ImageView coverBlur) {
        this.holder = holder;
        this.cover = cover;
        this.coverBlur = coverBlur;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false, here and in onResourceReady, lets Glide continue its normal handling,
        // so the target still gets the image or the error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        if (holder.outer.showBlur) {   // 留边并用模糊图铺满背景
            // The cast requires the cover to sit in a FrameLayout. The 25 dp margins on both sides
            // leave strips where the blurred background shows.
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) cover.getLayoutParams());
            layoutParams.leftMargin = ViewUtils.dp2px(25.0F);
            layoutParams.rightMargin = ViewUtils.dp2px(25.0F);
            cover.requestLayout();

            coverBlur.setVisibility(View.VISIBLE);
            // The loaded drawable must be a BitmapDrawable, or this cast throws.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && bitmap != null) {
                // Shrinking to 40 by 40 before blurring with radius 15 keeps the blur cheap. Below
                // API 23, or with a null bitmap, the blur view is made visible but gets no new
                // image.
                bitmap = Bitmap.createScaledBitmap(bitmap, 40, 40, false);
                bitmap = ViewUtils.blur(holder.outer.activity, bitmap, 15f);
                coverBlur.setImageBitmap(bitmap);
            }
        } else {
            cover.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            cover.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            cover.requestLayout();

            coverBlur.setVisibility(View.GONE);
        }
        return false;
    }
}
