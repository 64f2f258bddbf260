package app.account.ui;

import com.turntable.view.LuckyMonkeyPanelView;

/**
 * Holds the stop runnable so later handling can reach its activity and awards; when the panel
 * stops, the awards are shown.
 */
public class PanelStopListener implements LuckyMonkeyPanelView.GameListener {

    public final RaffleStopRunnable owner;

    public PanelStopListener(RaffleStopRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onGameEnd() {
        // Leaves the stop cell lit for a moment before the awards dialog takes over.
        owner.activity.handler.postDelayed(new GoldRaffleRunnable(this), 500);
    }
}
