/*
 * ButterKnife binder for DatePickerDialog: it finds the date picker and the OK view in the
 * inflated root and clears both fields on unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class DatePickerDialog_ViewBinding implements Unbinder {
  public DatePickerDialog target;

  public DatePickerDialog_ViewBinding(DatePickerDialog target, View source) {
    this.target = target;

    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    // The layout id is btnOk but the field is btnOK; the error text uses the field's spelling.
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOK'", TextView.class);
  }

  @Override
  public void unbind() {
    DatePickerDialog target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
    target.btnOK = null;
  }
}
