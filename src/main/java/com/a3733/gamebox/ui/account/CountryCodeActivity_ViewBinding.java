/*
 * Binds the country activity's selected-country text view and its letter side bar from the
 * inflated layout into its fields, and nulls them on unbind. The lookups all happen in the
 * constructor.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.LetterSideBar;
import com.mjb.spqsy.R;

public class CountryCodeActivity_ViewBinding implements Unbinder {
    public com.a3733.gamebox.ui.account.CountryCodeActivity activity;

    public CountryCodeActivity_ViewBinding(com.a3733.gamebox.ui.account.CountryCodeActivity activity, View source) {
        this.activity = activity;
        // The lookup throws if the view is missing or of another type, and the message names the
        // field.
        activity.tvShowCountry = Utils.findRequiredViewAsType(source, R.id.tvShowCountry, "field 'tvShowCountry'", TextView.class);
        activity.letterSideBar = Utils.findRequiredViewAsType(source, R.id.letterSideBar, "field 'letterSideBar'", LetterSideBar.class);
    }

    @Override
    public void unbind() {
        com.a3733.gamebox.ui.account.CountryCodeActivity target = activity;
        // The activity reference doubles as the bound flag: once it is null, a repeat unbind
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tvShowCountry = null;
        target.letterSideBar = null;
    }
}
