/*
 * Fills in BaseDialog's hooks: onCreateContent finds the views and caps the picker at today, and
 * initListeners binds the buttons, so it depends on onCreateContent having run first. setBirthday
 * also needs datePicker to exist, so it must be called after the content is created.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.DatePicker;

import com.a3733.gamebox.bean.BeanUserEx;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.dialog.SetBirthdayCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Picks the birthday and sends it (seconds since the epoch) through changeUserInfoEx.
 */
public class SetBirthdayDialog extends BaseDialog {

    public DatePicker datePicker;
    public Button btnCancel;
    public Button btnCommit;

    public SetBirthdayDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_birthday;
    }

    @Override
    public String getTitle() {
        return "设置生日";
    }

    @Override
    public void onCreateContent() {
        datePicker = findViewById(R.id.datePickerBirthday);
        btnCancel = findViewById(R.id.btnCancel);
        btnCommit = findViewById(R.id.btnCommit);
        datePicker.setMaxDate(System.currentTimeMillis());
    }

    /**
     * Shows the stored birthday; "0", empty or unreadable values leave today's date.
     */
    public void setBirthday(String birthday) {
        long seconds;
        try {
            // A null string also throws NumberFormatException here, so null is treated like
            // unreadable input.
            seconds = Long.parseLong(birthday);
        } catch (NumberFormatException e) {
            return;
        }
        if (seconds <= 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Seconds become milliseconds and are read back in the device's time zone to get year,
        // month and day.
        calendar.setTimeInMillis(seconds * 1000L);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void initListeners() {
        RxView.clicks(btnCommit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Calendar calendar = Calendar.getInstance();
                // clear zeroes the time fields, so the result is local midnight of the picked day
                // rather than carrying the current time of day.
                calendar.clear();
                // DatePicker months are zero-based like Calendar's, so they pass through
                // unchanged.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                ViewUtils.showLoading(activity, "请稍等……");
                BeanUserEx bean = new BeanUserEx();
                // Milliseconds are divided by 1000 to send whole seconds, the same unit
                // setBirthday reads back.
                bean.setBirthday(String.valueOf(calendar.getTimeInMillis() / 1000L));
                MainApi.instance.changeUserInfoEx(bean, activity, new SetBirthdayCallback(SetBirthdayDialog.this));
            }
        });
        RxView.clicks(btnCancel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
            }
        });
    }
}
