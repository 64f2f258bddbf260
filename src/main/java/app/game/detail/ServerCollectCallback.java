/*
 * HTTP callback for toggling a favourite on the server detail page. Both outcomes hide the loading
 * indicator and cancel the pending pleaseWaitTask on downloadButton. On success, the returned
 * boolean becomes both the game's favourite flag and the collection icon's selected state, and the
 * server message is shown as a toast.
 */
package app.game.detail;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.ui.game.GameDetailServerActivity;

import common.view.ViewUtils;
import lib.util.ToastUtils;

public class ServerCollectCallback extends HttpCallback {
    public final GameDetailServerActivity activity;

    public ServerCollectCallback(GameDetailServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.hideLoading();
        // downloadButton may be null here, so the callback removal is guarded.
        if (activity.downloadButton != null) {
            activity.downloadButton.removeCallbacks(activity.pleaseWaitTask);
        }
    }

    @Override
    public void onSuccess(Object o) {
        JBeanBaseBoolean t = (JBeanBaseBoolean) o;
        ViewUtils.hideLoading();
        // The server's boolean is applied to both the model and the icon so the two stay in
        // agreement.
        boolean isCollect = t.isData();
        activity.game.setFavorite(isCollect);
        if (activity.downloadButton != null) {
            activity.downloadButton.removeCallbacks(activity.pleaseWaitTask);
        }
        activity.ivCollection.setSelected(isCollect);
        ToastUtils.show(activity.self, t.getMsg());
    }
}
