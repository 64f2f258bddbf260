/*
 * Deferred task that shows BindPhoneDialog on the IxneLorRecycleActivity it holds, so it can be
 * posted and run later without outliving the page.
 */
package app.base.core.ui.ixnelor;

import com.a3733.gamebox.ui.ixnelor.IxneLorRecycleActivity;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;

/**
 * 账号回收需要绑定手机：页面还在时弹出绑定手机框
 */
public class BindPhoneRunnable implements Runnable {

    public final IxneLorRecycleActivity activity;

    public BindPhoneRunnable(IxneLorRecycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A dialog shown on a finishing activity would have no live window to attach to, so the
        // task does nothing then.
        if (activity.isClosed() || activity.isFinishing()) {
            return;
        }
        new BindPhoneDialog(activity).show();
    }
}
