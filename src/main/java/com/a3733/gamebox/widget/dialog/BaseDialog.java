/*
 * Dialog template whose constructor does all the setup. It builds the window from dialog_base and
 * inflates the subclass layout into the content frame. It then binds views with ButterKnife, sets
 * the title, and finally calls onCreateContent and then initListeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mjb.spqsy.R;

/**
 * 带标题的对话框基类：标题由 getTitle 给出，内容布局由 getLayoutId 给出。
 * 视图在构造时就已绑定，随后调用 onCreateContent 和 initListeners
 */
public abstract class BaseDialog extends Dialog {

    public Activity activity;
    public TextView tvTitle;
    public FrameLayout layoutContent;
    public Unbinder unbinder;

    public BaseDialog(Activity activity) {
        super(activity, R.style.HMBaseDialog);
        this.activity = activity;

        // 按布局 id 设置，窗口才保留 dialog_base 的宽度
        setContentView(R.layout.dialog_base);
        // Binding from the decor view after both layouts are inflated lets the bindings reach
        // views of the subclass layout too.
        View root = getWindow().getDecorView();
        layoutContent = root.findViewById(R.id.layoutContent);
        // getLayoutId, getTitle and both hooks are called from this superclass constructor, before
        // any subclass field initializer or constructor body runs, so they must not rely on
        // subclass state set there.
        LayoutInflater.from(activity).inflate(getLayoutId(), layoutContent, true);

        unbinder = ButterKnife.bind(this, root);
        String title = getTitle();
        tvTitle.setText(title);
        // A null or empty title hides the title bar instead of showing a blank one.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        onCreateContent();
        initListeners();
    }

    public abstract int getLayoutId();

    public abstract String getTitle();

    /**
     * 视图绑定之后调用，初始化内容
     */
    public void onCreateContent() {
    }

    /**
     * 视图绑定之后调用，设置点击事件
     */
    public void initListeners() {
    }

    public boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * @return 输入框中去掉两端空格的文字
     */
    public String getString(EditText editText) {
        // editText must be non-null; the returned text has leading and trailing whitespace
        // removed.
        return editText.getText().toString().trim();
    }
}
