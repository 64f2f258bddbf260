/*
 * Plays the platform intro video. It reads platformIntroUrl from ConfigManager, wraps it with a
 * fixed title in a BeanGame.VideoBean, and starts VideoPlayerActivity with that bean. No login
 * check runs.
 */
package app.ui.clicks;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;

import app.core.ConfigManager;
import io.reactivex.functions.Consumer;

public class OpenVideoIntroListener implements Consumer<Object> {
    public final MainMySelfFragment fragment;

    public OpenVideoIntroListener(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The URL is read on every click, so the value ConfigManager holds at click time is the
        // one used.
        String url = ConfigManager.INSTANCE.platformIntroUrl;
        // The configured intro URL is checked by isTextEmpty before any player data is built.
        if (MainMySelfFragment.isTextEmpty(fragment, url))
            return;

        BeanGame.VideoBean data = new BeanGame.VideoBean();
        data.setTitle("平台介绍");
        data.setUrl(url);
        VideoPlayerActivity.start(fragment.activity, null, data, true);
    }
}
