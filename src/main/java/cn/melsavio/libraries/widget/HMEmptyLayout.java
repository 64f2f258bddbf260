/*
 * A FrameLayout over the list that shows one of three states: a progress circle (startLoading), a
 * tip text with optional retry (onEmpty, onNg), or a caller-supplied emptyView for the no-data
 * case. onOk hides all of it. The whole layout takes clicks, and retryEnabled decides whether a
 * click calls retry. retry tries the listeners in a fixed order and falls back to refreshAction.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import lib.core.base.event.OnRetryListener;
import lib.core.common.app.EmptyRetryListener;

/**
 * 列表的空白/加载中/出错视图。加载成功后隐藏，失败时显示提示，可点击重试
 */
public class HMEmptyLayout extends FrameLayout {

    /**
     * 自定义空白视图的回调
     */
    public interface Callback {
    }

    public ProgressBar progressBar;
    public LinearLayout tipLayout;
    public TextView tvTip;
    public TextView tvRetry;
    /**
     * 没有数据时显示的自定义视图，为空时显示 tvTip
     */
    public View emptyView;
    public Callback callback;

    /**
     * Two listener types can be set; retry prefers this one over onRetryListener.
     */
    public EmptyRetryListener retryListener;
    public OnRetryListener onRetryListener;
    /**
     * 由 HMRecyclerView 设置，重试时重新刷新列表
     */
    public Runnable refreshAction;

    /**
     * True only after onNg(true, ...) until the next state call; every other state method sets it
     * false.
     */
    public boolean retryEnabled;

    public HMEmptyLayout(Context context) {
        this(context, null);
    }

    public HMEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so taps on the overlay are caught here and do not reach the list beneath.
        setClickable(true);

        progressBar = new ProgressBar(context);
        // 40 density-independent pixels, for example 120 px at density 3.0.
        addView(progressBar, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        tipLayout = new LinearLayout(context);
        tipLayout.setOrientation(LinearLayout.VERTICAL);
        tipLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        tvTip = new TextView(context);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTip.setTextColor(Color.GRAY);
        tvTip.setGravity(Gravity.CENTER);
        // -2 is WRAP_CONTENT.
        tipLayout.addView(tvTip, new LinearLayout.LayoutParams(-2, -2));

        tvRetry = new TextView(context);
        tvRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRetry.setTextColor(0xFF2196F3);
        tvRetry.setText("点击重试");
        tvRetry.setPadding(dp(16), dp(10), dp(16), dp(10));
        tipLayout.addView(tvRetry, new LinearLayout.LayoutParams(-2, -2));

        addView(tipLayout, new LayoutParams(-2, -2, Gravity.CENTER));

        // The click area is the whole layout, not just tvRetry, so a tap anywhere on the failure
        // screen retries.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryEnabled) {
                    retry();
                }
            }
        });

        // Starts hidden and appears only when a state method is called.
        setVisibility(View.GONE);
    }

    public int dp(float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 1 dp at density 2.75 gives 3.25,
        // then 3.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 显示加载中
     *
     * @param showProgress 是否显示进度圈
     */
    public void startLoading(boolean showProgress) {
        retryEnabled = false;
        setVisibility(View.VISIBLE);
        // With showProgress false, this is a blank overlay with retry off that covers the list
        // without a spinner.
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        tipLayout.setVisibility(View.GONE);
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }

    /**
     * 内容加载成功，隐藏
     */
    public void onOk() {
        retryEnabled = false;
        setVisibility(View.GONE);
    }

    /**
     * 加载成功但没有数据
     *
     * @param msg 没有自定义视图时显示的文字
     */
    public void onEmpty(String msg) {
        retryEnabled = false;
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // A custom empty view replaces the whole tip block. Otherwise the tip shows msg or the
        // default text, without the retry label.
        if (emptyView != null) {
            tipLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            tvTip.setText(TextUtils.isEmpty(msg) ? "暂无数据" : msg);
            tvRetry.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载失败
     *
     * @param showRetry 是否可以点击重试
     * @param msg       失败的提示
     */
    public void onNg(boolean showRetry, String msg) {
        // This is the only place retry can be turned on, and only when showRetry is true.
        retryEnabled = showRetry;
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // The custom view is for the no-data case only, so on failure the text tip is shown
        // instead.
        if (emptyView != null) emptyView.setVisibility(View.GONE);
        tvTip.setText(TextUtils.isEmpty(msg) ? "加载失败" : msg);
        tvRetry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
    }

    public void setEmptyView(View view) {
        setEmptyView(view, null);
    }

    public void setEmptyView(View view, Callback callback) {
        // The previous custom view is removed first, so repeated calls do not stack views.
        if (emptyView != null) {
            removeView(emptyView);
        }
        this.emptyView = view;
        this.callback = callback;
        if (view != null) {
            // Hidden until onEmpty shows it.
            view.setVisibility(View.GONE);
            // A view without layout params is made to fill the layout (-1 is MATCH_PARENT);
            // existing params are kept.
            if (view.getLayoutParams() == null) {
                addView(view, new LayoutParams(-1, -1));
            } else {
                addView(view);
            }
        }
    }

    public void setOnRetryListener(EmptyRetryListener listener) {
        this.retryListener = listener;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.onRetryListener = listener;
    }

    public void retry() {
        // Only the first non-null handler runs. startLoading is called only on the refreshAction
        // path, so the listeners have to switch the state themselves.
        if (retryListener != null) {
            retryListener.onRetry();
        } else if (onRetryListener != null) {
            onRetryListener.onRetry();
        } else if (refreshAction != null) {
            startLoading(true);
            refreshAction.run();
        }
    }
}
