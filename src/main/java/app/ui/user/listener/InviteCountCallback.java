/*
 * Fills the invite-friends screen from the invite-count response: the rules text, the gold and
 * user counts, and the four values the share button later uses. When the response has no data,
 * nothing changes, and a failed request is ignored without any message.
 */
package app.ui.user.listener;

import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanInviteCount;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;

import app.net.HttpCallback;

public class InviteCountCallback extends HttpCallback {
    public final InviteFriendsActivity activity;

    public InviteCountCallback(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(Object o) {
        JBeanInviteCount jBeanInviteCount = (JBeanInviteCount) o;
        JBeanInviteCount.DataBean dataBean = jBeanInviteCount.getData();
        if (dataBean != null) {
            String rules = dataBean.getRules();
            // When the server's rules are empty by isTextEmpty, the screen keeps the activity's
            // own rulesText instead.
            if (InviteFriendsActivity.isTextEmpty(activity, rules)) {
                rules = activity.rulesText;
            }
            activity.tvRules.setText(rules);
            activity.tvGoldNum.setText(String.valueOf(dataBean.getGoldNum()));
            activity.tvUserNum.setText(String.valueOf(dataBean.getUserNum()));
            // Each share value replaces the activity's value only when non-empty, so blank fields
            // keep the earlier defaults; note the mapping, with shareTitle going to shareText and
            // shareText to descriptionText.
            String shareTitle = dataBean.getShareTitle();
            if (!TextUtils.isEmpty(shareTitle)) {
                activity.shareText = shareTitle;
            }
            String shareText = dataBean.getShareText();
            if (!TextUtils.isEmpty(shareText)) {
                activity.descriptionText = shareText;
            }
            String shareIcon = dataBean.getShareIcon();
            if (!TextUtils.isEmpty(shareIcon)) {
                activity.imageUrl = shareIcon;
            }
            String shareUrl = dataBean.getShareUrl();
            if (!TextUtils.isEmpty(shareUrl)) {
                activity.inviteUrl = shareUrl;
            }
        }
    }
}
