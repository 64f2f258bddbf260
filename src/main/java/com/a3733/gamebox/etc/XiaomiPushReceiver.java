/*
 * Turns each push SDK callback into a PushEvent and posts it on the shared RxBus relay, so
 * subscribers learn of arrivals, clicks, pass-through messages and command results without
 * touching the SDK. The one exception is a permission request, which opens PermissionActivity
 * instead of posting an event.
 */
package com.a3733.gamebox.etc;

import android.content.Context;
import android.os.Build;

import com.a3733.gamebox.ui.etc.PermissionActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import lib.common.base.event.RxBus;

/**
 * 小米推送广播接收
 */
public class XiaomiPushReceiver extends PushMessageReceiver {

    /**
     * Type codes carried in PushEvent.type, letting RxBus subscribers tell the five callbacks
     * apart.
     */
    public static final int TYPE_ARRIVED = 1001; // 消息到达
    public static final int TYPE_CLICKED = 1002; // 消息点击
    public static final int TYPE_THROUGH = 1003; // 透传消息
    public static final int TYPE_COMMAND = 1004; // 命令请求
    public static final int TYPE_REGISTER = 1005; // 注册回调

    // 自定义消息体
    public static class PushEvent {
        public int type;
        /**
         * Set only by the MiPushMessage constructor. It stays null for TYPE_COMMAND and
         * TYPE_REGISTER events.
         */
        public MiPushMessage message;
        public PushEvent(int type, MiPushMessage message) {
            this.type = type;
            this.message = message;
        }

        /**
         * Records only the type and keeps nothing from commandMessage, so subscribers get the type
         * code alone.
         */
        public PushEvent(int type, MiPushCommandMessage commandMessage) {
            this.type = type;
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        RxBus.Holder.INSTANCE.relay.accept(new PushEvent(TYPE_ARRIVED, message));
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        RxBus.Holder.INSTANCE.relay.accept(new PushEvent(TYPE_CLICKED, message));
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        RxBus.Holder.INSTANCE.relay.accept(new PushEvent(TYPE_THROUGH, message));

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
        RxBus.Holder.INSTANCE.relay.accept(new PushEvent(TYPE_COMMAND, commandMessage));
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage) {
        RxBus.Holder.INSTANCE.relay.accept(new PushEvent(TYPE_REGISTER, commandMessage));
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
        // Runtime permissions exist from API 23 (M), so below that the activity is not opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionActivity.start(context, permissions);
        }
    }
}
