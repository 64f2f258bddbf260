/*
 * Looks up six views in the given source view and stores them in fields of the choose-game
 * activity, then clears those fields again on unbind. findRequiredViewAsType fails when an id is
 * missing or has a different view type, and its error names the quoted field. Each binding can be
 * unbound only once.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.mjb.spqsy.R;

/**
 * Binds the choose-game screen's search box, history block, result grid and empty view.
 */
public class IxneLorChooseGameActivity_ViewBinding implements Unbinder {
    public IxneLorChooseGameActivity target;

    public IxneLorChooseGameActivity_ViewBinding(IxneLorChooseGameActivity target, View source) {
        // The target is kept so that unbind can find the same activity's fields again.
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.ivDeleteAll = Utils.findRequiredViewAsType(source, R.id.ivDeleteAll, "field 'ivDeleteAll'", ImageView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", HMRecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HMRecyclerView.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IxneLorChooseGameActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding lets go of the activity before the activity's view fields are cleared.
        this.target = null;

        target.etSearch = null;
        target.ivDeleteAll = null;
        target.llHistory = null;
        target.rvHistory = null;
        target.recyclerView = null;
        target.llEmptyView = null;
    }
}
