/*
 * Acts on the way picked in the awards dialog. Way 1 starts another raffle on the activity,
 * passing 3 when free draws remain and 1 when none do. Way 2 sends a raffle request with 2, and
 * other values are ignored.
 */
package app.account.ui;

import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.widget.dialog.GoldRaffleDialog;

public class RaffleChooseWayListener implements GoldRaffleDialog.OnGoldRaffleChooseWayListener {

    public final GoldTurnTableActivity activity;

    public RaffleChooseWayListener(GoldTurnTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChooseWay(int way) {
        switch (way) {
            case 1:
                if (activity.freeNum != 0) {
                    activity.startRaffle(3);
                } else {
                    activity.startRaffle(1);
                }
                break;
            case 2:
                GoldTurnTableActivity.requestRaffle(activity, 2);
                break;
        }
    }

}
