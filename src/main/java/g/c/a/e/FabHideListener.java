/*
 * Listener passed to a FloatingActionButton hide call; it holds the behaviour it was made for and
 * changes only what happens once hiding ends.
 */
package g.c.a.e;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Used by the fab behaviours when they hide the button: a hidden button is left INVISIBLE rather
 * than GONE, so isShown() and show() keep working for it.
 */
public class FabHideListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final FloatingActionButton.Behavior behavior;

    public FabHideListener(FloatingActionButton.Behavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        // The default handling runs first, so the INVISIBLE set below is the last visibility
        // written.
        super.onHidden(fab);
        fab.setVisibility(View.INVISIBLE);
    }
}
