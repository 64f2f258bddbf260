/*
 * Opens BtnMakeGoldActivity from the gold fragment whenever accept is called, with no login check.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.ui.index.BtnMakeGoldActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class GoldMakeGoldClick implements Consumer<Object> {
    public final MainGoldFragment fragment;

    public GoldMakeGoldClick(MainGoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The click payload is unused, and only fragment.activity is read as the launch context.
        IntentUtils.start(fragment.activity, BtnMakeGoldActivity.class);
    }
}
