/*
 * Opens the daily mission page in WebViewActivity when MainGoldFragment's entry is clicked. The
 * URL joins AppEnvironment's baseUrl with a relative path, and no login is checked.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.AppEnvironment;
import io.reactivex.functions.Consumer;

public class OpenDailyMissionListener implements Consumer<Object> {
    public final MainGoldFragment fragment;

    public OpenDailyMissionListener(MainGoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        WebViewActivity.start(fragment.activity, AppEnvironment.INSTANCE.baseUrl + "h5/mission/daily");
    }
}
