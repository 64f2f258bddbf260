/*
 * Wraps a DatePicker and an OK text in a dialog without a title, and reports the picked date
 * through OnDatePickListener. The OK click, throttled to one per 500 ms, calls dismiss. The
 * overridden dismiss closes the dialog, reads the picker and notifies the listener. Back key and
 * outside-touch closes also go through dismiss, so they report the date too. setMinDate and
 * setMaxDate pass bounds to the picker on API 21 and later, and do nothing below that.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DatePickerDialog extends Dialog {

    @BindView(R.id.datePicker)
    public DatePicker datePicker;
    @BindView(R.id.btnOk)
    public TextView btnOK;

    public OnDatePickListener listener;

    public DatePickerDialog(Context context) {
        // Theme id 0 lets Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = View.inflate(context, R.layout.dialog_date_picker, null);
        // Binding before setContentView works because ButterKnife searches root, not the window.
        ButterKnife.bind(this, root);
        setContentView(root);
        RxView.clicks(btnOK)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The picker is read after super.dismiss; it still holds the last selection.
        int year = datePicker.getYear();
        // DatePicker months are zero-based, so adding 1 gives calendar numbering: March reads 2
        // and is reported as 3.
        int month = datePicker.getMonth() + 1;
        int day = datePicker.getDayOfMonth();
        // Without a listener, the date is read and then discarded.
        if (listener != null) {
            listener.onDatePick(this, year, month, day);
        }
    }

    /**
     * date is in epoch milliseconds, as DatePicker expects. Below API 21 the call is skipped and
     * no lower bound is set.
     */
    public void setMinDate(long date) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            datePicker.setMinDate(date);
        }
    }

    public void setMaxDate(long date) {
        // Same version gate as setMinDate, so below API 21 no upper bound is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            datePicker.setMaxDate(date);
        }
    }

    public DatePickerDialog setOnDatePickerListener(OnDatePickListener l) {
        this.listener = l;
        return this;
    }

    public interface OnDatePickListener {
        /**
         * month is 1-based, and d is the dialog that was just dismissed.
         */
        void onDatePick(Dialog d, int year, int month, int day);
    }

}
