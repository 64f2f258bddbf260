/*
 * Runs after the lucky panel has stopped. It refreshes the free-draw tips and the gold count,
 * resets the panel, and shows the awards dialog, whose chosen way goes to RaffleChooseWayListener.
 * It then reloads the list of winners.
 */
package app.account.ui;

import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.widget.dialog.GoldRaffleDialog;

public class GoldRaffleRunnable implements Runnable {

    public final PanelStopListener stopListener;

    public GoldRaffleRunnable(PanelStopListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    public void run() {
        GoldTurnTableActivity.updateRaffleTips(stopListener.owner.activity, stopListener.owner.activity.freeNum);
        // Shows the gold balance with a unit suffix; for example, 120 becomes "120 个".
        stopListener.owner.activity.tvGoldNum.setText(stopListener.owner.activity.gold + " 个");
        stopListener.owner.activity.luckyPanelView.reset();
        new GoldRaffleDialog(stopListener.owner.activity.self, stopListener.owner.awards)
                .setOnGoldRaffleChooseWayListener(new RaffleChooseWayListener(stopListener.owner.activity))
                .show();
        stopListener.owner.activity.loadWonList();
    }

}
