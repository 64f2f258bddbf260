/*
 * Finds the app's cache and download folders, falling back to internal storage when external
 * storage is missing, and sizes or empties them with the recursive helpers. deleteContent and
 * deleteFile call each other to walk a tree depth first, so a folder is emptied before it is
 * removed. getCachePath takes its context from OkGo, so OkGo must already hold one; the other
 * methods use the caller's context. readString and writeString move UTF-8 text between streams and
 * files.
 */
package lib.common.base.util;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;

import common.view.ViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's folders: the caches, the download folder of the game packages, and small file reads
 * and writes.
 */
public class StorageDirs {

    public static boolean isAvailable() {
        // True when external storage is mounted, or when the primary storage is built in and
        // cannot be removed.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable();
    }

    /**
     * The app's own external folder of the given type (e.g. Environment.DIRECTORY_DOWNLOADS), or one
     * under its internal files when there is no external storage.
     */
    public static String getDir(Context context, String type) {
        // getExternalFilesDir returns null when external storage is unavailable. The fallback
        // folder under filesDir is only named here, not created.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        return dir.getAbsolutePath();
    }

    /**
     * The external cache folder, or the internal one when there is no external storage.
     */
    public static String getCachePath() {
        Context context = OkGo.getContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getCacheSize(Context context) {
        // Adds the internal and external cache trees; a null external cache counts as 0 in sizeOf.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return ViewUtils.formatSize(size);
    }

    public static void clearCache(Context context) {
        // Only the contents are deleted, so the cache folders themselves remain.
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    public static String getDownloadDirSize(Context context) {
        return ViewUtils.formatSize(sizeOf(new File(getDir(context, Environment.DIRECTORY_DOWNLOADS))));
    }

    public static void clearDownloadDir(Context context) {
        deleteContent(new File(getDir(context, Environment.DIRECTORY_DOWNLOADS)));
    }

    public static boolean fileExists(String path) {
        // A null or empty path gives false without touching the file system.
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /**
     * The file name in the folder, with the folder made and an old file of that name deleted.
     */
    public static File createFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Any earlier file of this name is removed. The returned File names a file that is not
        // created here, so the caller writes it from scratch.
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    /**
     * Deletes a file, or a folder with everything in it; null is ignored.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // The folder is emptied first because File.delete removes only empty directories; for a
        // plain file deleteContent does nothing.
        deleteContent(file);
        file.delete();
    }

    public static String readString(InputStream in) throws IOException {
        // Reads the whole stream into memory in 4 KB chunks and decodes it as UTF-8. The stream is
        // closed even when reading throws, and the exception is passed on.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static void writeString(String text, File file) {
        // Overwrites the file with the UTF-8 bytes of text, making missing parent folders first.
        // Null text writes an empty file, and an IOException is printed rather than thrown.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static long sizeOf(File file) {
        // Sums file lengths over the whole tree. A folder adds nothing for itself, and a folder
        // whose listFiles returns null counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContent(File dir) {
        // Removes everything inside dir but not dir itself; a plain file or null is ignored.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }
}
