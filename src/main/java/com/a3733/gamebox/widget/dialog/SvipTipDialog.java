/*
 * Tip dialog that shows an amount and a decorated line of text. Its action button opens the URL
 * from AppPrefs.getSvipUrl in WebViewActivity and then closes; when the host activity is a
 * CouponListActivity, that activity is first told to refresh on resume. The close icon only
 * dismisses. setAmoubnt returns the dialog, so it can be chained after the constructor.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import app.core.AppPrefs;

public class SvipTipDialog extends Dialog {

    /**
     * Kept so the action click can check the host's type.
     */
    public Activity activity;

    @BindView(R.id.tvText)
    public TextView tvText;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;

    public SvipTipDialog(Activity activity) {
        super(activity);
        this.activity = activity;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(this.activity, R.layout.dialog_speedup_tip, null);
        this.setContentView(view);

        ButterKnife.bind(this, view);

        // Two separate drawables of the same colour flank tvText. setCompoundDrawables uses the
        // bounds exactly as given, and a ColorDrawable has no size of its own, so each one is
        // given 17 by 1 dp.
        Drawable drawable = new ColorDrawable(0xffe09d53);
        drawable.setBounds(0, 0, ViewUtils.dp2px(17.0F), ViewUtils.dp2px(1.0F));

        Drawable drawable2 = new ColorDrawable(0xffe09d53);
        drawable2.setBounds(0, 0, ViewUtils.dp2px(17.0F), ViewUtils.dp2px(1.0F));

        tvText.setCompoundDrawables(drawable, null, drawable2, null);
    }

    @OnClick({R.id.ivClose, R.id.btnAction})
    public void onClick(View view) {
        if (ViewUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.btnAction: {
                // The refresh hook runs before the web page opens, and only when the host is a
                // CouponListActivity.
                if (activity instanceof CouponListActivity) {
                    CouponListActivity couponListActivity = (CouponListActivity) activity;
                    couponListActivity.refreshWhenResume();
                }

                String url = AppPrefs.INSTANCE.getSvipUrl();
                WebViewActivity.start(getContext(), url);
            }
            // falls through: the action button also closes the dialog
            case R.id.ivClose: {
                dismiss();
                break;
            }
        }
    }

    public SvipTipDialog setAmoubnt(double amount) {
        // The cast drops the fraction toward zero: 9.99 shows as 9 and -1.5 as -1.
        tvAmount.setText(String.valueOf((int) amount));
        return this;
    }
}
