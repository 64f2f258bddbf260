/*
 * Opens SettingsActivity from the MySelf fragment's activity with no login gate, so logged-out
 * taps open it too.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.SettingsActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MySelfSettingsClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfSettingsClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // The accepted object is ignored, and only fragment.activity is read.
        IntentUtils.start(fragment.activity,
                SettingsActivity.class);
    }

}
