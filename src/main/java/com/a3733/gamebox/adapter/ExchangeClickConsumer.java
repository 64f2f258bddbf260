/*
 * Handles a throttled tap on an exchange button in the transfer-point exchange list. It sends
 * logged-out users to login and shows a one-time notice for items already exchanged. Otherwise it
 * asks for confirmation with a cost message. When confirmed, ExchangeConfirmListener reads this
 * object's holder and change fields to send the request.
 */
package com.a3733.gamebox.adapter;

import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanTransFormExChange;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.TransFormExchangeDialog;

import common.util.StringUtils;
import app.core.UserManager;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

/**
 * Holds the row's values as they were at bind time, so the dialog text matches what the row showed
 * when it was bound.
 */
public class ExchangeClickConsumer implements Consumer<Object> {
    public final GameTransFormExChangeAdapter.TransFormHolder holder;
    public final boolean isTask;
    public final int transPoint;
    public final int coupon;
    public final BeanTransFormExChange change;

    public ExchangeClickConsumer(GameTransFormExChangeAdapter.TransFormHolder holder, boolean isTask, int transPoint, int coupon, BeanTransFormExChange change) {
        this.holder = holder;
        this.isTask = isTask;
        this.transPoint = transPoint;
        this.coupon = coupon;
        this.change = change;
    }

    @Override
    public void accept(Object o) {
        // 判断是否登录
        if (!UserManager.INSTANCE.isLoggedIn()) {
            // Returns early so no dialog opens; the user has to tap again after logging in.
            LoginActivity.startForResult(holder.adapter.exChangeActivity);
            return;
        }

        // 判断是否完成
        if (isTask) {
            new TransFormExchangeDialog(
                    holder.adapter.exChangeActivity,
                    "每项转游福利仅可兑换一次").show();
            return;
        }

        // 判断绑定游戏
        BeanGame game = holder.adapter.game;
        // Without a bound game the tap does nothing, since both the message and the request
        // handler use it.
        if (game == null) {
            return;
        }

        String title = game.getTitle();
        // The builder holds 将消耗, the point cost, 转游点兑换《title》 and is finished by appendToString
        // with the coupon amount and 元代金券; an empty or null title leaves message null.
        String message = !TextUtils.isEmpty(title)
                ? StringUtils.appendToString(StringUtils.newBuilder("将消耗").append(transPoint).append("转游点兑换《")
                .append(title).append("》"), coupon, "元代金券")
                : null;

        ViewUtils.showConfirmDialog(
                holder.adapter.exChangeActivity,
                message,
                new ExchangeConfirmListener(this));
    }
}
