/*
 * Turns a Uri from a picker into a readable file path, trying the cheapest source first. A file
 * scheme gives its path directly. Otherwise the media store DATA column is queried. If that gives
 * no readable file, the content is streamed into a new file in the cache directory.
 */
package app.game.box.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {

    /**
     * The file path of a picked file: the path of a file uri, the media store's path of a content
     * uri, or else a copy of the content in the cache directory. null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // A query error is logged and falls through to the copy below rather than ending the
        // method.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                // A reported path the app cannot read is ignored, so the copy below is made
                // instead.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
        // The timestamp keeps repeated picks of the same name from overwriting each other; a last
        // segment of a/b.jpg gives a file named picked_<millis>_b.jpg.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // A provider that gives no stream yields null instead of a path.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
