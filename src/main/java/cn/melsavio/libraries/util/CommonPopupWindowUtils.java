/*
 * Builds a PopupWindow in the constructor from the Builder's PopupParams. The content is
 * params.view or, when that is null, an inflation of params.layoutResId. showAsDropDown dims the
 * activity window to backgroundLevel before showing, and the internal dismiss listener restores
 * alpha 1.0 before calling the caller's listener. A ViewBinder, if set, gets the content view once
 * at creation to wire its controls.
 */
package cn.melsavio.libraries.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import lib.core.base.util.PopupController;

/**
 * PopupWindow 的简单封装，参数由 {@link Builder} 设置
 */
public class CommonPopupWindowUtils {

    /**
     * 给弹窗内容中的控件设置事件
     */
    public interface ViewBinder {
        /**
         * layoutResId is passed even when the content came from params.view rather than from that
         * layout.
         */
        void bindView(View view, int layoutResId);
    }

    public final Activity activity;
    public final PopupController.PopupParams params;
    public final PopupWindow popupWindow;
    public final View contentView;
    /**
     * Read only when the popup closes, so a listener set after showing still runs.
     */
    public PopupWindow.OnDismissListener onDismissListener;

    public CommonPopupWindowUtils(Builder builder) {
        this.activity = builder.activity;
        this.params = builder.params;
        View view = params.view;
        if (view == null) {
            // With a null root, the layout root's own size params are not applied; the window size
            // comes from params.width and params.height.
            view = LayoutInflater.from(activity).inflate(params.layoutResId, null);
        }
        contentView = view;
        popupWindow = new PopupWindow(view, params.width, params.height, params.focusable);
        // The background is never null: either params.background or a fully transparent
        // ColorDrawable.
        popupWindow.setBackgroundDrawable(params.background != null ? params.background : new ColorDrawable(0));
        popupWindow.setOutsideTouchable(params.outsideTouchable);
        popupWindow.setTouchable(params.touchable);
        // 0 keeps the PopupWindow's default animation.
        if (params.animationStyle != 0) {
            popupWindow.setAnimationStyle(params.animationStyle);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Alpha is restored on every dismissal, including taps outside, so the window does
                // not stay dimmed.
                setBackgroundAlpha(1.0f);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        if (builder.listener != null) {
            // The binder runs last, after the window exists, so handlers it sets can call dismiss.
            builder.listener.bindView(view, params.layoutResId);
        }
    }

    public void setBackgroundAlpha(float alpha) {
        // When showBackground is false, the window is neither dimmed nor restored.
        if (!params.showBackground || activity.getWindow() == null) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // For example, a backgroundLevel of 0.5 makes the whole activity window half transparent
        // until dismiss.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void showAsDropDown(View anchor) {
        setBackgroundAlpha(params.backgroundLevel);
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public static class Builder {
        public final Activity activity;
        /**
         * Callers fill this params object before create(). Size, focus, touch, background and
         * animation are read only then.
         */
        public PopupController.PopupParams params = new PopupController.PopupParams();
        public ViewBinder listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public CommonPopupWindowUtils create() {
            return new CommonPopupWindowUtils(this);
        }
    }
}
