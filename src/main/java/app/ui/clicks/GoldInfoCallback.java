/*
 * Fills MainGoldFragment's gold header from the logged-in user: the gold count, this month's
 * clock-in days and the extra gold for clocking in on consecutive days. A null user or a failure
 * leaves every view unchanged.
 */
package app.ui.clicks;

import android.text.Html;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.MainGoldFragment;

import app.core.UserManager;

public class GoldInfoCallback implements UserManager.LoginCallback {

    public final MainGoldFragment fragment;

    public GoldInfoCallback(MainGoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BeanUser user) {
        if (user != null) {
            int gold = user.getGold();
            int totalClockDays = user.getTotalClockDays();
            int extraGetGold = user.getExtraGetGold();
            fragment.tvGoldNum.setText(String.valueOf(gold));
            // Html.fromHtml renders the font tag, so only the day count is coloured. For example,
            // 5 days puts a red 5 between the fixed text.
            fragment.tvClockIn.setText(Html.fromHtml("本月已签到 <font color=#FF303E>" + totalClockDays + "</font> 天"));
            fragment.tvClockInReward.setText("连续签到额外奖 " + extraGetGold + " 金币");
        }
    }

    @Override
    public void onFailure(String msg) {

    }
}
