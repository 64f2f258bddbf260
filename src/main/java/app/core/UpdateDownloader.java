/*
 * Streams a file from url to targetFile on a background thread while a modal progress dialog,
 * which cannot be cancelled, shows the percentage. Progress and the final result are posted
 * through a main-looper Handler, so the dialog and the Listener are only touched on the main
 * thread. start copies url, targetFile and listener into locals before the thread runs, so fields
 * set later on the shared instance do not change a download already running. finish always closes
 * the dialog before calling onComplete or onError.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the app's update apk to targetFile with a progress dialog, and tells the listener on
 * the main thread. The caller sets context, title, url, targetFile and listener, then calls start.
 */
public class UpdateDownloader {

    public interface Listener {
        void onProgress(int percent);

        void onError(String message);

        void onComplete(File file);
    }

    public static final UpdateDownloader instance = new UpdateDownloader();

    public Context context;
    public String title;
    public String url;
    public File targetFile;
    public Listener listener;
    public ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so the runnables posted here may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void start() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();

        final String downloadUrl = url;
        final File file = targetFile;
        final Listener callback = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute blocks until the server answers, which is why this runs on its own
                    // thread and not the caller's.
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute();
                    ResponseBody body = response.body();
                    // An HTTP error or a missing body closes the response and reports the status
                    // code; the target file is never opened in that case.
                    if (!response.isSuccessful() || body == null) {
                        response.close();
                        finish(callback, null, "下载失败（" + response.code() + "）");
                        return;
                    }
                    // contentLength is -1 when the server sends no length; that turns the
                    // percentage off, but the download still runs to the end.
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // The percentage is computed in long before the cast. For example,
                                // 4096 of 16384 bytes gives 409600 / 16384 = 25. It is posted only
                                // when it changes, so at most 101 posts reach the main thread.
                                final int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressDialog != null) {
                                                progressDialog.setProgress(percent);
                                            }
                                            if (callback != null) {
                                                callback.onProgress(percent);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                    // Reached only after try-with-resources has closed both streams, so the
                    // listener gets a fully written file.
                    finish(callback, file, null);
                } catch (Exception e) {
                    // Any failure, whether network or disk, takes the same error path with the
                    // exception message.
                    finish(callback, null, "下载失败：" + e.getMessage());
                }
            }
        }).start();
    }

    public void finish(final Listener callback, final File file, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The dialog may already be gone, so it is dismissed only while it is showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (callback == null) {
                    return;
                }
                if (file != null) {
                    callback.onComplete(file);
                } else {
                    callback.onError(error);
                }
            }
        });
    }
}
