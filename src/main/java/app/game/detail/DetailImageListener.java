/*
 * Glide listener that, when the detail image loads, draws it into a bitmap stored as the
 * activity's iconBitmap and then builds background material from it. On API 23 and up with no
 * sharedTopBg, a blurred 40x40 copy becomes topBgBitmap. Otherwise a Palette is generated from the
 * bitmap, and its vibrant and muted swatches are chosen as gradient colours, with theme colours as
 * fallbacks. Both callbacks return false, so Glide still hands the drawable to its target itself.
 */
package app.game.detail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import androidx.palette.graphics.Palette;

import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import common.view.ViewUtils;

public class DetailImageListener implements RequestListener<Drawable> {
    public final GameDetailActivity activity;

    public DetailImageListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;

        {
            Drawable mDrawable = drawable;
            // A drawable that does not report itself opaque keeps its alpha with ARGB_8888. An
            // opaque one uses 16-bit RGB_565, which takes half the memory.
            Bitmap.Config config =
                    mDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565;

            // Bitmap.createBitmap throws if either size is zero or less, and a drawable with no
            // intrinsic size reports -1 here.
            int width = mDrawable.getIntrinsicWidth();
            int height = mDrawable.getIntrinsicHeight();

            Bitmap mBitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(mBitmap);
            mDrawable.setBounds(0, 0, width, height);
            mDrawable.draw(canvas);
            // iconBitmap is replaced on every successful load, and both branches below read it
            // from the activity.
            activity.iconBitmap = mBitmap;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.sharedTopBg == null) {
                if (activity.iconBitmap != null) {
                    // The bitmap is shrunk to 40x40 before the radius-15 blur to keep the blur
                    // cheap. The result is only stored on the activity, not applied here.
                    Bitmap bitmap = Bitmap.createScaledBitmap(activity.iconBitmap, 40, 40, true);
                    activity.topBgBitmap = ViewUtils.blur(activity.self, bitmap, 15f);
                }
                // Returning here means this path skips the palette step entirely.
                return false;
            }
        }

        Bitmap bitmap = activity.iconBitmap;

        Palette palette = new Palette.Builder(bitmap).generate();
        int default_color = activity.colorControlActivated;
        // The start colour is the vibrant swatch, or colorControlActivated when the palette finds
        // none.
        Palette.Swatch bean = palette.getSwatchForTarget(androidx.palette.graphics.Target.VIBRANT);
        int start_color = default_color;
        if (bean != null) {
            start_color = bean.getRgb();
        }

        default_color = activity.colorPrimaryDark;
        bean = palette.getSwatchForTarget(androidx.palette.graphics.Target.MUTED);
        int end_color = default_color;
        if (bean != null) {
            end_color = bean.getRgb();
        }
        // The end colour comes first and the start colour second. With BL_TR, the muted colour
        // therefore sits at the bottom-left and the vibrant colour at the top-right.
        int[] mBgColors = new int[]{end_color, start_color};
        GradientDrawable drawable2 = new GradientDrawable(GradientDrawable.Orientation.BL_TR, mBgColors);

        return false;
    }
}
