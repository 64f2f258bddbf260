/*
 * The launch goes through IntentUtils with the fragment's activity field as context, and the
 * emitted value is discarded.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.ixnelor.IxneLorRecycleActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

/**
 * Opens IxneLorRecycleActivity with no login check.
 */
public class MySelfRecycleClick implements Consumer<Object> {
    /**
     * The fragment is read at each click for its activity field, the only state this handler
     * touches.
     */
    public final MainMySelfFragment fragment;
    public MySelfRecycleClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        IntentUtils.start(fragment.activity,
                IxneLorRecycleActivity.class);
    }
}
