/*
 * Binds and clears the search field of IxneLorAllPayerChooseAccountActivity: the constructor looks
 * up etSearch in the given root view, and unbind sets the field back to null.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class IxneLorAllPayerChooseAccountActivity_ViewBinding implements Unbinder {
    public IxneLorAllPayerChooseAccountActivity target;

    public IxneLorAllPayerChooseAccountActivity_ViewBinding(IxneLorAllPayerChooseAccountActivity target, View source) {
        this.target = target;

        // The lookup is required, so a layout without R.id.etSearch fails here instead of leaving
        // the field null.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        IxneLorAllPayerChooseAccountActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
    }
}
