/*
 * Inherits all tap and drag handling from FuliTouchListener unchanged, with its own downY per
 * instance.
 */
package box.app.core.ui.gamedetail;

import com.a3733.gamebox.ui.game.GameDetailActivity;

/**
 * The arrow row under the welfare panel reacts to taps and drags like the panel itself.
 */
public class ArrowTouchListener extends FuliTouchListener {

    public ArrowTouchListener(GameDetailActivity activity) {
        super(activity);
    }
}
