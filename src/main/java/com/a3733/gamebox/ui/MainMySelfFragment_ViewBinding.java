/*
 * Binds the profile screen's views from an inflated layout into a MainMySelfFragment and clears
 * them again. The constructor looks up each view by resource id and writes it into a field of the
 * target. unbind() later sets the same fields back to null. The order of calls is fixed: one
 * construction, then at most one unbind(). The class holds only the target reference, and this
 * binding sets no listeners, so unbind() has nothing to detach.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.mjb.spqsy.R;

/**
 * Holds the target between binding and unbinding. A null target marks the binding as already
 * released.
 */
public class MainMySelfFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. The null check in unbind() relies on this.
   */
  public MainMySelfFragment target;

  /**
   * Binding is all-or-nothing per lookup. Each findRequiredView call throws when the id is absent
   * from source, and each findRequiredViewAsType call also throws when the view is not of the
   * named class. The quoted description ends up in that exception's message. So a layout change
   * that drops or retypes any of these ids fails here at bind time, not later at first use.
   * Lookups run in source order, so fields assigned before a failing lookup stay set.
   */
  public MainMySelfFragment_ViewBinding(MainMySelfFragment target, View source) {
    // The target is stored before any lookup, so unbind() can reach it even for views bound later.
    this.target = target;

    target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.ivMessageCenter, "field 'ivMessageCenter'", ImageView.class);
    // findRequiredView without a class returns a plain View, so this field can be any view type in
    // the layout.
    target.redMessagePoint = Utils.findRequiredView(source, R.id.redMessagePoint, "field 'redMessagePoint'");
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.layoutTopAction = Utils.findRequiredViewAsType(source, R.id.layoutTopAction, "field 'layoutTopAction'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.ivVisitorTag = Utils.findRequiredViewAsType(source, R.id.ivVisitorTag, "field 'ivVisitorTag'", ImageView.class);
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tvLoginTips, "field 'tvLoginTips'", TextView.class);
    target.llLoginStatus = Utils.findRequiredViewAsType(source, R.id.llLoginStatus, "field 'llLoginStatus'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tvUserMobile, "field 'tvUserMobile'", TextView.class);
    target.tvUserCertificationStatus = Utils.findRequiredViewAsType(source, R.id.tvUserCertificationStatus, "field 'tvUserCertificationStatus'", TextView.class);
    // ExpIcon and RichIcon are app widgets. The layout must declare these exact classes, or
    // subclasses of them, for the type check to pass.
    target.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
    target.llExpIcon = Utils.findRequiredViewAsType(source, R.id.llExpIcon, "field 'llExpIcon'", LinearLayout.class);
    target.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
    target.llRichIcon = Utils.findRequiredViewAsType(source, R.id.llRichIcon, "field 'llRichIcon'", LinearLayout.class);
    target.llExpAndRich = Utils.findRequiredViewAsType(source, R.id.llExpAndRich, "field 'llExpAndRich'", LinearLayout.class);
    target.llUserItemLayout = Utils.findRequiredViewAsType(source, R.id.llUserItemLayout, "field 'llUserItemLayout'", LinearLayout.class);
    target.llClockIn = Utils.findRequiredViewAsType(source, R.id.llClockIn, "field 'llClockIn'", LinearLayout.class);
    target.ivClockIn = Utils.findRequiredViewAsType(source, R.id.ivClockIn, "field 'ivClockIn'", ImageView.class);
    TextView tvClockIn = Utils.findRequiredViewAsType(source, R.id.tvClockIn, "field 'tvClockIn'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
    target.layoutGold = Utils.findRequiredViewAsType(source, R.id.layoutGold, "field 'layoutGold'", LinearLayout.class);
    target.tvCouponSum = Utils.findRequiredViewAsType(source, R.id.tvCouponSum, "field 'tvCouponSum'", TextView.class);
    // Another untyped view, like redMessagePoint, so the layout may use any View subclass for it.
    target.redPoint = Utils.findRequiredView(source, R.id.redPoint, "field 'redPoint'");
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layoutCoupon, "field 'layoutCoupon'", LinearLayout.class);
    target.tvPtbNum = Utils.findRequiredViewAsType(source, R.id.tvPtbNum, "field 'tvPtbNum'", TextView.class);
    target.layoutPtb = Utils.findRequiredViewAsType(source, R.id.layoutPtb, "field 'layoutPtb'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.rlSvipLayout = Utils.findRequiredViewAsType(source, R.id.rlSvipLayout, "field 'rlSvipLayout'", RelativeLayout.class);
    target.ivSvipIcon = Utils.findRequiredViewAsType(source, R.id.ivSvipIcon, "field 'ivSvipIcon'", ImageView.class);
    target.tvSvipTips = Utils.findRequiredViewAsType(source, R.id.tvSvipTips, "field 'tvSvipTips'", TextView.class);
    target.tvOpenSvipAction = Utils.findRequiredViewAsType(source, R.id.tvOpenSvipAction, "field 'tvOpenSvipAction'", TextView.class);
    // The refresh layout is the library HMSwipeRefreshLayout. A plain SwipeRefreshLayout in the
    // XML would fail the type check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", HMSwipeRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.btnDebug = Utils.findRequiredViewAsType(source, R.id.btnDebug, "field 'btnDebug'", TextView.class);
    // Bound as a plain View, so any view type under the id "empty" satisfies it.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvTimeLimitWelfare = Utils.findRequiredViewAsType(source, R.id.tvTimeLimitWelfare, "field 'tvTimeLimitWelfare'", TextView.class);
    target.tvIxneLorRecycle = Utils.findRequiredViewAsType(source, R.id.tvIxneLorRecycle, "field 'tvIxneLorRecycle'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tvRebate, "field 'tvRebate'", TextView.class);
    target.tvTransForm = Utils.findRequiredViewAsType(source, R.id.tvTransForm, "field 'tvTransForm'", TextView.class);
    target.tvGoldTurnTable = Utils.findRequiredViewAsType(source, R.id.tvGoldTurnTable, "field 'tvGoldTurnTable'", TextView.class);
    target.tvOpenServer = Utils.findRequiredViewAsType(source, R.id.tvOpenServer, "field 'tvOpenServer'", TextView.class);
    target.tvInviteFriend = Utils.findRequiredViewAsType(source, R.id.tvInviteFriend, "field 'tvInviteFriend'", TextView.class);
    target.tvWeiXinRemind = Utils.findRequiredViewAsType(source, R.id.tvWeiXinRemind, "field 'tvWeiXinRemind'", TextView.class);
    target.tvMyQuestion = Utils.findRequiredViewAsType(source, R.id.tvMyQuestion, "field 'tvMyQuestion'", TextView.class);
    target.tvMyGame = Utils.findRequiredViewAsType(source, R.id.tvMyGame, "field 'tvMyGame'", TextView.class);
    target.tvMyGift = Utils.findRequiredViewAsType(source, R.id.tvMyGift, "field 'tvMyGift'", TextView.class);
    target.tvMyAccount = Utils.findRequiredViewAsType(source, R.id.tvMyAccount, "field 'tvMyAccount'", TextView.class);
    target.tvPlatFormIntroduce = Utils.findRequiredViewAsType(source, R.id.tvPlatFormIntroduce, "field 'tvPlatFormIntroduce'", TextView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
    target.tvConnectService = Utils.findRequiredViewAsType(source, R.id.tvConnectService, "field 'tvConnectService'", TextView.class);
    target.tvUseGuide = Utils.findRequiredViewAsType(source, R.id.tvUseGuide, "field 'tvUseGuide'", TextView.class);
  }

  /**
   * Releases the fragment's view references so the fragment does not keep a destroyed view tree
   * alive. It must be called once per binding.
   */
  @Override
  public void unbind() {
    // The target is copied into a local first, because the field is cleared before the fields are
    // nulled.
    MainMySelfFragment target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so this instance no longer points at the
    // fragment even while the fields below are reset.
    this.target = null;

    // Nulls the fields in the same order they were bound. Any fragment code that touches these
    // views after unbind() will see null.
    target.ivMessageCenter = null;
    target.redMessagePoint = null;
    target.ivSetting = null;
    target.layoutTopAction = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.ivVisitorTag = null;
    target.tvLoginTips = null;
    target.llLoginStatus = null;
    target.tvUsername = null;
    target.tvUserMobile = null;
    target.tvUserCertificationStatus = null;
    target.expIcon = null;
    target.llExpIcon = null;
    target.richIcon = null;
    target.llRichIcon = null;
    target.llExpAndRich = null;
    target.llUserItemLayout = null;
    target.llClockIn = null;
    target.ivClockIn = null;
    target.tvGoldNum = null;
    target.layoutGold = null;
    target.tvCouponSum = null;
    target.redPoint = null;
    target.layoutCoupon = null;
    target.tvPtbNum = null;
    target.layoutPtb = null;
    target.layoutTop = null;
    target.rlSvipLayout = null;
    target.ivSvipIcon = null;
    target.tvSvipTips = null;
    target.tvOpenSvipAction = null;
    target.refreshLayout = null;
    target.llBottom = null;
    target.btnDebug = null;
    target.empty = null;
    target.tvTimeLimitWelfare = null;
    target.tvIxneLorRecycle = null;
    target.tvRebate = null;
    target.tvTransForm = null;
    target.tvGoldTurnTable = null;
    target.tvOpenServer = null;
    target.tvInviteFriend = null;
    target.tvWeiXinRemind = null;
    target.tvMyQuestion = null;
    target.tvMyGame = null;
    target.tvMyGift = null;
    target.tvMyAccount = null;
    target.tvPlatFormIntroduce = null;
    target.tvFeedBack = null;
    target.tvConnectService = null;
    target.tvUseGuide = null;
  }
}
