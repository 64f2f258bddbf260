/*
 * Plays the platform intro video from the mine page. It wraps ConfigManager.platformIntroUrl in a
 * VideoBean titled 平台介绍 and passes it to VideoPlayerActivity.
 */
package app.ui.clicks;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;

import app.core.ConfigManager;
import io.reactivex.functions.Consumer;

public class MineIntroVideoClickListener implements Consumer<Object> {

    public final MainMineFragment mainMineFragment;

    public MineIntroVideoClickListener(MainMineFragment mainMineFragment) {
        this.mainMineFragment = mainMineFragment;
    }

    @Override
    public void accept(Object o) {
        String platformUrl = ConfigManager.INSTANCE.platformIntroUrl;
        // A configured URL that isTextEmpty reports as empty ends the click without opening the
        // player.
        if (MainMineFragment.isTextEmpty(mainMineFragment, platformUrl)) return;

        BeanGame.VideoBean videoBean = new BeanGame.VideoBean();
        videoBean.setTitle("平台介绍");
        videoBean.setUrl(platformUrl);

        VideoPlayerActivity.start(mainMineFragment.activity, null, videoBean, true);
    }
}
