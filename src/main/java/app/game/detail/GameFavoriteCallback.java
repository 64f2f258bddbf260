/*
 * Ends a favourite toggle request on GameDetailActivity. Whatever the result, the loading dialog
 * is dismissed and the queued waitingToast runnable is removed from downloadButton. Only a success
 * updates the game's favourite flag and the collection icon and shows the server's message.
 */
package app.game.detail;

import android.widget.FrameLayout;

import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import app.net.HttpCallback;

import common.view.ViewUtils;
import lib.util.ToastUtils;

/**
 * Applies the server's reply to a favourite toggle on the game detail screen. Both outcomes close
 * the waiting dialog and cancel the pending waiting toast.
 */
public class GameFavoriteCallback extends HttpCallback {
    public final GameDetailActivity activity;

    public GameFavoriteCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        ViewUtils.dismissLoadingDialog();
        FrameLayout downloadButton = activity.downloadButton;
        if (downloadButton != null) {
            // Without this, a waiting toast still queued on the download button would show after
            // the request has already failed.
            downloadButton.removeCallbacks(activity.waitingToast);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The untyped HttpCallback hands over an Object, which is cast here to JBeanBaseBoolean.
        // Its isData value is taken as the new favourite state.
        JBeanBaseBoolean result = (JBeanBaseBoolean) data;
        ViewUtils.dismissLoadingDialog();
        // The stored favourite flag and the collection icon both take the server's value, so they
        // stay in step.
        activity.game.setFavorite(result.isData());
        FrameLayout downloadButton = activity.downloadButton;
        // downloadButton may be null, so the check guards the cancel, as in onFailure.
        if (downloadButton != null) {
            downloadButton.removeCallbacks(activity.waitingToast);
        }
        activity.ivCollection.setSelected(result.isData());
        // The toast shows the server's own message text as it arrives.
        ToastUtils.show(activity.self, result.getMsg());
    }
}
