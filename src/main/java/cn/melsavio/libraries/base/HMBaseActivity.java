/*
 * Activity base that builds each page in a fixed order. First the parent onCreate sets up slide
 * and stack, then the subclass's initBeforeLayout hook runs, then the layout from getLayoutId is
 * set. After that come ButterKnife binding, an optional toolbar with id toolbar wired as the back
 * button, and status bar styling. onDestroy releases the binding. onResume replaces a
 * SCREEN_ORIENTATION_BEHIND request with portrait except on Android O.
 */
package cn.melsavio.libraries.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.melsavio.libraries.R;

import lib.common.base.util.IntentUtils;

/**
 * 和ActionBar挂钩的基础类，适用于大多数页面
 */

public abstract class HMBaseActivity extends BasicActivity {

    public Unbinder unbinder;

    /**
     * 是否显示了深色免栏
     */
    public boolean statusBarDark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so views from the page layout cannot be found inside
        // initBeforeLayout.
        initBeforeLayout();
        setContentView(getLayoutId());

        // Must follow setContentView, because ButterKnife looks the annotated views up in the
        // content just set.
        unbinder = ButterKnife.bind(this);
        // 安排ToolBar
        setupToolbar(findViewById(R.id.toolbar));

        // 在绑定视图之后
        if (isStatusBarEnabled()) {
            // Uses self, which BasicActivity.onCreate has already assigned; the returned flag is
            // kept in statusBarDark.
            statusBarDark = IntentUtils.setupStatusBar(self);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null when onCreate never reached the bind call; unbind releases the bound
        // view references.
        if (unbinder != null) unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only a BEHIND request is rewritten; any other orientation the page asked for is kept,
        // and on API level O a BEHIND request is left unchanged.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_BEHIND
                && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 抽象的函数，由子类实现，不建议直接在这里添加函数
     */
    public abstract void initBeforeLayout();

    /**
     * 状态栏
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * @return 需要设置的视图的 id
     */
    public abstract int getLayoutId();

    /**
     * 读取 editText 或者 textView 的文字
     *
     * @param editable editText 或者 textView
     * @return 修剪过的文本内容
     */
    public String getTrimmedText(TextView editable) {
        // Leading and trailing whitespace is removed, so a field holding only spaces yields an
        // empty string.
        return editable.getText().toString().trim();
    }

    /**
     * 给 toolBar 设置返回键，点击时调用 onBackPressed
     *
     * @param toolBar toolBar 视图
     */
    public void setupToolbar(Toolbar toolBar) {
        // Layouts without a view of id toolbar pass null here and get no support action bar.
        if (toolBar == null) {
            return;
        }
        // 将普通 ToolBar 升级为支持扩展的版本
        setSupportActionBar(toolBar);

        // 确保返回键生效
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            // 安排返回键的返回
            toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }
}
