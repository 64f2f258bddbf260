/*
 * Makes the more page's back control call activity.onBackPressed, so it acts the same as the
 * system back key.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailMoreActivity;

import io.reactivex.functions.Consumer;

public class MoreBackClickListener implements Consumer<Object> {
    public final GameDetailMoreActivity activity;

    public MoreBackClickListener(GameDetailMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onBackPressed();
    }
}
