/*
 * A dialog click listener that does nothing; the constructor ignores the UpdateCheckCallback it
 * receives and does not keep it.
 */
package app.core;

import android.content.DialogInterface;

// No-op click listener used when no dialog action is required.
public class EmptyClickListener implements DialogInterface.OnClickListener {

    public EmptyClickListener(UpdateCheckCallback updateCheckCallback) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Intentionally left empty.
    }
}
