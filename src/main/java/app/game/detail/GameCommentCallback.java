/*
 * Handles the comment list reply for the detail fragment. A failure hides the comment section. A
 * success broadcasts the rating and comment count, then fills the preview layout.
 */
package app.game.detail;

import android.view.View;
import android.widget.LinearLayout;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailFragment;

import lib.common.base.event.RxBus;

/**
 * Relays a game's comment summary to RxBus listeners as a GameEvent and fills the comment preview.
 */
public class GameCommentCallback extends HttpCallback {

    public final GameDetailFragment fragment;

    public GameCommentCallback(GameDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // The layout may be null, so it is checked before hiding; no event is sent on failure.
        LinearLayout gameCommentsLayout = fragment.gameCommentsLayout;
        if (gameCommentsLayout != null) {
            gameCommentsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(Object o) {
        JBeanCommentList jBean = (JBeanCommentList) o;
        JBeanCommentList.DataBean data = jBean.getData();
        RxBus bus = RxBus.Holder.INSTANCE;
        // The event carries the rating and total comment count. It is sent before the preview is
        // filled, so bus listeners get the counts even when the layout is null.
        GameDetailActivity.GameEvent event = new GameDetailActivity.GameEvent(jBean.getData().getRating(), data.getCmtSum());
        bus.relay.accept(event);
        if (fragment.gameCommentsLayout != null) {
            fragment.gameCommentsLayout.init(fragment.activity, data.getComments(), data.getCmtSum());
        }
    }
}
