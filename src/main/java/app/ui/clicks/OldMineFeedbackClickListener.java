/*
 * A click builds a LoginHelper for the activity from MainMineOldFragment.getContextActivity and
 * calls login on it; a new helper is made on every click.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;

import app.core.LoginHelper;
import io.reactivex.functions.Consumer;

public class OldMineFeedbackClickListener implements Consumer<Object> {

    public final MainMineOldFragment mainMineOldFragment;

    public OldMineFeedbackClickListener(MainMineOldFragment mainMineOldFragment) {
        this.mainMineOldFragment = mainMineOldFragment;
    }

    @Override
    public void accept(Object o) {
        new LoginHelper(MainMineOldFragment.getContextActivity(mainMineOldFragment)).login();
    }
}
