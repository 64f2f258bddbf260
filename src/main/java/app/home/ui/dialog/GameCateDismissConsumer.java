/*
 * RxJava consumer that dismisses the game category dialog on any event, ignoring the emitted
 * value.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.GameCateDialog;

import io.reactivex.functions.Consumer;

public class GameCateDismissConsumer implements Consumer<Object> {
    public final GameCateDialog dialog;

    public GameCateDismissConsumer(GameCateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        dialog.dismiss();
    }
}
