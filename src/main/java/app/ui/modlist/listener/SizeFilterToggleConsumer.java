/*
 * Toggles the size filter panel on each emission, hiding it if shown and showing it otherwise. It
 * relies on the panel's own isShown state rather than a separate flag.
 */
package app.ui.modlist.listener;

import com.a3733.gamebox.ui.index.mod.ModGameListActivity;

import io.reactivex.functions.Consumer;

public class SizeFilterToggleConsumer implements Consumer<Object> {
    public final ModGameListActivity activity;

    public SizeFilterToggleConsumer(ModGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        if (activity.sizeFilter.isShown()) {
            activity.sizeFilter.hide();
        } else {
            activity.sizeFilter.show();
        }
    }
}
