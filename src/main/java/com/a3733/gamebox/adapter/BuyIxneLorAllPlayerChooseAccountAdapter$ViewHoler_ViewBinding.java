/*
 * Connects a BuyIxneLorAllPlayerChooseAccountAdapter row holder to its four views and detaches
 * them again. The constructor copies each view found under source into the holder field of the
 * same name, and unbind sets those fields to null; unbind throws if it has already been called.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class BuyIxneLorAllPlayerChooseAccountAdapter$ViewHoler_ViewBinding implements Unbinder {
    public BuyIxneLorAllPlayerChooseAccountAdapter.ViewHoler target;

    public BuyIxneLorAllPlayerChooseAccountAdapter$ViewHoler_ViewBinding(BuyIxneLorAllPlayerChooseAccountAdapter.ViewHoler target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has the wrong
        // type.
        target.tvIxneLor = Utils.findRequiredViewAsType(source, R.id.tvIxneLor, "field 'tvIxneLor'", TextView.class);
        target.tvIxneLorStatus = Utils.findRequiredViewAsType(source, R.id.tvIxneLorStatus, "field 'tvIxneLorStatus'", TextView.class);
        target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
        target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyIxneLorAllPlayerChooseAccountAdapter.ViewHoler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is set to null first, a repeated unbind fails at the check above.
        this.target = null;

        target.tvIxneLor = null;
        target.tvIxneLorStatus = null;
        target.ivImgPic = null;
        target.tvGameTitle = null;
    }
}
