/*
 * Asks the user to accept the user and privacy agreements before using the app. The constructor
 * inflates the layout, binds the views, and renders an HTML message whose two links open in a web
 * screen without a status bar. The agree and disagree buttons both go through onClick. onClick
 * stores the choice in preferences, reports it to the optional listener, and then dismisses the
 * dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.AppPrefs;
import app.net.WebUrls;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

public class UserPrivacyDialog extends Dialog {

    @BindView(R.id.tvContent)
    public TextView tvContent;

    public UserChoiceListener mListener;
    public UserPrivacyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_user_privacy, null);
        setContentView(view);
        // Not cancelable, so the dialog closes only through the two buttons.
        setCancelable(false);
        ButterKnife.bind(this, view);

        String format = String.format("亲爱的用户，欢迎您：<br>" +
                " 为了保障您的权益，在使用本产品前应当阅读并同意<a href=%s>《用户协议》</a>和<a href=%s>《隐私协议》</a>，" +
                " 我们将按照政策内容使用和保护您的信息。如您同意，请点击“同意”开始我们的服务", WebUrls.getAgreementUrl(), WebUrls.getPrivacyUrl());
        tvContent.setText(Html.fromHtml(format));
        // Each tapped link opens its URL in a web screen without a status bar, using the dialog's
        // context.
        URLSpanUtil.process(tvContent, 0xFF388CD3, false, new URLSpanUtil.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                WebViewActivity.startNoStatusBar(getContext(), url);
            }
        });
    }

    @OnClick({R.id.btnGotIt, R.id.btnNoUse})
    public void onClick(View view) {
        // A fast repeated tap returns at once, with nothing stored and no dismiss.
        if (ViewUtils.isFastClick())
            return;

        boolean refused = false;
        switch (view.getId()) {
            case R.id.btnGotIt: // 同意
                refused = false;
                // Agreeing stores false under show_user_privacy, and refusing stores true. apply
                // writes this in the background.
                AppPrefs.INSTANCE.preferences.edit().putBoolean("show_user_privacy", false).apply();
                // The listener is optional. With none set, the choice is only saved and the dialog
                // closes.
                if (mListener != null)
                    mListener.onChoice(refused);
                break;
            case R.id.btnNoUse: // 不同意
                refused = true;
                AppPrefs.INSTANCE.preferences.edit().putBoolean("show_user_privacy", true).apply();
                if (mListener != null)
                    mListener.onChoice(refused);
                break;
            default:
                // An unknown view id returns without dismissing the dialog.
                return;
        }
        dismiss();
    }

    public interface UserChoiceListener {
        void onChoice(boolean refused);
    }

    public UserPrivacyDialog setOnUserChoose(UserChoiceListener listener) {
        this.mListener = listener;
        return this;
    }

}
