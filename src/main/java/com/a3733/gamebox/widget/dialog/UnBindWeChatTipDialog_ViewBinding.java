/*
 * Finds the cancel and commit buttons and the nickname label in the dialog's inflated view and
 * stores them in the dialog's fields, after the base binding has bound the base dialog's own
 * fields. unbind clears these fields, then lets the base class clear its own.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class UnBindWeChatTipDialog_ViewBinding extends BaseDialog_ViewBinding {
    public UnBindWeChatTipDialog target;

    public UnBindWeChatTipDialog_ViewBinding(UnBindWeChatTipDialog target, View source) {
        super(target, source);

        this.target = target;

        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
        target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tvUserNickName, "field 'tvUserNickName'", TextView.class);
    }

    @Override
    public void unbind() {
        UnBindWeChatTipDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancel = null;
        target.btnCommit = null;
        target.tvUserNickName = null;

        super.unbind();
    }
}
