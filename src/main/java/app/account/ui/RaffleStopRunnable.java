/*
 * Stops the spinning lucky panel on the cell that matches the raffle result, then registers a
 * PanelStopListener so the awards dialog follows the stop. A one-item result stops on the dial
 * entry with the same id. A ten-item result stops on the first entry whose gold amount equals the
 * largest amount won.
 */
package app.account.ui;

import com.a3733.gamebox.bean.BeanGoldDial;
import com.a3733.gamebox.bean.BeanGoldRaffle;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.turntable.view.LuckyMonkeyPanelView;

import java.util.List;

public class RaffleStopRunnable implements Runnable {

    /**
     * Raw list of BeanGoldRaffle.ListBean items. Once the panel stops, the same list is handed to
     * the awards dialog.
     */
    public final List awards;
    public final GoldTurnTableActivity activity;

    public RaffleStopRunnable(GoldTurnTableActivity activity, List awards) {
        this.activity = activity;
        this.awards = awards;
    }

    @Override
    public void run() {
        // Returns before touching the panel when the activity is finishing, so no stop and no
        // dialog follow.
        if (activity.isFinishing()) {
            return;
        }

        LuckyMonkeyPanelView panelView = activity.luckyPanelView;
        List winList = awards;
        // Cell 0 is the fallback for a null or empty result, an unmatched id or amount, or any
        // result size other than 1 or 10.
        int position = 0;
        if (winList != null && !winList.isEmpty()) {
            switch (winList.size()) {
                case 1://  单次抽奖
                    int winGoodId;
                    BeanGoldRaffle.ListBean winBean = (BeanGoldRaffle.ListBean) winList.get(0);
                    if (winBean != null) {
                        winGoodId = winBean.getId();
                        // If the winning id is 7 and dialList holds ids 3, 7, 9, then position
                        // becomes 1.
                        for (int i = 0; i < activity.dialList.size(); i++) {
                            BeanGoldDial.DialListBean bean = activity.dialList.get(i);
                            if (bean != null) {
                                if (winGoodId == bean.getId()) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case 10:    // 十连抽
                    // Starts at 0, so when every item is null or awards no gold, the search looks
                    // for a dial entry paying 0.
                    int maxGoodNum = 0;
                    for (int i = 0; i < winList.size(); i++) {
                        BeanGoldRaffle.ListBean listBean = (BeanGoldRaffle.ListBean) winList.get(i);
                        if (listBean != null) {
                            int num = listBean.getAwardGoldNum();
                            // For awards of 5, 20, 20 and 10, the maximum is 20, and the first
                            // dial entry paying 20 becomes the stop cell.
                            if (num > maxGoodNum) {
                                maxGoodNum = num;
                            }
                        }
                    }
                    for (int i = 0; i < activity.dialList.size(); i++) {
                        BeanGoldDial.DialListBean bean = activity.dialList.get(i);
                        if (bean != null && maxGoodNum == bean.getAwardGoldNum()) {
                            position = i;
                            break;
                        }
                    }
                    break;
            }
        }
        panelView.tryToStop(position);
        // The listener is attached after tryToStop; its onGameEnd posts the awards dialog built
        // from this runnable's awards.
        activity.luckyPanelView.setGameListener(new PanelStopListener(this));
    }

}
