package app.account.ui;

import com.turntable.view.LuckyMonkeyPanelView;

/**
 * Holds the stop runnable so later handling can reach its activity and awards.
 */
public class PanelStopListener implements LuckyMonkeyPanelView.GameListener {

    public final RaffleStopRunnable owner;

    public PanelStopListener(RaffleStopRunnable owner) {
        this.owner = owner;
    }

}
