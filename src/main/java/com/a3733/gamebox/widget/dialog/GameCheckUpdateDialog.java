/*
 * Dialog that shows a message with two buttons. Both buttons call choose, which reports the check
 * box state and the pressed button to the optional listener and then dismisses the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mjb.spqsy.R;

/**
 * Tells that installed games have updates. "立即更新" opens the app manager; the check box stops
 * later checks. Either button reports both choices to the listener.
 */
public class GameCheckUpdateDialog extends Dialog {

    public TextView tvContent;
    public CheckBox cbNoMoreTips;
    public TextView btnCancel;
    public TextView btnUpdate;

    /**
     * Optional; when null, both buttons only dismiss the dialog.
     */
    public UserChooseListener listener;

    public interface UserChooseListener {
        void onUserChoice(boolean isCheckUpdate, boolean isAutoInstall);
    }

    public GameCheckUpdateDialog(Activity activity, String message) {
        super(activity);
        // requestWindowFeature must be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = View.inflate(activity, R.layout.dialog_game_check_update, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(root);

        tvContent = root.findViewById(R.id.tvContent);
        cbNoMoreTips = root.findViewById(R.id.cbNoMoreTips);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnUpdate = root.findViewById(R.id.btnUpdate);

        tvContent.setText(message);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(false);
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(true);
            }
        });
    }

    /**
     * Returns this so the listener can be set in a chain after construction.
     */
    public GameCheckUpdateDialog setUserChooseGameUpdate(UserChooseListener listener) {
        this.listener = listener;
        return this;
    }

    public final void choose(boolean update) {
        if (listener != null) {
            // isCheckUpdate is the opposite of the check box, and isAutoInstall is true only for
            // the update button. For example, a ticked box with cancel gives (false, false), and a
            // clear box with update gives (true, true).
            listener.onUserChoice(!cbNoMoreTips.isChecked(), update);
        }
        dismiss();
    }
}
