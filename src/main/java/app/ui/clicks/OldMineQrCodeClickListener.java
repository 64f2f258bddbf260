/*
 * Starts QRCodeActivity with the activity returned by MainMineOldFragment.getSourceActivity; the
 * click passes nothing else and needs no login.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.etc.QRCodeActivity;

import io.reactivex.functions.Consumer;

public class OldMineQrCodeClickListener implements Consumer<Object> {

    public final MainMineOldFragment mainMineOldFragment;

    public OldMineQrCodeClickListener(MainMineOldFragment mainMineOldFragment) {
        this.mainMineOldFragment = mainMineOldFragment;
    }

    @Override
    public void accept(Object o) {
        QRCodeActivity.start(MainMineOldFragment.getSourceActivity(mainMineOldFragment));
    }
}
