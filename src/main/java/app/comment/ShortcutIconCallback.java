/*
 * Pins a launcher shortcut that opens a page in FullScreenWebViewActivity. create moves to the
 * main thread, then either uses the given bitmap or loads iconUrl through Glide with this object
 * as the target. The loaded bitmap, or a failure toast, arrives in the target callbacks.
 * addShortcut then builds the shortcut and requests the pin.
 */
package app.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.a3733.gamebox.ui.etc.FullScreenWebViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import lib.common.base.image.ImageLoader;
import lib.util.ToastUtils;

/**
 * 把一个 H5 游戏添加到桌面：下载图标后请求桌面固定快捷方式，点开时全屏打开游戏页面（from_launcher，关闭后回到首页）
 */
public class ShortcutIconCallback extends CustomTarget<Bitmap> {

    public final Context context;
    public final String appId;
    public final String url;
    public final Bitmap icon;
    public final Activity activity;
    public final String name;
    public final String iconUrl;
    public final boolean addJs;

    /**
     * @param url  游戏页面，为 null 时用当前页面（发起请求的网页界面的 "url"）
     * @param icon 已有的图标，为 null 时从 iconUrl 下载
     */
    public ShortcutIconCallback(Activity context, String appId, String url, Bitmap icon, Activity activity,
                                String name, String iconUrl, boolean addJs) {
        // The first argument is kept only as its application context, used for toasts and the
        // shortcut, so it does not end with the screen.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.url = url;
        this.icon = icon;
        this.activity = activity;
        this.name = name;
        this.iconUrl = iconUrl;
        this.addJs = addJs;
    }

    public void create() {
        // 网页接口在后台线程调用，Glide 需要在主线程开始加载
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A finishing activity skips the load, and no toast is shown in that case.
                if (icon != null) {
                    addShortcut(icon);
                } else if (!activity.isFinishing()) {
                    // Glide.with(activity) ties the load to that activity, so the load is cleared
                    // if the activity is destroyed first, and onLoadCleared then does nothing.
                    Glide.with(activity).asBitmap().load(ImageLoader.wrapUrl(iconUrl)).into(ShortcutIconCallback.this);
                }
            }
        });
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        addShortcut(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ToastUtils.show(context, "图标加载失败，无法添加到桌面");
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public void addShortcut(Bitmap bitmap) {
        // Falls back to the url extra of the activity that asked.
        String pageUrl = url != null ? url : activity.getIntent().getStringExtra(FullScreenWebViewActivity.KEY_URL);
        // A launcher that cannot pin gets a toast and no shortcut.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ToastUtils.show(context, "当前桌面不支持添加快捷方式");
            return;
        }
        Intent intent = new Intent(context, FullScreenWebViewActivity.class);
        // A shortcut intent must carry an action, so ACTION_VIEW is set.
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra(FullScreenWebViewActivity.KEY_URL, pageUrl);
        intent.putExtra(FullScreenWebViewActivity.KEY_ADD_JS, addJs);
        intent.putExtra(FullScreenWebViewActivity.KEY_FROM_LAUNCHER, true);

        // The id is fixed per appId, so pinning the same game again reuses that shortcut id.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, "h5_game_" + appId)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithBitmap(bitmap))
                .setIntent(intent)
                .build();
        // true only means the request reached the launcher; the user still confirms the pin.
        if (ShortcutManagerCompat.requestPinShortcut(context, info, null)) {
            ToastUtils.show(context, "已发送添加到桌面的请求");
        } else {
            ToastUtils.show(context, "添加到桌面失败");
        }
    }
}
