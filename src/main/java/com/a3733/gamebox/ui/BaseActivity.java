/*
 * Base for app screens, adding two hooks on top of HMBaseActivity. When isFullScreen() returns
 * true, onCreate makes the window draw under a transparent status bar. When isToolbarEnabled()
 * returns false, setupToolbar() skips the base toolbar setup. Subclasses override these methods
 * instead of changing the window themselves.
 */
package com.a3733.gamebox.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.base.HMBaseActivity;

/**
 * 应用内页面的基类。子类在 initBeforeLayout 中读取 intent，在 onCreate 中使用绑定好的视图
 */
public abstract class BaseActivity extends HMBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked after super.onCreate, so an override is read once for each creation of the
        // screen.
        if (isFullScreen()) {
            // 内容延伸到状态栏下方，由子类自行留出状态栏的高度
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor exists only from API 21; on older devices the layout still extends
            // under the bar, but the bar keeps its colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * @return true 表示页面铺满整个屏幕（包括状态栏）
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * @return false 表示不给 toolbar 设置返回键
     */
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void setupToolbar(Toolbar toolBar) {
        // When disabled, the base class never sees the toolbar at all. Anything a subclass set on
        // it before calling super, such as a title, still applies.
        if (isToolbarEnabled()) {
            super.setupToolbar(toolBar);
        }
    }
}
