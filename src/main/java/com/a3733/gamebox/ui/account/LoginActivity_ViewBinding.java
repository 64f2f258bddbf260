/*
 * Wires LoginActivity's fields to views in its layout and routes clicks on eight buttons to
 * LoginActivity.onClick. The binding keeps its own reference to each clickable view so that unbind
 * can remove those listeners after it has nulled the activity's fields. unbind may run only once.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses it as the "already cleared" marker.
   */
  public LoginActivity target;

  public View btnUserDeleteView;

  public View btnUserSelectorView;

  public View btnLoginView;

  public View btnRegView;

  public View btnForgotPasswordView;

  public View btnTPLoginQQView;

  public View btnTPLoginWechatView;

  public View btnTPLoginSinaView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails during binding instead of leaving a null field.
    target.itemRight = Utils.findRequiredView(source, R.id.itemRight, "field 'itemRight'");
    view = Utils.findRequiredView(source, R.id.btnUserDelete, "field 'btnUserDelete' and method 'onClick'");
    target.btnUserDelete = view;
    btnUserDeleteView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its re-enable post
    // from the previous click has run, and this applies across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUserSelector, "field 'btnUserSelector' and method 'onClick'");
    target.btnUserSelector = view;
    btnUserSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The typed lookup also casts the view and throws if the view is not an EditText.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layoutTPLogin, "field 'layoutTPLogin'");
    target.cbSavePassword = Utils.findRequiredViewAsType(source, R.id.cbSavePassword, "field 'cbSavePassword'", AppCompatCheckBox.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    view = Utils.findRequiredViewAsType(source, R.id.tvDeclaration, "field 'tvDeclaration'", TextView.class);
    // The buttons from here to the end have click handlers only. Their views are kept solely so
    // unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.btnReg, "method 'onClick'");
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnForgotPassword, "method 'onClick'");
    btnForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTPLoginQQ, "method 'onClick'");
    btnTPLoginQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTPLoginWechat, "method 'onClick'");
    btnTPLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTPLoginSina, "method 'onClick'");
    btnTPLoginSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRight = null;
    target.btnUserDelete = null;
    target.btnUserSelector = null;
    target.etUsername = null;
    target.etPassword = null;
    target.cbSavePassword = null;
    target.cbCheck = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer hold it.
    btnUserDeleteView.setOnClickListener(null);
    btnUserDeleteView = null;
    btnUserSelectorView.setOnClickListener(null);
    btnUserSelectorView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnForgotPasswordView.setOnClickListener(null);
    btnForgotPasswordView = null;
    btnTPLoginQQView.setOnClickListener(null);
    btnTPLoginQQView = null;
    btnTPLoginWechatView.setOnClickListener(null);
    btnTPLoginWechatView = null;
    btnTPLoginSinaView.setOnClickListener(null);
    btnTPLoginSinaView = null;
  }
}
