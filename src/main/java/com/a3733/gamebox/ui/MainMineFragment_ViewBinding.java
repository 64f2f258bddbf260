/*
 * Wires about forty views of the mine page into MainMineFragment, in groups. These are the top
 * action row with the message and settings icons, the swipe-refresh container, and the user header
 * (avatar, nickname, clock-in, visitor tag). Then come the SVIP block, the gold, platform-coin and
 * coupon counters, the experience and wealth icons, the setting rows and a debug button. Each
 * lookup throws an exception naming the field when the id is absent or the view has the wrong
 * class. So every variant of the layout must contain all these ids, the debug button included.
 * unbind() reverses the binding and works only once.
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
import com.a3733.gamebox.widget.SettingItem;
import com.mjb.spqsy.R;

/**
 * Assigns the views of fragment_main_mine to the fragment's @BindView fields and clears them again
 * on unbind.
 */
public class MainMineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only while bound; unbind() sets it back to null.
     */
    public MainMineFragment target;

    public MainMineFragment_ViewBinding(MainMineFragment target, View source) {
        this.target = target;

        // empty, redMessagePoint and redPoint are bound as plain Views: any view class is
        // accepted, but the id must still exist.
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        // The top action row and its message and settings icons.
        target.layoutTopAction = Utils.findRequiredViewAsType(source, R.id.layoutTopAction, "field 'layoutTopAction'", RelativeLayout.class);
        target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.ivMessageCenter, "field 'ivMessageCenter'", ImageView.class);
        target.redMessagePoint = Utils.findRequiredView(source, R.id.redMessagePoint, "field 'redMessagePoint'");
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
        // Must be an HMSwipeRefreshLayout, not just any view, or the typed lookup throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", HMSwipeRefreshLayout.class);
        // The user header block: avatar, red point, nickname, clock-in button, visitor tag and the
        // row holding them.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.redPoint = Utils.findRequiredView(source, R.id.redPoint, "field 'redPoint'");
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.btnClockIn = Utils.findRequiredViewAsType(source, R.id.btnClockIn, "field 'btnClockIn'", TextView.class);
        target.ivVisitorTag = Utils.findRequiredViewAsType(source, R.id.ivVisitorTag, "field 'ivVisitorTag'", ImageView.class);
        target.llUserItemLayout = Utils.findRequiredViewAsType(source, R.id.llUserItemLayout, "field 'llUserItemLayout'", LinearLayout.class);
        // The SVIP mark, the block around it, its icons and the tips text.
        target.tvSvipMark = Utils.findRequiredViewAsType(source, R.id.tvSvipMark, "field 'tvSvipMark'", TextView.class);
        target.llSvip = Utils.findRequiredViewAsType(source, R.id.llSvip, "field 'llSvip'", LinearLayout.class);
        target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tvLoginTips, "field 'tvLoginTips'", TextView.class);
        target.llLimitWelfare = Utils.findRequiredViewAsType(source, R.id.llLimitWelfare, "field 'llLimitWelfare'", LinearLayout.class);
        target.llGoldBigWheel = Utils.findRequiredViewAsType(source, R.id.llGoldBigWheel, "field 'llGoldBigWheel'", LinearLayout.class);
        target.ivSvip = Utils.findRequiredViewAsType(source, R.id.ivSvip, "field 'ivSvip'", ImageView.class);
        target.ivSvipIcon = Utils.findRequiredViewAsType(source, R.id.ivSvipIcon, "field 'ivSvipIcon'", ImageView.class);
        target.tvSvipTips = Utils.findRequiredViewAsType(source, R.id.tvSvipTips, "field 'tvSvipTips'", TextView.class);
        target.llExpAndRich = Utils.findRequiredViewAsType(source, R.id.llExpAndRich, "field 'llExpAndRich'", LinearLayout.class);
        // Gold, platform-coin and coupon each pair an outer LinearLayout with the TextView showing
        // the number, so both ids of a pair are needed.
        target.layoutGold = Utils.findRequiredViewAsType(source, R.id.layoutGold, "field 'layoutGold'", LinearLayout.class);
        target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
        target.layoutPtb = Utils.findRequiredViewAsType(source, R.id.layoutPtb, "field 'layoutPtb'", LinearLayout.class);
        target.tvPtbNum = Utils.findRequiredViewAsType(source, R.id.tvPtbNum, "field 'tvPtbNum'", TextView.class);
        target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layoutCoupon, "field 'layoutCoupon'", LinearLayout.class);
        target.tvCouponSum = Utils.findRequiredViewAsType(source, R.id.tvCouponSum, "field 'tvCouponSum'", TextView.class);
        target.layoutSvip = Utils.findRequiredViewAsType(source, R.id.layoutSvip, "field 'layoutSvip'", LinearLayout.class);
        // The experience and wealth icons are the app's own ExpIcon and RichIcon widgets, each
        // bound inside its own LinearLayout wrapper.
        target.llExpIcon = Utils.findRequiredViewAsType(source, R.id.llExpIcon, "field 'llExpIcon'", LinearLayout.class);
        target.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
        target.llRichIcon = Utils.findRequiredViewAsType(source, R.id.llRichIcon, "field 'llRichIcon'", LinearLayout.class);
        target.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
        // The setting rows are SettingItem widgets, so an id that points at a plain layout fails
        // the typed lookup.
        target.itemFeedback = Utils.findRequiredViewAsType(source, R.id.itemFeedback, "field 'itemFeedback'", SettingItem.class);
        target.ivInviteFriend = Utils.findRequiredViewAsType(source, R.id.ivInviteFriend, "field 'ivInviteFriend'", ImageView.class);
        target.itemMyGame = Utils.findRequiredViewAsType(source, R.id.itemMyGame, "field 'itemMyGame'", SettingItem.class);
        target.itemMyGift = Utils.findRequiredViewAsType(source, R.id.itemMyGift, "field 'itemMyGift'", SettingItem.class);
        target.itemPlatFormIntroduce = Utils.findRequiredViewAsType(source, R.id.itemPlatFormIntroduce, "field 'itemPlatFormIntroduce'", SettingItem.class);
        target.itemService = Utils.findRequiredViewAsType(source, R.id.itemService, "field 'itemService'", SettingItem.class);
        // The debug button is bound in every case, so the layout must contain it even where it is
        // never shown.
        target.btnDebug = Utils.findRequiredViewAsType(source, R.id.btnDebug, "field 'btnDebug'", TextView.class);
    }

    @Override
    public void unbind() {
        MainMineFragment target = this.target;
        // Calling unbind() a second time throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the null check above catches any later call.
        this.target = null;

        // The same fields as the constructor, in the same order. A field added there must be
        // nulled here too, or the fragment holds views after its own view is gone.
        target.empty = null;
        target.layoutTopAction = null;
        target.ivMessageCenter = null;
        target.redMessagePoint = null;
        target.ivSetting = null;
        target.refreshLayout = null;
        target.ivAvatar = null;
        target.redPoint = null;
        target.tvNickname = null;
        target.btnClockIn = null;
        target.ivVisitorTag = null;
        target.llUserItemLayout = null;
        target.tvSvipMark = null;
        target.llSvip = null;
        target.tvLoginTips = null;
        target.llLimitWelfare = null;
        target.llGoldBigWheel = null;
        target.ivSvip = null;
        target.ivSvipIcon = null;
        target.tvSvipTips = null;
        target.llExpAndRich = null;
        target.layoutGold = null;
        target.tvGoldNum = null;
        target.layoutPtb = null;
        target.tvPtbNum = null;
        target.layoutCoupon = null;
        target.tvCouponSum = null;
        target.layoutSvip = null;
        target.llExpIcon = null;
        target.expIcon = null;
        target.llRichIcon = null;
        target.richIcon = null;
        target.itemFeedback = null;
        target.ivInviteFriend = null;
        target.itemMyGame = null;
        target.itemMyGift = null;
        target.itemPlatFormIntroduce = null;
        target.itemService = null;
        target.btnDebug = null;
    }
}
