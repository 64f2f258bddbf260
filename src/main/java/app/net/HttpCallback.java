/*
 * Base type for request results. Subclasses must implement onSuccess and may override the empty
 * onStart and onFailure hooks, the toast switch, the points toast and the re-login action.
 * pointsMessage can also be used on its own to format earned points.
 */
package app.net;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.ui.account.LoginActivity;

import lib.util.ToastUtils;

import java.util.List;

/**
 * 请求回调。RetrofitApi 解析成功后先 showPoints 再 onSuccess，其余情况经 ApiErrorHandler.handleError
 * 走 onFailure（是否弹出错误提示由 isShowToast 决定）。
 */
public abstract class HttpCallback<T> {

    public void onStart(Activity activity) {
    }

    public abstract void onSuccess(T data);

    public void onFailure(int code, String msg) {
    }

    public boolean isShowToast() {
        return true;
    }

    /**
     * 本次请求获得的积分，默认以 toast 提示。
     */
    public void showPoints(Activity activity, List<BeanPoints> points) {
        ToastUtils.show(activity, pointsMessage(points));
    }

    /**
     * 登录信息失效，用户在重新登录对话框中确认后调用。
     */
    public void onTokenInvalid(Activity activity) {
        LoginActivity.start(activity);
    }

    public static String pointsMessage(List<BeanPoints> points) {
        StringBuilder sb = new StringBuilder();
        if (points == null) {
            return "";
        }
        for (BeanPoints p : points) {
            if (p == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("\n");
            }
            // Empty text falls back to the rule name. For example, entries (text "A", num 5) and
            // (empty text, rule "B", num 2) give "A +5积分" and "B +2积分" on separate lines. Null
            // entries are skipped, and a null list gives an empty string.
            String text = TextUtils.isEmpty(p.getText()) ? p.getRuleName() : p.getText();
            if (!TextUtils.isEmpty(text)) {
                sb.append(text).append(" ");
            }
            sb.append("+").append(p.getNum()).append("积分");
        }
        return sb.toString();
    }
}
