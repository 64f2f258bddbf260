/*
 * Shows the notification settings screen. One row mirrors whether system notifications are enabled
 * and opens the system settings when clicked. A do-not-disturb row toggles a stored flag and shows
 * the stored quiet-hours range. The quiet hours are kept in AppPrefs preferences as "H:MM"
 * strings, defaulting to 0:00 and 6:00. onClick chains two time pickers through pickDndTime and
 * refreshes the label after the second one.
 */
package com.a3733.gamebox.ui.etc;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;
import ext.notify.compat.NotificationHelper;

import app.core.AppPrefs;
import app.net.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SettingsNotificationActivity extends BaseActivity {

    @BindView(R.id.itemNotification)
    public SettingItem itemNotification;
    @BindView(R.id.itemDND)
    public SettingItem itemDND;
    @BindView(R.id.tvDND)
    public TextView tvDND;
    @BindView(R.id.btnDND)
    public View btnDND;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_notification;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("消息设置");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-reads the system setting each time the window regains focus, which covers returning
        // from the system notification settings. The null check covers a field that unbind has
        // already cleared.
        if (hasFocus) {
            if (itemNotification != null) {
                itemNotification.getSwitchRight().setChecked(new NotificationHelper(self).areNotificationsEnabled());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The switch itself cannot be tapped to change state; the row click below opens the system
        // settings instead, and the real state is pulled back in onWindowFocusChanged.
        itemNotification.getSwitchRight().setClickable(false);

        // throttleFirst passes the first click and drops any further clicks within the next 500
        // ms.
        RxView.clicks(itemNotification).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                AppConfig.openNotificationSettings(self);
            }
        });

        itemDND.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored first and then read back for the label. btnDND is enabled
                // only while the flag is on. For example, stored values 22:30 and 6:00 show as
                // that range, while switching the flag off shows the fixed all-day text.
                AppPrefs.INSTANCE.preferences.edit().putBoolean("notification_dnd_enable", isChecked).apply();
                btnDND.setEnabled(isChecked);
                boolean isEnabled = AppPrefs.INSTANCE.preferences.getBoolean("notification_dnd_enable", true);
                if (isEnabled) {
                    String start = AppPrefs.INSTANCE.preferences.getString("notification_dnd_start", "0:00");
                    String end = AppPrefs.INSTANCE.preferences.getString("notification_dnd_end", "6:00");
                    tvDND.setText("从 " + start + " 到 " + end);
                } else {
                    tvDND.setText("全天提醒");
                }
            }
        });
        // The initial state comes from the stored flag, which defaults to true. The listener above
        // runs only if this value differs from the switch's current state.
        itemDND.getSwitchRight().setChecked(AppPrefs.INSTANCE.preferences.getBoolean("notification_dnd_enable", true));
    }

    @OnClick(R.id.btnDND)
    public void onClick() {
        if (ViewUtils.isFastClick()) {
            return;
        }
        // The quiet hours are picked as a start time, then an end time.
        pickDndTime("notification_dnd_start", "0:00", new Runnable() {
            @Override
            public void run() {
                pickDndTime("notification_dnd_end", "6:00", new Runnable() {
                    @Override
                    public void run() {
                        tvDND.setText("从 " + AppPrefs.INSTANCE.preferences.getString("notification_dnd_start", "0:00")
                                + " 到 " + AppPrefs.INSTANCE.preferences.getString("notification_dnd_end", "6:00"));
                    }
                });
            }
        });
    }

    /**
     * The stored value, or the fallback, is split at ':' into hour and minute, which become the
     * picker's starting time in 24-hour mode. A stored value therefore needs two integer parts, or
     * parseInt throws. On set, the time is stored as "%d:%02d", so 7 and 5 become "7:05", and only
     * then does the follow-up runnable run.
     */
    public void pickDndTime(final String key, String fallback, final Runnable then) {
        String[] time = AppPrefs.INSTANCE.preferences.getString(key, fallback).split(":");
        new TimePickerDialog(self, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                AppPrefs.INSTANCE.preferences.edit().putString(key, String.format(Locale.US, "%d:%02d", hourOfDay, minute)).apply();
                then.run();
            }
        }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }
}
