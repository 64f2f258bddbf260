/*
 * Forwards the rating and comment count from a comment list reply to GameDetailActivity through
 * the RxBus relay.
 */
package app.game.detail;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import lib.common.base.event.RxBus;

/**
 * Comment preview requested when the page opens on the coupon layout: relays the rating and the
 * comment count to the detail page as a GameEvent.
 */
public class CommentPreviewCallback extends HttpCallback<JBeanCommentList> {
    public final GameDetailActivity activity;

    public CommentPreviewCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are not shown as a toast, so a failed preview stays silent.
     */
    @Override
    public boolean isShowToast() {
        return false;
    }

    @Override
    public void onSuccess(JBeanCommentList jBean) {
        JBeanCommentList.DataBean data = jBean.getData();
        // A reply without data sends no event, so the detail page keeps whatever it showed before.
        if (data != null) {
            RxBus.Holder.INSTANCE.relay.accept(new GameDetailActivity.GameEvent(data.getRating(), data.getCmtSum()));
        }
    }
}
