/*
 * Uploads one image to the server's "upload" endpoint as a multipart form, always through the
 * shared instance. uploadImage fills the form with version, channel, device, session and timestamp
 * fields. It then attaches the file, first re-encoding any file over the size limit to a cached
 * JPEG. The finished body goes to the inherited api.postMultipart, and requestObservable parses
 * the reply as JBeanImageUpload for the callback.
 */
package app.net;

import android.app.Activity;
import android.graphics.Bitmap;

import com.a3733.gamebox.bean.ex.JBeanImageUpload;

import config.BuildConfig;

import app.core.AppPrefs;
import app.core.ChannelManager;
import app.core.UserManager;

import lib.common.base.util.StorageDirs;

import common.util.StringUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ImageUploadApi extends RetrofitApi {

    public static final ImageUploadApi instance = new ImageUploadApi();

    public static ImageUploadApi getInstance() {
        return instance;
    }

    /**
     * No converter factory is registered, so Retrofit can only hand back raw bodies. That matches
     * the Response<ResponseBody> observable that uploadImage builds.
     */
    @Override
    public Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient);
        return builder.build();
    }

    public void uploadImage(String type, File f, Activity activity,
                            HttpCallback<JBeanImageUpload> callback) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The form is built in a fixed order: client and session fields first, then the optional
        // image part. Every field is sent even when its source returns an empty value.
        multipartBuilder.addFormDataPart("versionCode", String.valueOf(versionCode));
        multipartBuilder.addFormDataPart("channel", ChannelManager.INSTANCE.getChannelOrEmpty());
        multipartBuilder.addFormDataPart("uuid", AppPrefs.INSTANCE.getUuid());
        multipartBuilder.addFormDataPart("token", UserManager.INSTANCE.getToken());
        // In the test build every upload is tagged "test" and the caller's type is ignored.
        multipartBuilder.addFormDataPart("type", BuildConfig.isTestEnv() ? "test" : type);
        multipartBuilder.addFormDataPart("userId", UserManager.INSTANCE.getUserId());
        // This is Unix time in whole seconds, using integer division; for example 12,345 ms
        // becomes "12".
        multipartBuilder.addFormDataPart("time", String.valueOf(System.currentTimeMillis() / 1000));
        multipartBuilder.addFormDataPart("auth_key", "test");
        // A missing file is not an error: the form is still posted, just without an "image" part.
        if (f.exists()) {
            // The name is read before any swap, so the server sees the original file name even
            // when the temp JPEG is what gets sent.
            String name = f.getName();
            // 大图先压缩成临时jpg再上传
            if (f.length() > 7 * 1024 * 1000) {
                // The limit is 7 * 1024 * 1000 = 7,168,000 bytes: an 8,000,000-byte file is
                // re-encoded, a 5,000,000-byte one is sent as is. Every oversized upload writes
                // this same cache path, replacing the previous temp file.
                String temp = StorageDirs.getCachePath() + "/temp.jpg";
                // If decoding yields null, success stays false and the original file is used.
                Bitmap bitmap = BitmapUtils.decodeScaled(f.getAbsolutePath(), 1080);
                boolean success = false;
                if (bitmap != null) {
                    try {
                        // Encodes as JPEG at quality 80. Any exception from opening the stream or
                        // encoding leaves success false.
                        success = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(temp));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only a successful re-encode swaps the file; on failure the oversized original is
                // uploaded unchanged.
                if (success) {
                    f = new File(temp);
                }
            }
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), f);
            multipartBuilder.addFormDataPart("image", name, fileRequestBody);
        }
        // The upload URL is built from BuildConfig.BASE_URL and "upload" rather than from the
        // Retrofit base URL.
        String url = StringUtils.appendToString(new StringBuilder(), BuildConfig.BASE_URL, "upload");
        Observable<retrofit2.Response<okhttp3.ResponseBody>> observable = api.postMultipart(url, multipartBuilder.build());
        requestObservable(activity, callback, JBeanImageUpload.class, observable);
    }
}
