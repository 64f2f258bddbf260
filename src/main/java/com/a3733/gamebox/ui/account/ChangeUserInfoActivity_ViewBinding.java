/*
 * Binds the nickname input and confirm button of ChangeUserInfoActivity from the inflated layout
 * into that activity's fields, and later nulls them. The constructor does all lookups at once;
 * unbind may run only once per binding.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
    public com.a3733.gamebox.ui.account.ChangeUserInfoActivity activity;

    public ChangeUserInfoActivity_ViewBinding(com.a3733.gamebox.ui.account.ChangeUserInfoActivity activity, View source) {
        this.activity = activity;
        // Utils.findRequiredViewAsType throws if the ID is absent or the view has a different
        // type, naming the field in the message.
        activity.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
        activity.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    }

    @Override
    public void unbind() {
        com.a3733.gamebox.ui.account.ChangeUserInfoActivity target = activity;
        // A second unbind call lands here because activity was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.etNickname = null;
        target.btnOk = null;
    }
}
