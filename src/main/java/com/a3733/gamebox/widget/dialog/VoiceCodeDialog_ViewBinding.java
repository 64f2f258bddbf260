/*
 * Assigns VoiceCodeDialog's close image and its two code buttons from the given view, and clears
 * them again in unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

/**
 * Binds the close, text-code and voice-code buttons of VoiceCodeDialog.
 */
public class VoiceCodeDialog_ViewBinding implements Unbinder {
  public VoiceCodeDialog target;

  public VoiceCodeDialog_ViewBinding(VoiceCodeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in its message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btnSendCode, "field 'btnSendCode'", TextView.class);
    target.btnVoiceCode = Utils.findRequiredViewAsType(source, R.id.btnVoiceCode, "field 'btnVoiceCode'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceCodeDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btnSendCode = null;
    target.btnVoiceCode = null;
  }
}
