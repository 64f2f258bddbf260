/*
 * Binder given to CommonPopupWindowUtils. When the popup's view is built, it hands that view to
 * LoginActivity.initUserLoginPopup; the layout id is not looked at.
 */
package app.main.core.ui.account;

import android.view.View;

import cn.melsavio.libraries.util.CommonPopupWindowUtils;

import com.a3733.gamebox.ui.account.LoginActivity;

/**
 * Fills the account picker when its window is built.
 */
public class UserSelectorPopupListener implements CommonPopupWindowUtils.ViewBinder {

    public final LoginActivity activity;

    public UserSelectorPopupListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View view, int layoutResId) {
        LoginActivity.initUserLoginPopup(activity, view);
    }
}
