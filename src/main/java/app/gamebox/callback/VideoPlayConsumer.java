/*
 * Rx click consumer for a ZhuantiGameAdapter row. Each click builds a new VideoBean from the
 * game's title and the given URL, then starts VideoPlayerActivity with the row's ivThumb view and
 * false.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.ZhuantiGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;

import io.reactivex.functions.Consumer;

public class VideoPlayConsumer implements Consumer<Object> {

    private final ZhuantiGameAdapter.ViewHolder viewHolder;
    private final BeanGame game;
    private final String url;

    public VideoPlayConsumer(ZhuantiGameAdapter.ViewHolder holder, BeanGame bean, String url) {
        this.viewHolder = holder;
        this.game = bean;
        // The URL is passed in separately rather than read from the game, so the caller picks
        // which video plays.
        this.url = url;
    }

    @Override
    public void accept(Object o) {
        BeanGame.VideoBean videoBean = new BeanGame.VideoBean();
        videoBean.setTitle(game.getTitle());
        videoBean.setUrl(url);
        VideoPlayerActivity.start(viewHolder.adapter.activity, viewHolder.ivThumb, videoBean, false);
    }
}
