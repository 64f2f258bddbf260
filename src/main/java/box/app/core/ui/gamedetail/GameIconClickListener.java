/*
 * Receives clicks as an RxJava Consumer whose event value is ignored, and opens the title picture
 * in PhotoViewerActivity.
 */
package box.app.core.ui.gamedetail;

import android.text.TextUtils;

import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;

import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the game icon full screen, growing from the icon view.
 */
public class GameIconClickListener implements Consumer<Object> {
    public final GameDetailActivity activity;

    public GameIconClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // With no game loaded yet or no picture url, the click does nothing instead of opening an
        // empty viewer.
        if (activity.game == null || TextUtils.isEmpty(activity.game.getTitlepic())) {
            return;
        }
        PhotoViewerActivity.start(activity.self, activity.ivGameIcon, activity.game.getTitlepic());
    }
}
