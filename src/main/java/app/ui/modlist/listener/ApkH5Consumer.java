/*
 * Opens the APK web page in WebViewActivity whenever the observed stream emits, ignoring the
 * emitted value.
 */
package app.ui.modlist.listener;

import app.net.AppEnvironment;

import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.index.mod.ModGameListActivity;

import io.reactivex.functions.Consumer;

public class ApkH5Consumer implements Consumer<Object> {
    public final ModGameListActivity activity;

    public ApkH5Consumer(ModGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The path is appended with no separator, so baseUrl must end with a slash.
        WebViewActivity.start(activity, AppEnvironment.INSTANCE.baseUrl + "h5/apk/index");
    }
}
