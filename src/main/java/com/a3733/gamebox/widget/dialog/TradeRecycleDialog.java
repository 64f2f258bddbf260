/*
 * Confirms recycling an alt account: the constructor prints the account, the recharge total and
 * the payout, then wires the SMS code button and the two action buttons to helper objects that
 * receive this dialog. Those helpers can read the public fields edtServer, etSecurityCode,
 * ixneLorAccount and listener, which is set afterwards through the chainable setUserChooseRecycle.
 * dismiss is overridden so that every close also calls btnGetCode.dispose.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.dialog.TradeRecycleDismissConsumer;
import app.home.ui.dialog.TradeRecycleSendCodeFunction;
import app.home.ui.dialog.TradeRecycleSubmitConsumer;

import java.util.concurrent.TimeUnit;

/**
 * 小号回收确认框：显示可得平台币和金币，填主要区服（需要时）和短信验证码后提交
 */
public class TradeRecycleDialog extends Dialog {

    public Activity activity;
    public JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList ixneLorAccount;
    /**
     * ptb, gold and paySum are kept as the strings shown, with no parsing.
     */
    public String ptb;
    public String gold;
    public String paySum;
    public UserChooseRecycle listener;

    public EditText edtServer;
    public EditText etSecurityCode;
    public GetCodeButton btnGetCode;

    public TradeRecycleDialog(Activity activity, JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList ixneLorAccount,
                              String ptb, String gold, String paySum, String channel, String tradeType) {
        super(activity);
        this.activity = activity;
        this.ixneLorAccount = ixneLorAccount;
        this.ptb = ptb;
        this.gold = gold;
        this.paySum = paySum;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(activity, R.layout.trade_dialog_recycle, null);
        setContentView(view);
        TextView tvIxneLor = view.findViewById(R.id.tvIxneLor);
        TextView tvPaySum = view.findViewById(R.id.tvPaySum);
        TextView tvRecyclePtb = view.findViewById(R.id.tvRecyclePtb);
        TextView tvChannel = view.findViewById(R.id.tvChannel);
        TextView tvTradeType = view.findViewById(R.id.tvTradeType);
        edtServer = view.findViewById(R.id.edtServer);
        etSecurityCode = view.findViewById(R.id.etSecurityCode);
        btnGetCode = view.findViewById(R.id.btnGetCode);

        // A null account leaves the account label and the server field as the layout defines them.
        if (ixneLorAccount != null) {
            tvIxneLor.setText(ixneLorAccount.getGameName() + "  小号: " + ixneLorAccount.getNickname());
            // The server field is shown only for accounts whose game needs an area.
            edtServer.setVisibility(ixneLorAccount.isNeedGameArea() ? View.VISIBLE : View.GONE);
        }
        tvPaySum.setText("累计充值: " + paySum + "元");
        tvRecyclePtb.setText("回收可得: " + ptb + "平台币 + " + gold + "金币");
        // channel and tradeType are only displayed, not stored; empty values hide their rows.
        showTip(tvChannel, channel);
        showTip(tvTradeType, tradeType);

        // The code button is set up with 60 and a TradeRecycleSendCodeFunction bound to this
        // dialog; dismiss disposes it later.
        btnGetCode.init(60, new TradeRecycleSendCodeFunction(this));
        RxView.clicks(view.findViewById(R.id.tvCancel)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new TradeRecycleDismissConsumer(this));
        RxView.clicks(view.findViewById(R.id.tvSure)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new TradeRecycleSubmitConsumer(this));
    }

    public static void showTip(TextView textView, String tip) {
        // The text is set even when the view is hidden, so a later visibility change would show
        // the same value.
        textView.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        textView.setText(tip);
    }

    public TradeRecycleDialog setUserChooseRecycle(UserChooseRecycle listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        // Dialog.cancel, used by the back key and outside taps, also goes through dismiss, so the
        // button is disposed on every close path.
        btnGetCode.dispose();
        super.dismiss();
    }

    public interface UserChooseRecycle {
        void onSubmit(boolean submit, JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList account, String server, String smsCode);
    }
}
