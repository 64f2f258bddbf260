/*
 * Opens a QuestionDialog for the activity's game on each emission. Once the dialog is dismissed,
 * it hides the soft keyboard for the ask field after a short delay.
 */
package app.ui.question.listener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.a3733.gamebox.ui.question.QuestionActivity;
import com.a3733.gamebox.widget.dialog.QuestionDialog;

import lib.base.common.util.KeyboardUtils;

import io.reactivex.functions.Consumer;

public class QuestionDialogConsumer implements Consumer<Object> {
    public final QuestionActivity activity;

    public QuestionDialogConsumer(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        Dialog dialog = new QuestionDialog(QuestionActivity.getDialogContext(activity), 1, activity.game.getId(), activity.game.getTotaldown(), "0");
        // The listener is set before show, so every way of dismissing the dialog reaches it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The hide is deferred by 20 ms on a Handler of the dismissing thread, so it runs
                // after onDismiss has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.hideKeyboard(QuestionActivity.getKeyboardContext(activity), activity.tvAsk);
                    }
                }, 20L);
            }
        });
        dialog.show();
    }
}
