/*
 * Rx consumer that deletes every saved search of the choose-game screen, whatever value arrives,
 * then reloads the history list so it shows empty.
 */
package app.box.core.ui.ixnelor;

import com.a3733.gamebox.ui.ixnelor.IxneLorChooseGameActivity;

import io.reactivex.functions.Consumer;

/**
 * 清空选择游戏页的搜索历史
 */
public class ClearHistoryConsumer implements Consumer<Object> {

    public final IxneLorChooseGameActivity activity;

    public ClearHistoryConsumer(IxneLorChooseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.historyDao.deleteAll();
        activity.refreshHistoryData();
    }
}
