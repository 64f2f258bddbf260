/*
 * Loads an image file for display without decoding it at full size. A bounds-only pass gets the
 * dimensions, and a power-of-two subsample does the coarse shrink. An optional EXIF rotation
 * follows, then a final exact scale brings the longer side down to maxSide.
 */
package app.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import app.core.AppPrefs;

import java.io.IOException;

public class BitmapUtils {

    /**
     * Decodes the image file so that its longer side is at most maxSide pixels; null if the file
     * cannot be decoded. With the app setting "auto_rotate_bitmap" on, the picture is turned
     * upright by its EXIF orientation.
     */
    public static Bitmap decodeScaled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // A failed bounds pass leaves non-positive dimensions, so an unreadable file ends here.
        if (longSide <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Keeps the subsampled side at or above maxSide. For example, 4000x3000 with maxSide 1080
        // stops at sampleSize 2 (about 2000x1500), which the final scale takes to 1080x810.
        // maxSide must be positive or the loop does not end.
        while (longSide / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        if (AppPrefs.INSTANCE.preferences.getBoolean("auto_rotate_bitmap", false)) {
            try {
                Matrix matrix = new Matrix();
                matrix.postRotate(new ExifInterface(path).getRotationDegrees());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / side;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // createScaledBitmap may return the same object, and recycling it then would free the
        // result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
