/*
 * Handles a tap on the WeChat binding row. When a nickname is bound, it asks the server whether
 * the account has a password before offering to unbind. When none is bound, it starts WeChat login
 * to bind one. Nothing happens when no user is loaded.
 */
package app.account.ui;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;

import app.comment.WxLoginHelper;
import app.core.UserManager;
import app.net.MainApi;

import io.reactivex.functions.Consumer;

public class AccountSafeBindCheckConsumer implements Consumer<Object> {

    /**
     * Package-private so that BindCheckCallback, and the dialog listeners it creates, can reach
     * the activity through this consumer.
     */
    final AccountSafeActivity activity;

    public AccountSafeBindCheckConsumer(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object __) throws Exception {
        BeanUser userInfo = UserManager.INSTANCE.getUser();
        if (userInfo != null) {
            String nickname = userInfo.getWxNickname();
            if (!AccountSafeActivity.isSequenceEmpty(activity, nickname)) { //解绑微信号
                MainApi api = MainApi.instance;
                api
                        .request(
                                activity.self,
                                new BindCheckCallback(this),
                                JBeanBase.class,
                                api.buildRequest("api/user/hasPwd", api.buildCommonParams(), !api.encryptDisabled, true));
            } else { //绑定微信号
                WxLoginHelper.getInstance().login(activity.self);
            }
        }
    }
}
