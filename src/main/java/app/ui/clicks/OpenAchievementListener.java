/*
 * A click consumer on MainGoldFragment that opens the achievement mission page in WebViewActivity,
 * with no login check.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.AppEnvironment;
import io.reactivex.functions.Consumer;

public class OpenAchievementListener implements Consumer<Object> {
    public final MainGoldFragment fragment;

    public OpenAchievementListener(MainGoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The path has no leading slash, so baseUrl must end with one.
        WebViewActivity.start(fragment.activity, AppEnvironment.INSTANCE.baseUrl + "h5/mission/achievement");
    }
}
