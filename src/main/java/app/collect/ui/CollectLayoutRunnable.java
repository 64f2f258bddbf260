/*
 * Positions the collection screen's empty views below the header. It computes a top margin from
 * the header height and applies it to both the activity's empty view and the given empty layout.
 */
package app.collect.ui;

import android.widget.FrameLayout;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.ui.collect.GameCollectMainActivity;

import common.view.ViewUtils;

public class CollectLayoutRunnable implements Runnable {

    private final GameCollectMainActivity activity;
    private final FrameLayout.LayoutParams params;
    private final HMEmptyLayout emptyLayout;

    public CollectLayoutRunnable(GameCollectMainActivity activity, FrameLayout.LayoutParams params, HMEmptyLayout emptyLayout) {
        this.activity = activity;
        this.params = params;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.v_empty.getLayoutParams();
        // The header must already be laid out, since getHeight() returns 0 before layout. For
        // example, a 300 px header plus 30 dp at density 3 gives 390 px.
        activity.emptyTopMargin = activity.header.getHeight() + ViewUtils.dp2px(30.0F);
        params.topMargin = activity.emptyTopMargin;
        activity.v_empty.setLayoutParams(params);

        // this.params is the constructor's layout params; the local params above shadows it.
        this.params.topMargin = activity.emptyTopMargin;
        emptyLayout.setLayoutParams(this.params);
    }
}
