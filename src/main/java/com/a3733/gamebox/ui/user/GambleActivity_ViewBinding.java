/*
 * Looks up the gamble screen's views in the inflated layout and stores the avatar image and the
 * recycler list in the activity's fields. unbind later drops the reference to the activity and
 * clears the list field.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.widget.RadiusTextView;
import com.mjb.spqsy.R;

public class GambleActivity_ViewBinding implements Unbinder {

    public GambleActivity target;

    public GambleActivity_ViewBinding(GambleActivity target, View source) {
        this.target = target;


        // Each findRequiredViewAsType call throws if the id is missing from source or the view is
        // not of the given class. The layout must therefore hold all fourteen views looked up
        // here, even those kept only in local variables.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        TextView tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'",
                TextView.class);
        TextView tvGoldAmount = Utils.findRequiredViewAsType(source, R.id.tvGoldAmount, "field 'tvGoldAmount'",
                TextView.class);
        TextView tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'",
                TextView.class);
        TextView tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", TextView.class);
        TextView tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'",
                TextView.class);
        ImageView ivCard1 = Utils.findRequiredViewAsType(source, R.id.ivCard1, "field 'ivCard1'", ImageView.class);
        ImageView ivCard2 = Utils.findRequiredViewAsType(source, R.id.ivCard2, "field 'ivCard2'", ImageView.class);
        ImageView ivCard3 = Utils.findRequiredViewAsType(source, R.id.ivCard3, "field 'ivCard3'", ImageView.class);
        RadioGroup rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
        RadioGroup rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
        RadiusTextView btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'",
                RadiusTextView.class);
        LinearLayout layoutGold = Utils.findRequiredViewAsType(source, R.id.layoutGold, "field 'layoutGold'",
                LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                HMRecyclerView.class);
    }

    @Override
    public void unbind() {
        GambleActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
