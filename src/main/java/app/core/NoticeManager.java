/*
 * Shows a page's server notice in an AlertDialog, at most once a day when the notice asks for it.
 * show does every check itself, and its only state is the last shown day, which lives in AppPrefs.
 */
package app.core;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.a3733.gamebox.bean.BeanNotice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server's notice for a page, shown in a dialog. A disabled notice is not shown; a notice
 * marked once-a-day is shown once per day (the day is kept in the preferences per page and id).
 */
public class NoticeManager {

    public static final NoticeManager INSTANCE = new NoticeManager();

    public static NoticeManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String page, BeanNotice notice) {
        // Nothing is shown for a missing or disabled notice, or when the activity is gone or
        // closing, because a dialog needs a live window.
        if (notice == null || notice.getEnabled() == 0 || activity == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(notice.getContent()) && TextUtils.isEmpty(notice.getTitle())) {
            return;
        }
        String key = "notice_day_" + page + "_" + notice.getId();
        // The day is an eight-digit year-month-day string, so a plain text comparison tells
        // whether the stored day is today.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        if (notice.getOnceADay() == 1) {
            if (today.equals(AppPrefs.INSTANCE.preferences.getString(key, ""))) {
                return;
            }
            // The day is saved before the dialog appears, so the notice counts as seen even if the
            // user never taps the button.
            AppPrefs.INSTANCE.preferences.edit().putString(key, today).apply();
        }
        new AlertDialog.Builder(activity)
                .setTitle(notice.getTitle())
                .setMessage(Html.fromHtml(notice.getContent() == null ? "" : notice.getContent()))
                .setPositiveButton("我知道了", null)
                .show();
    }
}
