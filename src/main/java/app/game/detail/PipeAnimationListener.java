/*
 * Declares no methods of its own and only holds the activity; TransitionEndListener registers it
 * on ivTopBg before starting the entry animation.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.PipeImageView;

public class PipeAnimationListener implements PipeImageView.OnAnimationListener {
    public final GameDetailActivity activity;

    public PipeAnimationListener(GameDetailActivity activity) {
        this.activity = activity;
    }

}
