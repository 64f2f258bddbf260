/*
 * Screen shown after an account is closed. Its back button finishes every activity on the stack
 * except MainActivity and sets ActivityStack.backToMain, which leaves the user on the main screen.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.OnClick;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.core.common.app.ActivityStack;

public class CloseAccountSuccessActivity extends BaseActivity {

    @OnClick(R.id.tvBack)
    public void onClick(View view) {
        // A second tap within the fast-click window is ignored, on top of the binding's own
        // debouncing.
        if (ViewUtils.isFastClick())
            return;

        if (view.getId() == R.id.tvBack) {
            // Activities are matched to MainActivity by class name, so every MainActivity instance
            // stays open.
            for (Activity activity : ActivityStack.instance.activities) {
                if (!activity.getComponentName().getClassName().equals(MainActivity.class.getName())) {
                    activity.finish();
                }
            }

            ActivityStack.backToMain = true;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_account_success;
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("注销账号");
        super.setupToolbar(toolbar);
    }
}
