/*
 * Binds the views of GoldTurnTableActivity to its public fields and clears them again, following
 * the butterknife Unbinder contract. The constructor looks up each id in the given root view and
 * casts the view to the field's type. unbind nulls the same fields, so the activity no longer
 * holds its views. A layout id change has to match both here and in the activity's @BindView
 * annotations.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.widget.GoldRewardSwitcher;
import com.mjb.spqsy.R;
import com.turntable.view.LuckyMonkeyPanelView;

public class GoldTurnTableActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null to mark the binding as cleared.
   */
  public GoldTurnTableActivity target;

  public GoldTurnTableActivity_ViewBinding(GoldTurnTableActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has a different type. A layout lacking any of these ids therefore cannot be bound.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.luckyPanelView = Utils.findRequiredViewAsType(source, R.id.luckyPanelView, "field 'luckyPanelView'", LuckyMonkeyPanelView.class);
    target.flGoodLuckDraw = Utils.findRequiredViewAsType(source, R.id.flGoodLuckDraw, "field 'flGoodLuckDraw'", FrameLayout.class);
    target.ivLuckyDraw = Utils.findRequiredViewAsType(source, R.id.ivLuckyDraw, "field 'ivLuckyDraw'", ImageView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tvUserNickName, "field 'tvUserNickName'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvGoldWonTips = Utils.findRequiredViewAsType(source, R.id.tvGoldWonTips, "field 'tvGoldWonTips'", TextView.class);
    target.tvGoldRaffleTips = Utils.findRequiredViewAsType(source, R.id.tvGoldRaffleTips, "field 'tvGoldRaffleTips'", TextView.class);
    target.llTenGoodLuckDraw = Utils.findRequiredViewAsType(source, R.id.llTenGoodLuckDraw, "field 'llTenGoodLuckDraw'", LinearLayout.class);
    target.goldSwitcher = Utils.findRequiredViewAsType(source, R.id.goldSwitcher, "field 'goldSwitcher'", GoldRewardSwitcher.class);
    target.llGoodSwitcher = Utils.findRequiredViewAsType(source, R.id.llGoodSwitcher, "field 'llGoodSwitcher'", LinearLayout.class);
    target.tvGoldRules = Utils.findRequiredViewAsType(source, R.id.tvGoldRules, "field 'tvGoldRules'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HMRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoldTurnTableActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there has to be added here
    // as well.
    target.ivBack = null;
    target.luckyPanelView = null;
    target.flGoodLuckDraw = null;
    target.ivLuckyDraw = null;
    target.ivUserAvatar = null;
    target.tvUserNickName = null;
    target.tvGoldNum = null;
    target.tvLogin = null;
    target.tvGoldWonTips = null;
    target.tvGoldRaffleTips = null;
    target.llTenGoodLuckDraw = null;
    target.goldSwitcher = null;
    target.llGoodSwitcher = null;
    target.tvGoldRules = null;
    target.recyclerView = null;
  }
}
