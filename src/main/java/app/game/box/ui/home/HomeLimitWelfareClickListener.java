/*
 * Click handler for the home certification icon. When logged in, it asks MainApi for the extended
 * user info and, once the reply arrives, either shows a toast or opens the certification dialog.
 * The icon is hidden right away in every case, so a logged-out tap does nothing but hide it.
 */
package app.game.box.ui.home;

import android.view.View;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;
import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;

import app.core.UserManager;
import app.net.HttpCallback;
import app.net.MainApi;

import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 首页限时福利认证浮动图标的点击：已登录时查询实名状态，已认证提示不能参加，未认证弹出认证对话框
 */
public class HomeLimitWelfareClickListener implements Consumer<Object> {

    public final MainHomePageFragment fragment;

    public HomeLimitWelfareClickListener(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (UserManager.INSTANCE.isLoggedIn()) {
            MainApi.instance.getUserInfoEx(false, MainHomePageFragment.getAttachedActivity(fragment), new HttpCallback<JBeanUserEx>() {
                @Override
                public void onSuccess(JBeanUserEx bean) {
                    // The reply can come after the screen has closed, so a finishing or destroyed
                    // activity gets no toast and no dialog.
                    if (IntentUtils.isFinishingOrDestroyed(MainHomePageFragment.getAttachedActivity(fragment))) {
                        return;
                    }
                    BeanUserEx data = bean.getData();
                    if (data == null) {
                        // A reply without data is treated as an empty BeanUserEx, so it goes on to
                        // the dialog unless its status is 2.
                        data = new BeanUserEx();
                    }
                    if (data.getAuthStatus() == 2) {
                        ToastUtils.show(MainHomePageFragment.getAttachedActivity(fragment), "已认证的用户无法参与活动哦~");
                        return;
                    }
                    new CertificationCheckDialog(MainHomePageFragment.getAttachedActivity(fragment)).show();
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }
        // Hidden at once, logged in or not, so it cannot be tapped again while the reply is pending.
        fragment.ivLimitWelfareCertification.setVisibility(View.GONE);
    }
}
