/*
 * A click consumer for MainMySelfFragment's service-center entry. It hands the launch to
 * ServiceCenterActivity.start instead of using IntentUtils.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens ServiceCenterActivity from the fragment's activity, with no login check.
 */
public class OpenServiceCenterListener implements Consumer<Object> {
    /**
     * The fragment whose activity field is passed to ServiceCenterActivity.start.
     */
    public final MainMySelfFragment fragment;

    public OpenServiceCenterListener(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        ServiceCenterActivity.start(fragment.activity);
    }
}
