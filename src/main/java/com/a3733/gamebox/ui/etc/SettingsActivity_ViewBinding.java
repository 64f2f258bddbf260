/*
 * Connects SettingsActivity to its layout. The constructor handles thirteen clickable views in
 * turn: it looks each one up by id, checks its type, stores it in the activity field where one
 * exists and keeps it in a binder field. It then attaches a debounced listener that forwards the
 * clicked view to the activity's single onClick, which switches on the view id. unbind reverses
 * this by nulling the activity fields, detaching every listener and dropping the kept views.
 * unbind may be called once; a second call throws IllegalStateException.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.SettingItem;
import com.mjb.spqsy.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses a null target to reject a
     * repeated call.
     */
    public SettingsActivity target;
    /**
     * Each of these thirteen fields holds one clickable view only so that unbind can remove its
     * listener. They are needed because some of these views have no field on the activity.
     */
    public View viewItemAccountSafe;
    public View viewItemAppSetting;
    public View viewItemAppManager;
    public View viewItemClearCache;
    public View viewItemCheckUpdate;
    public View viewItemClearDownloadDir;
    public View viewItemUserAgreement;
    public View viewItemPrivacy;
    public View viewItemAboutUs;
    public View viewItemDisclaimer;
    public View viewItemLicense;
    public View viewItemCustody;
    public View viewBtnLogout;

    /**
     * The activity parameter is captured by every listener below, so the listeners reach the
     * activity directly rather than through target.
     */
    public SettingsActivity_ViewBinding(SettingsActivity activity, View view) {
        this.target = activity;
        // findRequiredView throws when the id is absent from the layout. Its message names both
        // the field and the onClick method, so the failing binding can be identified.
        View itemAccountSafe = Utils.findRequiredView(view, R.id.itemAccountSafe, "field 'itemAccountSafe' and method 'onClick'");
        // castView throws when the view is not a SettingItem. Otherwise it returns the same view,
        // typed for the activity field.
        activity.itemAccountSafe = Utils.castView(itemAccountSafe, R.id.itemAccountSafe, "field 'itemAccountSafe'", SettingItem.class);
        this.viewItemAccountSafe = itemAccountSafe;
        // All thirteen listeners forward the view itself, so SettingsActivity.onClick must have a
        // case for each id bound here.
        itemAccountSafe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        // The view is kept in the binder even though the activity has no field for it, because
        // unbind still needs it to remove the listener.
        View itemAppSetting = Utils.findRequiredView(view, R.id.itemAppSetting, "field 'itemAppSetting' and method 'onClick'");
        // only checks the view type, the activity keeps no field for it
        Utils.castView(itemAppSetting, R.id.itemAppSetting, "field 'itemAppSetting'", SettingItem.class);
        this.viewItemAppSetting = itemAppSetting;
        itemAppSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        // itemAppManager and, further down, itemAboutUs get the same type check without an
        // activity field.
        View itemAppManager = Utils.findRequiredView(view, R.id.itemAppManager, "field 'itemAppManager' and method 'onClick'");
        Utils.castView(itemAppManager, R.id.itemAppManager, "field 'itemAppManager'", SettingItem.class);
        this.viewItemAppManager = itemAppManager;
        itemAppManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        View itemClearCache = Utils.findRequiredView(view, R.id.itemClearCache, "field 'itemClearCache' and method 'onClick'");
        activity.itemClearCache = Utils.castView(itemClearCache, R.id.itemClearCache, "field 'itemClearCache'", SettingItem.class);
        this.viewItemClearCache = itemClearCache;
        itemClearCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        // From here to itemCustody each row follows the full pattern: a checked cast into the
        // activity field, a kept binder reference and a forwarding listener.
        View itemCheckUpdate = Utils.findRequiredView(view, R.id.itemCheckUpdate, "field 'itemCheckUpdate' and method 'onClick'");
        activity.itemCheckUpdate = Utils.castView(itemCheckUpdate, R.id.itemCheckUpdate, "field 'itemCheckUpdate'", SettingItem.class);
        this.viewItemCheckUpdate = itemCheckUpdate;
        itemCheckUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        View itemClearDownloadDir = Utils.findRequiredView(view, R.id.itemClearDownloadDir, "field 'itemClearDownloadDir' and method 'onClick'");
        activity.itemClearDownloadDir = Utils.castView(itemClearDownloadDir, R.id.itemClearDownloadDir, "field 'itemClearDownloadDir'", SettingItem.class);
        this.viewItemClearDownloadDir = itemClearDownloadDir;
        itemClearDownloadDir.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        View itemUserAgreement = Utils.findRequiredView(view, R.id.itemUserAgreement, "field 'itemUserAgreement' and method 'onClick'");
        activity.itemUserAgreement = Utils.castView(itemUserAgreement, R.id.itemUserAgreement, "field 'itemUserAgreement'", SettingItem.class);
        this.viewItemUserAgreement = itemUserAgreement;
        itemUserAgreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        View itemPrivacy = Utils.findRequiredView(view, R.id.itemPrivacy, "field 'itemPrivacy' and method 'onClick'");
        activity.itemPrivacy = Utils.castView(itemPrivacy, R.id.itemPrivacy, "field 'itemPrivacy'", SettingItem.class);
        this.viewItemPrivacy = itemPrivacy;
        itemPrivacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        View itemAboutUs = Utils.findRequiredView(view, R.id.itemAboutUs, "field 'itemAboutUs' and method 'onClick'");
        Utils.castView(itemAboutUs, R.id.itemAboutUs, "field 'itemAboutUs'", SettingItem.class);
        this.viewItemAboutUs = itemAboutUs;
        itemAboutUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        View itemDisclaimer = Utils.findRequiredView(view, R.id.itemDisclaimer, "field 'itemDisclaimer' and method 'onClick'");
        activity.itemDisclaimer = Utils.castView(itemDisclaimer, R.id.itemDisclaimer, "field 'itemDisclaimer'", SettingItem.class);
        this.viewItemDisclaimer = itemDisclaimer;
        itemDisclaimer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        View itemLicense = Utils.findRequiredView(view, R.id.itemLicense, "field 'itemLicense' and method 'onClick'");
        activity.itemLicense = Utils.castView(itemLicense, R.id.itemLicense, "field 'itemLicense'", SettingItem.class);
        this.viewItemLicense = itemLicense;
        itemLicense.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        View itemCustody = Utils.findRequiredView(view, R.id.itemCustody, "field 'itemCustody' and method 'onClick'");
        activity.itemCustody = Utils.castView(itemCustody, R.id.itemCustody, "field 'itemCustody'", SettingItem.class);
        this.viewItemCustody = itemCustody;
        itemCustody.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        // btnLogout is not cast, because the activity field is typed View; any view type under
        // this id is accepted.
        View btnLogout = Utils.findRequiredView(view, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
        activity.btnLogout = btnLogout;
        this.viewBtnLogout = btnLogout;
        btnLogout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target once so the null check and the clearing below work on the same activity.
        SettingsActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            // Nulls the activity's bound fields so that, after unbind, the activity no longer
            // references the layout's views.
            activity.itemClearCache = null;
            activity.itemCheckUpdate = null;
            activity.itemClearDownloadDir = null;
            activity.itemUserAgreement = null;
            activity.itemPrivacy = null;
            activity.itemDisclaimer = null;
            activity.itemLicense = null;
            activity.itemCustody = null;
            activity.btnLogout = null;
            // Each listener is removed before its view reference is dropped. The listeners capture
            // the activity, so this cuts the link from the views back to it.
            this.viewItemAccountSafe.setOnClickListener(null);
            this.viewItemAccountSafe = null;
            this.viewItemAppSetting.setOnClickListener(null);
            this.viewItemAppSetting = null;
            this.viewItemAppManager.setOnClickListener(null);
            this.viewItemAppManager = null;
            this.viewItemClearCache.setOnClickListener(null);
            this.viewItemClearCache = null;
            this.viewItemCheckUpdate.setOnClickListener(null);
            this.viewItemCheckUpdate = null;
            this.viewItemClearDownloadDir.setOnClickListener(null);
            this.viewItemClearDownloadDir = null;
            this.viewItemUserAgreement.setOnClickListener(null);
            this.viewItemUserAgreement = null;
            this.viewItemPrivacy.setOnClickListener(null);
            this.viewItemPrivacy = null;
            this.viewItemAboutUs.setOnClickListener(null);
            this.viewItemAboutUs = null;
            this.viewItemDisclaimer.setOnClickListener(null);
            this.viewItemDisclaimer = null;
            this.viewItemLicense.setOnClickListener(null);
            this.viewItemLicense = null;
            this.viewItemCustody.setOnClickListener(null);
            this.viewItemCustody = null;
            this.viewBtnLogout.setOnClickListener(null);
            this.viewBtnLogout = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
