/*
 * Opens DebugActivity from the MySelf fragment's activity field every time accept is called, with
 * no login or other check.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.DebugActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MySelfDebugClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfDebugClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // The emitted value is ignored.
        IntentUtils.start(fragment.activity, DebugActivity.class);
    }

}
