/*
 * Reply handling for a favourite toggle on GameDetailMoreActivity. hideLoading and the
 * waitingToast cancel run on both outcomes. A success writes the server's favourite value to the
 * game and to ivCollection before showing the server's message.
 */
package app.game.detail;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.ui.game.GameDetailMoreActivity;

import common.view.ViewUtils;
import lib.util.ToastUtils;

/**
 * Applies the reply to a favorite toggle on the more page.
 */
public class MoreFavoriteCallback extends HttpCallback {
    public final GameDetailMoreActivity activity;

    public MoreFavoriteCallback(GameDetailMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ViewUtils.hideLoading();
        if (activity.downloadButton != null) {
            // Cancels the pending waiting toast so it cannot appear after the reply.
            activity.downloadButton.removeCallbacks(activity.waitingToast);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The untyped callback receives an Object, which is cast here to JBeanBaseBoolean; its
        // isData value is the favourite state.
        JBeanBaseBoolean result = (JBeanBaseBoolean) o;
        ViewUtils.hideLoading();
        // Stores the server's value instead of flipping the local one, so the icon matches the
        // server.
        activity.game.setFavorite(result.isData());
        if (activity.downloadButton != null) {
            activity.downloadButton.removeCallbacks(activity.waitingToast);
        }

        activity.ivCollection.setSelected(result.isData());
        // The shown message comes from the server reply, not from local text.
        ToastUtils.show(activity.self, result.getMsg());
    }
}
