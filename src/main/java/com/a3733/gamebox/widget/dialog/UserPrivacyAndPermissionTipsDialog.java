/*
 * Shows a first-launch notice about how user data is handled, with agree and disagree buttons that
 * cannot be skipped. The constructor inflates the layout, binds the views, fills in the styled
 * text, and then attaches throttled click handlers. Each handler receives this dialog.
 * updateContent chooses the background, the logo visibility and one of three texts from two config
 * flags. It then turns the HTML into clickable links that go to a shared link listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ConfigManager;
import app.home.ui.dialog.UserPrivacyAgreeConsumer;
import app.home.ui.dialog.UserPrivacyDisagreeConsumer;
import app.home.ui.dialog.UserPrivacyLinkListener;
import app.net.AppConfig;
import app.net.WebUrls;

import com.a3733.gamebox.util.URLSpanUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import java.util.concurrent.TimeUnit;

public class UserPrivacyAndPermissionTipsDialog extends Dialog {

    /**
     * The context is kept so updateContent can pass it to AppConfig.hidesAgreementLinks.
     */
    public Activity activity;

    @BindView(R.id.rootLayout)
    public LinearLayout rootLayout;
    @BindView(R.id.ivLogo)
    public ImageView ivLogo;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvAgree)
    public TextView tvAgree;
    @BindView(R.id.tvDisAgree)
    public TextView tvDisAgree;

    /**
     * Stored by setOnPermissionChoose. Nothing in this class calls it.
     */
    public PermissionChooseListener mListener;

    public UserPrivacyAndPermissionTipsDialog(Activity context) {
        super(context);
        this.activity = context;
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_privacy_permission_tips, null);
        setContentView(view);
        // Back press and outside taps cannot dismiss the dialog, so only the two buttons can close
        // it.
        setCancelable(false);
        // Binding must come before updateContent, which reads rootLayout, ivLogo and tvContent.
        ButterKnife.bind(this, view);
        // The content is set before the listeners, so the text is complete as soon as the dialog
        // can react to taps.
        updateContent();

        RxView.clicks(tvAgree)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new UserPrivacyAgreeConsumer(this));
        // 不同意
        RxView.clicks(tvDisAgree)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new UserPrivacyDisagreeConsumer(this));
    }

    public final void updateContent() {
        // 是否使用带Logo的样式
        if (ConfigManager.INSTANCE.isBlue) {
            // requestLayout makes the view measure again for the new background.
            rootLayout.setBackgroundResource(R.mipmap.ic_3733_bg_white);
            rootLayout.requestLayout();
            ivLogo.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setBackgroundResource(R.drawable.shape_white_normal_radius);
            rootLayout.requestLayout();
            ivLogo.setVisibility(View.GONE);
        }

        // There are three variants: the logo style and the plain style with links both end with
        // the two agreement links, and the plain style without links stops after point 3.
        String content;
        if (ConfigManager.INSTANCE.isBlue) {
            content = "欢迎来到星河游戏平台：" +
                    "<br>" +
                    "1、为了更好提供游戏推荐和游戏内容浏览、发布评论、用户注册、购买SVIP等相关服务，我们会根据您使用服务的具体功能需要，收集必要的用户信息（设备、账号信息、实名认证信息等相关信息）；" +
                    "<br>" +
                    "2、未经授权，我们不会与第三方共享或对外提供您的信息；" +
                    "<br>" +
                    "3、您可以访问、更正、删除您的个人信息，我们也提供注销和更正方式。" +
                    "<br><br>" +
                    "请您阅读完整版<a href=%s>《用户协议》</a>、<a href=%s>《隐私协议》</a>";
        } else {
            // In this branch the text has no %s, so the two URLs passed to String.format below are
            // simply ignored.
            if (AppConfig.hidesAgreementLinks(activity)) {
                content = "欢迎来到游戏平台：<br>" +
                        "1、为了更好提供游戏推荐和游戏内容浏览、发布评论、用户注册、购买SVIP等相关服务，我们会根据您使用服务的具体功能需要，收集必要的用户信息（设备、账号信息、实名认证信息等相关信息）；" +
                        "<br>" +
                        "2、未经授权，我们不会与第三方共享或对外提供您的信息；" +
                        "<br>" +
                        "3、您可以访问、更正、删除您的个人信息，我们也提供注销和更正方式。";
            } else {
                content = "欢迎来到游戏平台：<br>" +
                        "1、为了更好提供游戏推荐和游戏内容浏览、发布评论、用户注册、购买SVIP等相关服务，我们会根据您使用服务的具体功能需要，收集必要的用户信息（设备、账号信息、实名认证信息等相关信息）；" +
                        "<br>" +
                        "2、未经授权，我们不会与第三方共享或对外提供您的信息；" +
                        "<br>" +
                        "3、您可以访问、更正、删除您的个人信息，我们也提供注销和更正方式。" +
                        "<br><br>" +
                        "请您阅读完整版<a href=%s>《用户协议》</a>、<a href=%s>《隐私协议》</a>";
            }
        }

        // The first %s becomes the agreement URL and the second the privacy URL, in that order.
        String format = String.format(content, WebUrls.getAgreementUrl(), WebUrls.getPrivacyUrl());
        // fromHtml turns each br into a line break and each anchor into a URL span that
        // URLSpanUtil can then process.
        tvContent.setText(Html.fromHtml(format));
        URLSpanUtil.process(tvContent, 0xFF57A0FA, false, new UserPrivacyLinkListener(this));
    }

    public interface PermissionChooseListener {
        void onPositiveListener();

        void onNegativeListener();
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public UserPrivacyAndPermissionTipsDialog setOnPermissionChoose(PermissionChooseListener listener) {
        this.mListener = listener;
        return this;
    }

}
