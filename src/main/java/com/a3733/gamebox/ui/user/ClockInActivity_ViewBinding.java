/*
 * Binds ClockInActivity's annotated view fields to views found under a source view, and routes
 * clicks on the back and check-in buttons to its onClick. Every lookup is required, so the
 * constructor must run after the layout is in place. unbind clears the fields and listeners once
 * and throws if called again.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class ClockInActivity_ViewBinding implements Unbinder {
  public ClockInActivity target;

  /**
   * Kept apart from the target's fields so unbind can remove the click listeners after those
   * fields are nulled.
   */
  public View ivBackView;
  public View btnClockInView;

  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    ivBackView = view;
    // DebouncingOnClickListener passes a tap on to target.onClick only when it is not too close to
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvSignAgain = Utils.findRequiredViewAsType(source, R.id.tvSignAgain, "field 'tvSignAgain'", TextView.class);
    // Found as a plain View and then cast, so the uncast view can be kept for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnClockIn, "field 'btnClockIn' and method 'onClick'");
    target.btnClockIn = Utils.castView(view, R.id.btnClockIn, "field 'btnClockIn'", TextView.class);
    btnClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.gridCalendar = Utils.findRequiredViewAsType(source, R.id.gridCalendar, "field 'gridCalendar'", GridView.class);
    target.tvClockInRule = Utils.findRequiredViewAsType(source, R.id.tvClockInRule, "field 'tvClockInRule'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockInActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.container = null;
    target.tvDescribe = null;
    target.tvSignAgain = null;
    target.btnClockIn = null;
    target.recyclerView = null;
    target.tvDate = null;
    target.gridCalendar = null;
    target.tvClockInRule = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnClockInView.setOnClickListener(null);
    btnClockInView = null;
  }
}
