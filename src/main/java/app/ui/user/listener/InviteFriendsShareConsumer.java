/*
 * Shares the invite link from the invite-friends screen. A user who is not logged in is sent to
 * login for a result and nothing is shared. Otherwise it makes sure one RxBus listener is stored
 * in activity.disposable, then builds a ShareInfo from the activity's title, text, icon and invite
 * URL and hands it to ShareHelper.
 */
package app.ui.user.listener;

import cn.sharesdk.ShareInfo;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;

import app.comment.ShareHelper;
import app.core.ChannelManager;
import app.core.UserManager;
import app.net.MainApi;

import lib.common.base.event.RxBus;

import common.util.StringUtils;

import io.reactivex.functions.Consumer;

public class InviteFriendsShareConsumer implements Consumer<Object> {

    public final InviteFriendsActivity activity;

    public InviteFriendsShareConsumer(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(activity.self);
            return;
        }

        // Listen for a successful share once, report it, then stop listening
        if (activity.disposable == null) {
            // The null check keeps repeated clicks from adding a second listener; after it sees
            // "share_success" it claims the reward with argument "2" and clears the field, so a
            // later click subscribes anew.
            activity.disposable = RxBus.Holder.INSTANCE.relay.ofType(String.class).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    String event = (String) o;
                    if ("share_success".equals(event)) {
                        MainApi.instance.claimMissionReward(activity.self, "2");
                        RxBus.unsubscribe(activity.disposable);
                        activity.disposable = null;
                    }
                }
            });
        }
        String userId = UserManager.INSTANCE.getUserId();
        String channelOrEmpty = ChannelManager.INSTANCE.getChannelOrEmpty();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(activity.shareText);
        shareInfo.setText(activity.descriptionText);
        shareInfo.setIcon(activity.imageUrl);
        StringBuilder sb = new StringBuilder();
        // The referrer query is appended to inviteUrl as given: with inviteUrl "base", user id 42
        // and an empty channel, the result is "base?referrer_user_id=42&referrer_channel=".
        StringUtils.appendAll(sb, activity.inviteUrl, "?referrer_user_id=", userId, "&referrer_channel=");
        sb.append(channelOrEmpty);
        shareInfo.setUrl(sb.toString());
        ShareHelper.share(activity.self, shareInfo);
    }
}
