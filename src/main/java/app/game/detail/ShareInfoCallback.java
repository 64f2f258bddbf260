/*
 * Completes the detail page's share, started by GameShareClickListener, by passing the server's
 * share info to ShareHelper; a failure does nothing.
 */
package app.game.detail;

import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import app.comment.ShareHelper;
import app.net.HttpCallback;

public class ShareInfoCallback extends HttpCallback {

    public final GameDetailActivity activity;

    public ShareInfoCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }

    @Override
    public void onSuccess(Object o) {
        JBeanShareInfo jBean = (JBeanShareInfo) o;
        ShareHelper.share(activity.self, jBean.getData().getShareInfo());
    }
}
