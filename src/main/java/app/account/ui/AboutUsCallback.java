/*
 * Fills the about-us screen from a server response. On success it hides the loading indicator,
 * builds a channel label and shows up to three optional text lines. On failure it only hides the
 * loading indicator. Widgets are written directly through the activity's fields.
 */
package app.account.ui;

import android.text.TextUtils;
import android.view.View;

import com.a3733.gamebox.bean.JBeanAboutUs;
import com.a3733.gamebox.ui.etc.AboutUsActivity;

import app.core.ChannelManager;
import app.core.UserManager;
import app.net.HttpCallback;

import common.view.ViewUtils;

public class AboutUsCallback extends HttpCallback {

    private final AboutUsActivity activity;

    public AboutUsCallback(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        JBeanAboutUs jInfomation = (JBeanAboutUs) t;
        ViewUtils.hideLoading();
        JBeanAboutUs.DataBean bean = jInfomation.getData();
        if (bean != null) {
            String channel = ChannelManager.INSTANCE.getChannelOrEmpty();
            // Logged-in official users also see the channel read from the manifest, in
            // parentheses. For example, channel "abc" with manifest value "xyz" shows "abc(xyz)".
            // An empty manifest value, or the literal "empty", leaves the plain channel.
            if (UserManager.INSTANCE.isLoggedIn()
                    && UserManager.INSTANCE.getUser().getIsOfficial()) {
                String channelName = ChannelManager.INSTANCE.readChannelFromManifest(AboutUsActivity.getActivityBase(activity));
                if (!TextUtils.isEmpty(channelName) && !"empty".equals(channelName)) {
                    channel = channel + "(" + channelName + ")";
                }
            }
            activity.tvChannel.setText(channel);

            String text1 = bean.getText1();
            // Each of the three text views is hidden when its string is null or empty and shown
            // otherwise. The text is set either way.
            activity.tvText1.setVisibility(TextUtils.isEmpty(text1) ? View.GONE : View.VISIBLE);
            activity.tvText1.setText(text1);

            String text2 = bean.getText2();
            activity.tvText2.setVisibility(TextUtils.isEmpty(text2) ? View.GONE : View.VISIBLE);
            activity.tvText2.setText(text2);

            String text3 = bean.getText3();
            activity.tvText3.setVisibility(TextUtils.isEmpty(text3) ? View.GONE : View.VISIBLE);
            activity.tvText3.setText(text3);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.hideLoading();
    }
}
