package app.game.detail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import com.a3733.gamebox.ui.game.GameDetailActivity;

import common.ui.ViewUtils;

public class DetailImageListener implements h.e.a.o.f_2 {
    public final GameDetailActivity activity;

    public DetailImageListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean j(h.e.a.k.v.r e, Object model, h.e.a.o.k.j_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean d(Object resource, Object model, h.e.a.o.k.j_2 target, h.e.a.k.a dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;

        {
            Drawable mDrawable = drawable;
            // Alpha needs ARGB_8888; opaque drawables use RGB_565 at 2 bytes per pixel instead of
            // 4.
            Bitmap.Config config =
                    mDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565;

            int width = mDrawable.getIntrinsicWidth();
            int height = mDrawable.getIntrinsicHeight();

            // Needs a positive intrinsic width and height; createBitmap throws for zero or less.
            Bitmap mBitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(mBitmap);
            mDrawable.setBounds(0, 0, width, height);
            mDrawable.draw(canvas);
            activity.iconBitmap = mBitmap;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.sharedTopBg == null) {
                if (activity.iconBitmap != null) {
                    // Shrinking to 40x40 before blurring keeps it cheap; on M and later with no
                    // sharedTopBg, the gradient colours below are skipped.
                    Bitmap bitmap = Bitmap.createScaledBitmap(activity.iconBitmap, 40, 40, true);
                    activity.topBgBitmap = ViewUtils.blur(activity.context, bitmap, 15f);
                }
                return false;
            }
        }

        Bitmap bitmap = activity.iconBitmap;

        e.v.a.b palette = new e.v.a.b.b_2(bitmap).a();
        int default_color = activity.colorControlActivated;
        e.v.a.b.d_2 bean = palette.c_3.get(e.v.a.c.f);
        int start_color = default_color;
        if (bean != null) {
            start_color = bean.d;
        }

        default_color = activity.colorPrimaryDark;
        bean = palette.c_3.get(e.v.a.c.i);
        int end_color = default_color;
        if (bean != null) {
            end_color = bean.d;
        }
        // The gradient runs from end_color at bottom-left to start_color at top-right. Missing
        // palette entries fall back to colorPrimaryDark and colorControlActivated.
        int[] mBgColors = new int[]{end_color, start_color};
        GradientDrawable drawable2 = new GradientDrawable(GradientDrawable.Orientation.BL_TR, mBgColors);

        return false;
    }
}
