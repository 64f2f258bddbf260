/*
 * Shows customer-service contacts from ConfigManager's kefu config, which initBeforeLayout reads
 * so it is ready when onCreate fills the QQ fields. One click handler serves three buttons, and
 * each reads its number back from its text view. QQ chat and the dialer open through openUri; the
 * group number is only copied. If no app can take the link, openUri copies the number and shows a
 * tip instead.
 */
package com.a3733.gamebox.ui.etc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanConfigKefu;
import com.a3733.gamebox.ui.BaseActivity;
import com.mjb.spqsy.R;

import app.core.ConfigManager;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

/**
 * 客服中心：客服 QQ、QQ 群和电话，取自启动配置里的客服信息
 */
public class ServiceCenterActivity extends BaseActivity {

    @BindView(R.id.tvKefuQQNum)
    public TextView tvKefuQQNum;
    @BindView(R.id.tvQQGroupNum)
    public TextView tvQQGroupNum;
    @BindView(R.id.tvKefuTelNum)
    public TextView tvKefuTelNum;

    /**
     * May be null when the config has no entry, so every use here checks it first.
     */
    public BeanConfigKefu kefu;

    public static void start(Context context) {
        IntentUtils.startActivity(context, ServiceCenterActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_center;
    }

    @Override
    public void initBeforeLayout() {
        kefu = ConfigManager.INSTANCE.getKefu();
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("客服中心");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a config the QQ fields keep the layout's text, and the click handler decides by
        // that text.
        if (kefu != null) {
            tvKefuQQNum.setText(kefu.getQq());
            tvQQGroupNum.setText(kefu.getQqQun());
        }
    }

    @OnClick({R.id.tvContactMe, R.id.tvJoinGroup, R.id.tvCall})
    public void onClick(View view) {
        // Repeated taps inside the fast-click window are ignored, so one tap opens one app or
        // copies once.
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvContactMe: {
                // The number comes from the view, not from kefu, so what gets opened or copied
                // matches what is on screen.
                String qq = tvKefuQQNum.getText().toString().trim();
                if (TextUtils.isEmpty(qq)) {
                    ToastUtils.show(self, "暂无客服QQ");
                    break;
                }
                // A qqUrl from the config takes priority. Otherwise the mqqwpa chat URI is built
                // with the shown number as uin; for example, 12345 ends the URI with uin=12345.
                String url = kefu != null && !TextUtils.isEmpty(kefu.getQqUrl())
                        ? kefu.getQqUrl() : "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                openUri(url, qq, "请先安装QQ，客服QQ号已复制");
                break;
            }
            case R.id.tvJoinGroup: {
                String group = tvQQGroupNum.getText().toString().trim();
                if (TextUtils.isEmpty(group)) {
                    ToastUtils.show(self, "暂无QQ群");
                    break;
                }
                // No app is opened for the group. The number is copied and the toast tells the
                // user to search for it in QQ.
                copy(group);
                ToastUtils.show(self, "QQ群号已复制，请在QQ中搜索加入");
                break;
            }
            case R.id.tvCall: {
                String tel = tvKefuTelNum.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.show(self, "暂无客服电话");
                    break;
                }
                openUri("tel:" + tel, tel, "客服电话已复制");
                break;
            }
        }
    }

    // Opens the link in the app that handles it; without one the text is copied instead.
    public void openUri(String uri, String text, String fallbackTip) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is involved.
        if (uri.startsWith("tel:")) {
            intent.setAction(Intent.ACTION_DIAL);
        }
        // resolveActivity returns null when no installed app matches. Checking it first keeps
        // startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            copy(text);
            ToastUtils.show(self, fallbackTip);
        }
    }

    public void copy(String text) {
        // getSystemService may return null, in which case the copy is skipped.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("kefu", text));
        }
    }
}
