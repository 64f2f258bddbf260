/*
 * A plain Dialog on the given context; OnConfirmListener declares no methods.
 */
package cn.melsavio.libraries.util;

import android.app.Dialog;
import android.content.Context;

/**
 * 确认对话框
 */
public class ConfirmDialog extends Dialog {

    /**
     * 确认的回调
     */
    public interface OnConfirmListener {
    }

    public ConfirmDialog(Context context) {
        super(context);
    }
}
