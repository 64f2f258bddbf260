/*
 * Sets no content view. onCreate only shows the success toast and calls finish(), so the activity
 * sits on top for a single pass and the screen beneath resumes right after.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lib.util.ToastUtils;

/**
 * Shown for a moment after a login by link (push type 10): it comes to the front and closes at
 * once, so the screens behind it pass through onResume and act on the "finish_activity" event
 * (the login screens close themselves there).
 */
public class FakeLoginActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtils.show(this, "登录成功");
        finish();
    }
}
