/*
 * Shows the comment-rule layout in a borderless dialog. The dialog closes when tvConfirm is
 * tapped, and only the first tap in each 500 ms counts.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CommentRuleDialog extends Dialog {

    @BindView(R.id.tvConfirm)
    public TextView tvConfirm;

    public CommentRuleDialog(Context context) {
        super(context);

        // The window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View root = View.inflate(context, R.layout.dialog_comment_rule, null);
        setContentView(root);
        ButterKnife.bind(this, root);
        // The anonymous Consumer calls this dialog's dismiss. Taps at 0 and 200 ms cause one
        // dismiss, and the second tap is dropped.
        RxView.clicks(tvConfirm)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }


    /**
     * It only forwards to Dialog.dismiss, so closing with tvConfirm, the back key or an outside
     * touch behaves the same.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
