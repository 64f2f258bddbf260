/*
 * Shows the turntable rules and, when its checkbox is ticked, switches off the stored flag that
 * asks for them to be shown again.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import com.mjb.spqsy.R;

import app.core.AppPrefs;

import common.util.StringUtils;

/**
 * 金币转盘的玩法说明，第一次进入转盘时弹出；勾选“不再提示”后关闭就不再弹出
 */
public class GoldTurnTableTipsDialog extends Dialog implements View.OnClickListener {

    public CheckBox cbNoMore;

    public GoldTurnTableTipsDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = View.inflate(activity, R.layout.dialog_gold_turn_table_tips, null);
        setContentView(root);

        cbNoMore = root.findViewById(R.id.cbNoMore);
        root.findViewById(R.id.btnKnow).setOnClickListener(this);
        root.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    /**
     * Both btnKnow and ivClose land here, so the checkbox is honoured however the dialog is
     * closed; leaving it unticked writes nothing, so an earlier false is never set back to true.
     */
    @Override
    public void onClick(View v) {
        // Read by GoldTurnTableActivity before showing this dialog.
        if (cbNoMore.isChecked()) {
            StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "game_gold_turn_table_show_tips", false);
        }
        dismiss();
    }
}
