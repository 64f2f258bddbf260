/*
 * Handles push events. Type 1001 marks a pending notice, posts ShowNoticeTask to the main thread
 * and then runs the 1002 handling too, and other types are ignored. The 1002 handling builds a
 * BeanPushAd from the message title, description and extras. It routes that through AppHelper when
 * tui_type is present and otherwise opens MessageListActivity.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.comment.AppHelper;

import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.etc.XiaomiPushReceiver;
import com.a3733.gamebox.ui.user.MessageListActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 推送消息结果处理
 */
public class PushMessageConsumer implements Consumer<XiaomiPushReceiver.PushEvent> {

  public final Context context;

  public PushMessageConsumer(DisposableHolder disposableHolder, Context context) {
    this.context = context;
  }

  @Override
  public void accept(XiaomiPushReceiver.PushEvent pushEvent) {
    switch (pushEvent.type) {
      case 1001:
        // Set before the post, so the flag is already true when show_notice is sent.
        ConfigManager.INSTANCE.hasNotice = true;
        new Handler(Looper.getMainLooper()).post(new ShowNoticeTask(this));
        // 继续按消息处理
      case 1002:
        MiPushMessage msg = pushEvent.message;
        Map<String, String> params = msg.getExtra();
        if (params != null) {
          // A missing or empty tui_type falls back to the message list, the same as missing
          // extras.
          String tuiType = params.get("tui_type");
          if (!TextUtils.isEmpty(tuiType)) {
            BeanPushAd pushAd = new BeanPushAd();
            pushAd.setTitle(msg.getTitle());
            pushAd.setDesc(msg.getDescription());
            pushAd.setTuiType(tuiType);
            pushAd.setTuiTypeId(params.get("tui_type_id"));
            pushAd.setUrl(params.get("url"));
            AppHelper.handlePushAdSimple(context, pushAd);
          } else { // 无跳转类型，进入消息列表
            Intent intent = new Intent(context, MessageListActivity.class);
            // Needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
          }
        } else { // 无跳转类型，进入消息列表
          Intent intent = new Intent(context, MessageListActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
        }
        break;
    }
  }
}
