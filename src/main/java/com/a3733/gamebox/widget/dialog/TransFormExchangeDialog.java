/*
 * Shows the result of a game-transfer exchange in a title-less dialog whose only button closes it.
 * One constructor shows a plain tip. The other builds a voucher description from the response and
 * falls back to the response message when the response carries no data. Both call init first,
 * because init inflates the layout and assigns the text views they write to.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransFormExChange;
import com.mjb.spqsy.R;

import lib.common.base.util.DateUtils;

/**
 * 转游兑换的结果：只有一句提示，或兑换到的代金券（面额、门槛、有效期）
 */
public class TransFormExchangeDialog extends Dialog {

    public TextView tvTitle;
    public TextView tvMsg;

    public TransFormExchangeDialog(Activity activity, String msg) {
        super(activity);
        init(activity);
        tvTitle.setText("温馨提示");
        tvMsg.setText(msg);
    }

    public TransFormExchangeDialog(Activity activity, BeanGame game, JBeanTransFormExChange bean) {
        super(activity);
        init(activity);
        JBeanTransFormExChange.DataBean data = bean.getData();
        if (data == null) {
            tvTitle.setText("温馨提示");
            tvMsg.setText(bean.getMsg());
            return;
        }
        tvTitle.setText("兑换成功");
        StringBuilder sb = new StringBuilder();
        // Without a game, the title line is left out.
        if (game != null) {
            sb.append("《").append(game.getTitle()).append("》\n");
        }
        // For example, game X with money 10 and reach money 100 gives 《X》, then 10元代金券（满100元可用）,
        // then 可在我的代金券中查看, each on its own line. A positive expire time adds an 有效期至 line before
        // the last one.
        sb.append(data.getMoney()).append("元代金券（满").append(data.getReachMoney()).append("元可用）");
        if (data.getExpireTime() > 0) {
            sb.append("\n有效期至").append(DateUtils.format(data.getExpireTime(), "yyyy-MM-dd"));
        }
        sb.append("\n可在我的代金券中查看");
        tvMsg.setText(sb.toString());
    }

    private void init(Activity activity) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = View.inflate(activity, R.layout.dialog_trans_form_exchange, null);
        setContentView(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvMsg = root.findViewById(R.id.tvMsg);
        root.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
