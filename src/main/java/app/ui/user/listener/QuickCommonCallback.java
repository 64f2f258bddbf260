/*
 * Handles the quick-comment list response for the comment screen: on success it saves the current
 * time and gives the returned list to quickCommentAdapter. A failed request changes nothing.
 */
package app.ui.user.listener;

import android.content.SharedPreferences;

import com.a3733.gamebox.bean.JBeanQuickCommon;
import com.a3733.gamebox.ui.user.PostCommentActivity;

import app.core.AppPrefs;
import app.net.HttpCallback;

public class QuickCommonCallback extends HttpCallback {
    public final PostCommentActivity activity;

    public QuickCommonCallback(PostCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(Object o) {
        JBeanQuickCommon bean = (JBeanQuickCommon) o;
        long currentTimeMillis = System.currentTimeMillis();
        // The time of this successful load is stored under "quick_common_refresh_time" with apply,
        // which writes in the background.
        SharedPreferences.Editor editor = AppPrefs.INSTANCE.preferences.edit();
        editor.putLong("quick_common_refresh_time", currentTimeMillis);
        editor.apply();
        activity.quickCommentAdapter.setData(bean.getData().getList());
    }
}
