/*
 * A click consumer for MainMineFragment's settings entry. The launch context comes from the static
 * getOwnerActivity, not from the fragment's activity field.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.etc.SettingsActivity;

import lib.common.base.util.IntentUtils;
import io.reactivex.functions.Consumer;

/**
 * Opens SettingsActivity from the activity supplied by getOwnerActivity, with no login check.
 */
public class OpenSettingsListener implements Consumer<Object> {
    /**
     * The fragment handed to getOwnerActivity on each click.
     */
    public final MainMineFragment fragment;

    public OpenSettingsListener(MainMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(MainMineFragment.getOwnerActivity(fragment), SettingsActivity.class);
    }
}
