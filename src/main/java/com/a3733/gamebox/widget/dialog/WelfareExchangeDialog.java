/*
 * Shows a title-less confirmation of a limited-time welfare exchange. Its message is 恭喜您成功兑换 with
 * the goods name on the next line, and its one button closes it.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mjb.spqsy.R;

/**
 * 限时福利兑换成功：显示兑换到的物品（type 为物品类别，各类别显示相同）
 */
public class WelfareExchangeDialog extends Dialog {

    public WelfareExchangeDialog(Activity activity, String goodsName, int type) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = View.inflate(activity, R.layout.dialog_welfare_exchange, null);
        setContentView(root);

        TextView tvMsg = root.findViewById(R.id.tvMsg);
        tvMsg.setText("恭喜您成功兑换\n" + goodsName);
        root.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
