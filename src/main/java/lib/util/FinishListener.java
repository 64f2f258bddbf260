/*
 * Dialog click listener that finishes the BasicActivity it was given, whichever button was
 * pressed; the dialog is not dismissed here.
 */
package lib.util;

import android.content.DialogInterface;

import cn.melsavio.libraries.base.BasicActivity;

/**
 * Dialog button that closes the dialog's activity.
 */
public class FinishListener implements DialogInterface.OnClickListener {

    public final BasicActivity activity;

    public FinishListener(BasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
