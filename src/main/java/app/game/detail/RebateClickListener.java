/*
 * Handles the rebate button on the detail fragment. Games that can take a rebate open the rebate
 * check screen with their detail; all others open the general rebate home.
 */
package app.game.detail;

import android.view.View;

import com.a3733.gamebox.ui.fanli.CheckRebateActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.game.GameDetailFragment;

import common.view.ViewUtils;
import lib.common.base.util.IntentUtils;

public class RebateClickListener implements View.OnClickListener {

    public final GameDetailFragment fragment;

    public RebateClickListener(GameDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // ViewUtils.isFastClick drops rapid repeat taps before any screen is started.
        if (ViewUtils.isFastClick()) return;

        if (fragment.gameDetail.getDetail().isCanRebate()) {
            CheckRebateActivity.start(fragment.activity, fragment.gameDetail.getDetail());
            return;
        }

        IntentUtils.startActivity(fragment.activity, FanliMainActivity.class);
    }
}
