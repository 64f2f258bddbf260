/*
 * When the button it is set on is clicked, runs repairSign for the owning ClockInCallback's
 * activity and the sign date that callback was created with.
 */
package app.ui.user.listener;

import android.view.View;

import com.a3733.gamebox.ui.user.ClockInActivity;

public class ClockInClickListener implements View.OnClickListener {
    public final ClockInCallback owner;

    public ClockInClickListener(ClockInCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ClockInActivity.repairSign(owner.activity, owner.signDate);
    }
}
