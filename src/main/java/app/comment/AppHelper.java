/*
 * Static helpers for the app's screens. They build tag, radio-button, coupon and tag-list views
 * from bean data, warn when the device clock differs from server time, hash an installed package's
 * signing certificate, save device identifiers to AppPrefs, route a push-ad tap to the matching
 * screen and request an SMS code. Static state is limited to three pixel sizes cached by
 * createTagTextView, and showTimeErrorDialog keeps its own state in the "show_time_err"
 * preference. sendSmsCode and resendCode work as a pair around GetCodeButton: the dialog branch of
 * sendSmsCode calls resendCode, which clicks the button again with its count-over flag cleared.
 */
package app.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppPrefs;
import app.core.ConfigManager;
import app.core.UserManager;
import app.net.MainApi;
import app.net.WebUrls;

import cn.melsavio.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.adapter.TagAdapter;
import com.a3733.gamebox.bean.BeanCouponGame;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.etc.FakeLoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.dialog.VoiceCodeDialog;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import lib.common.base.event.RxBus;
import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;
import lib.util.DeviceUtils;
import lib.common.base.util.IntentUtils;
import lib.core.common.app.ActivityStack;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class AppHelper {

    public static final List<String> packageWhitelist = Arrays.asList(
            "com.a3733.awyxh", "com.a3733.btyxh",
            "com.a3733.gameboxawyxbh", "com.a3733.gameboxgmzs", "com.a3733.gameboxbtyxh"
    );

    public static boolean isValidPackage(Context context) {
        String packageName = context.getPackageName();
        if (packageName.startsWith("com.a3733.") && !packageWhitelist.contains(packageName)) {
        }
        return true;
    }

    /**
     * Shows a warning about a clock gap between this device and the server time timeMillis, with
     * buttons to open the system date settings, to snooze for a day, or (after one snooze) to stop
     * reminding; a zero or negative time, or a finishing activity, shows nothing.
     */
    public static void showTimeErrorDialog(final Activity activity, long timeMillis) {
        if (timeMillis <= 0) {
            return;
        }

        if (IntentUtils.isFinishingOrDestroyed(activity)) {
            return;
        }

        // The preference holds 0 if the user has never snoozed, the snooze time in ms after "下次再说"
        // (later), or -1 after "不再提醒" (don't remind again); -1 stops every later call here.
        long showTimeErr = AppPrefs.INSTANCE.preferences.getLong("show_time_err", 0L);
        if (showTimeErr < 0) {
            return;
        }

        final long cTime = System.currentTimeMillis();

        // Within 24 h (86,400,000 ms) of a snooze nothing is shown; with the default 0 the
        // difference is the whole epoch time, so the check passes.
        if (cTime - showTimeErr < 1000 * 60 * 60 * 24) {
            return;
        }

        // Gaps under one hour (3,600,000 ms) are accepted: with the device at 10:00, a server time
        // of 10:45 shows nothing and one of 11:05 shows the dialog.
        Timestamp date = DateUtils.toTimestamp(timeMillis);
        if (Math.abs(date.getTime() - cTime) < 1000 * 60 * 60) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("时间错误");
        // The message lists both times as yyyy-MM-dd HH:mm: the device time through
        // DateUtils.format, the server time through a SimpleDateFormat in the default locale.
        StringBuilder message = new StringBuilder("设备时间与服务端时间相差较多").append("\n本设备时间：")
                .append(DateUtils.format(cTime, "yyyy-MM-dd HH:mm"))
                .append("\n服务端时间：")
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date));
        builder.setMessage(message);
        builder.setPositiveButton("现在去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opening the date settings writes no preference, so the dialog can appear again
                // on the next call.
                Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                activity.startActivity(intent);
            }
        });

        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = AppPrefs.INSTANCE.preferences.edit();
                // Stores cTime, captured before the dialog was built, as the start of the 24 h
                // snooze.
                editor.putLong("show_time_err", cTime);
                editor.apply();
            }
        });

        // The opt-out button appears only once a snooze time has been stored.
        if (showTimeErr > 0) {
            builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences.Editor editor = AppPrefs.INSTANCE.preferences.edit();
                    editor.putLong("show_time_err", -1L);
                    editor.apply();
                }
            });
        }

        Dialog dialog = builder.create();
        // Touching outside does not dismiss the dialog; the back key can still cancel it without
        // writing a preference.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 获得应用程序的签名信息
     *
     * @param pkgName 应用程序package name
     * @return 签名MD5值
     */
    public static String getSignatureMd5(Context ctx, String pkgName) {
        // An empty or null name, an uninstalled package (NameNotFoundException, logged) and a
        // missing signature or digest each give an empty string.
        if (TextUtils.isEmpty(pkgName)) {
            return "";
        }
        PackageManager manager = ctx.getPackageManager();
        //注意这里是GET_SIGNATURES而不是GET_SIGNATURE
        PackageInfo packageInfo = null;
        try {
            packageInfo = manager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (null == packageInfo) {
            return "";
        }

        Signature[] signatures = packageInfo.signatures;
        if (null != signatures && signatures.length > 0) {
            // Only the first signature is hashed.
            byte[] cert = signatures[0].toByteArray();
            byte[] digest = null;

            if (null != cert && cert.length > 0) {
                try {
                    MessageDigest sh = MessageDigest.getInstance("MD5");
                    sh.update(cert);
                    digest = sh.digest();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            //转换为MD5字符串
            if (null != digest) {
                // Each digest byte becomes two table characters, high nibble first; the & 0xf also
                // drops the sign bits that >> carries for negative bytes, so byte 0xA5 (-91) gives
                // indexes 10 and 5. A 16-byte MD5 digest yields 32 characters.
                char[] hexDigits = HexDigits.DIGITS;
                int length = digest.length;
                if (length > 0) {
                    char[] chars = new char[length << 1];
                    int j = 0;
                    for (int i = 0; i < length; i++) {
                        chars[j++] = hexDigits[digest[i] >> 4 & 0xf];
                        chars[j++] = hexDigits[digest[i] & 0xf];
                    }
                    return new String(chars);
                }
            }
        }
        return "";
    }

    /**
     * Pixel sizes filled in on the first createTagTextView call; 0 marks a size not yet computed.
     */
    public static int paddingSmall;
    public static int marginLarge;
    public static int marginSmall;

    /**
     * Builds a single-line tag label with no ellipsis, 1 dp side padding and a right margin of
     * marginLarge for textSize above 10, or marginSmall otherwise.
     */
    public static TextView createTagTextView(Context context, BeanGame.AppTagBean item, int textSize) {
        if (paddingSmall == 0) {
            paddingSmall = ViewUtils.dp2px(1);
        }
        if (marginSmall == 0) {
            marginSmall = ViewUtils.dp2px(2);
        }
        if (marginLarge == 0) {
            marginLarge = ViewUtils.dp2px(2);
        }

        TextView tvTag = new TextView(context);
        String content = item.getName();
        // 返利标签根据配置决定是否隐藏
        if ("返利".equals(content)) {
            // When hideRebate is set, the view is still returned, but with no text or color.
            if (!ConfigManager.INSTANCE.hideRebate) {
                tvTag.setText(content);
                // Color.parseColor throws IllegalArgumentException if item.getColor() is not a
                // colour string it accepts.
                tvTag.setTextColor(Color.parseColor(item.getColor()));
            }
        } else {
            // 不是返利标签则正常显示
            if (content.startsWith("1")) {
                // Names that start with "1" get a "充值 " (top-up) prefix, so "100" is shown as "充值
                // 100".
                content = "充值 " + content;
            }
            tvTag.setText(content);
            tvTag.setTextColor(Color.parseColor(item.getColor()));
        }

        tvTag.setTextSize(textSize);
        tvTag.setIncludeFontPadding(false);
        tvTag.setPadding(paddingSmall, 0, paddingSmall, 0);
        tvTag.setSingleLine();
        tvTag.setEllipsize(null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = textSize > 10 ? marginLarge : marginSmall;
        tvTag.setLayoutParams(layoutParams);
        return tvTag;
    }

    /**
     * Saves the Android ID and IMEI whenever DeviceUtils returns non-empty values, replacing any
     * stored ones. The UUID is replaced only when the stored one is empty or not 36 characters
     * long (a hyphenated UUID string), and the MAC address is fetched only when none is stored
     * yet.
     */
    public static void collectDeviceIds(Context context) {
        AppPrefs settings = AppPrefs.INSTANCE;

        String androidId = DeviceUtils.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            // Each value uses its own editor and apply(), so an empty source skips only its own
            // key.
            settings.preferences.edit().putString("android_id", androidId).apply();
        }

        String imei = DeviceUtils.getImei(context);
        if (!TextUtils.isEmpty(imei)) {
            settings.preferences.edit().putString("imei", imei).apply();
        }

        String uuid = settings.getUuid();
        if (TextUtils.isEmpty(uuid) || uuid.length() != 36) {
            String deviceUuid = DeviceUtils.getUuid(context);
            if (!TextUtils.isEmpty(deviceUuid)) {
                settings.preferences.edit().putString("uuid", deviceUuid).apply();
            }
        }

        if (TextUtils.isEmpty(settings.preferences.getString("mac_address", ""))) {
            String macAddress = DeviceUtils.getMacAddress(context);
            if (!TextUtils.isEmpty(macAddress)) {
                settings.preferences.edit().putString("mac_address", macAddress).apply();
            }
        }
    }

    public static void resetInitTime(List<BeanServer> items) {
        // One timestamp, taken before the loop, is given to every item; an empty list changes
        // nothing.
        long currentTimeMillis = System.currentTimeMillis();
        for (BeanServer item : items) {
            item.setInitTimeMillis(currentTimeMillis);
        }
    }

    public static void handlePushAdSimple(Context context, BeanPushAd bean) {
        // No icon, views or package name are passed, so a type "1" ad opens the game screen with
        // nulls for all four.
        handlePushAd(context, bean, null, null, null, null);
    }

    public static void handlePushAd(final Context context, BeanPushAd bean,
                                    View ivIcon, String iconUrl, View target, String pkgName) {
        String type = bean.getTuiType();
        // An empty or null type does nothing; any other type not matched below goes to default and
        // opens MainActivity.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        Class<?> cls;
        // Cases that open a screen themselves return; types 6 and 9 and the default only set cls
        // and break out to the shared startActivity call at the end.
        switch (type) {
            case "1": { // 进入游戏详情
                Activity activity = JCUtils.scanForActivity(context);
                // With no Activity behind the context only the game id is passed; otherwise a
                // BeanGame with the id and icon URL is sent along with the icon and target views
                // and the package name.
                if (activity == null) {
                    GameDetailActivity.start(context, bean.getTuiTypeId());
                    return;
                }
                BeanGame beanGame = new BeanGame();
                beanGame.setId(bean.getTuiTypeId());
                beanGame.setTitlepic(iconUrl);
                GameDetailActivity.start(activity, beanGame, ivIcon, target, pkgName);
                return;
            }
            case "2": // 进入游戏礼包详情
                GameGiftDetailActivity.start(context, bean.getTuiTypeId());
                return;
            // Types 3 and 4 both open the URL in WebViewActivity, while type 5 hands it to an
            // outside browser.
            case "3":
            case "4":
                WebViewActivity.start(context, bean.getUrl());
                return;
            case "5":
                IntentUtils.openInBrowser(context, bean.getUrl());
                return;
            case "6":
                cls = MessageCenterActivity.class;
                break;
            case "7":
                // MyGameTabActivity and FanliMainActivity are started with the fixed arguments 2
                // and 1.
                MyGameTabActivity.start(context, 2);
                return;
            case "8":
                FanliMainActivity.start(context, 1);
                return;
            case "9": // 签到
                cls = ClockInActivity.class;
                break;
            case "10": {
                String url = bean.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                // A push hands over the Application: the loading and the request then go with the
                // newest live activity.
                Activity act = context instanceof Activity ? (Activity) context : ActivityStack.getTop();
                ViewUtils.showLoading(act, "请稍等……");
                // On success the returned user is stored, "finish_activity" is sent on RxBus and
                // FakeLoginActivity is started from the original context; on failure only the
                // loading dialog closes.
                UserManager.INSTANCE.loginWithUrl(act, url, new UserManager.LoginCallback() {
                    @Override
                    public void onSuccess(BeanUser u) {
                        ViewUtils.dismissLoading();
                        UserManager.INSTANCE.updateUser(u);
                        RxBus.Holder.INSTANCE.relay.accept("finish_activity");
                        IntentUtils.startActivity(context, FakeLoginActivity.class);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ViewUtils.dismissLoading();
                    }
                });
                return;
            }
            case "11":
                // Runs on the main thread after 100 ms: MainActivity is started first, then
                // "jump_make_gold" is sent on RxBus.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.start(context, null);
                        RxBus.Holder.INSTANCE.relay.accept("jump_make_gold");
                    }
                }, 100L);
                return;
            case "12":
                WebViewActivity.startByWeekMonthCard(context, WebUrls.getGameCardUrl(), true);
                return;
            default:
                cls = MainActivity.class;
                break;
        }
        // Reached only by types 6 and 9 and by unmatched types.
        IntentUtils.startActivity(context, cls);
    }

    /**
     * Either offers the voice-code dialog once the button's countdown is over, or sends the code
     * request, whose reply goes to SmsCodeCallback.
     */
    public static void sendSmsCode(Activity activity, String phoneNum,
                                   String type, String countryCode, GetCodeButton btnGetCode) {
        // Voice codes are enabled only for country codes "86" and "0".
        btnGetCode.setEnableVoiceCode("86".equals(countryCode) || "0".equals(countryCode));
        // When the countdown is over, no request is sent here: the dialog's choice goes through
        // resendCode, and the button is reset as soon as the dialog is shown.
        if (btnGetCode.isCountOver()) {
            VoiceCodeDialog voiceCodeDialog = new VoiceCodeDialog(activity);
            voiceCodeDialog.setOnVoiceCodeDialogListener(new VoiceCodeDialog.VoiceCodeListener() {
                @Override
                public void getCode() {
                    resendCode(btnGetCode, false);
                }

                @Override
                public void getClose() {
                }

                @Override
                public void getVoice() {
                    resendCode(btnGetCode, true);
                }
            }).show();
            btnGetCode.reset();
        } else {
            // The voice flag, which resendCode can set, becomes the "voice" parameter: "1" for
            // voice and "0" for text.
            boolean isVoice = btnGetCode.isSendVoiceCode();

            ViewUtils.showLoading(activity, "请稍等……");
            MainApi api = MainApi.instance;
            SmsCodeCallback smsCallback = new SmsCodeCallback(btnGetCode, activity);
            LinkedHashMap<String, String> params = api.buildCommonParams();
            params.put("phone", phoneNum);
            params.put("type", type);
            params.put("countryCode", countryCode);
            params.put("voice", isVoice ? "1" : "0");
            // Posts to api/sms/send with the common params plus phone, type, countryCode and
            // voice, encrypted unless encryptDisabled is set; SmsCodeCallback closes the loading
            // dialog shown above.
            api.request(activity, smsCallback, JBeanBase.class,
                    api.buildRequest("api/sms/send", params, !api.encryptDisabled, true));
        }
    }

    // The user chose a text or a voice code in VoiceCodeDialog: the button asks again that way.
    public static void resendCode(GetCodeButton btnGetCode, boolean voice) {
        btnGetCode.setSendVoiceCode(voice);
        btnGetCode.setCountOver(false);
        // Because countOver is cleared first, a click handler that calls sendSmsCode again takes
        // the request branch rather than reopening the dialog.
        btnGetCode.performClick();
    }

    /**
     * Builds a category radio button. The id is set so a RadioGroup can track it, and the radio
     * circle is replaced by a transparent drawable. Padding is 10 dp at the sides and 5 dp top and
     * bottom, with a 5 dp left margin. A non-null item supplies the text and is kept as the tag.
     */
    public static RadioButton createTitleRadioButton(Context context, BeanIdTitle item, int id, int textColorAttr) {
        int px10 = ViewUtils.dp2px(10);
        RadioButton rb = new RadioButton(context);
        rb.setId(id);
        rb.setTextSize(12.5f);
        rb.setPadding(px10, px10 / 2, px10, px10 / 2);
        rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rb.setBackgroundResource(R.drawable.selector_index_category_radio);
        rb.setCompoundDrawables(null, null, null, null);

        if (item != null) {
            rb.setText(item.getTitle());
            rb.setTag(item);
        }

        // ColorStateList uses the first state set that matches: pressed, checked or selected views
        // show textColorAttr, used here as a colour value, and the empty set matches every other
        // state with dark gray.
        ColorStateList colorStateList = new ColorStateList(
            new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_selected},
                new int[]{}
            },
            new int[]{
                textColorAttr,
                textColorAttr,
                textColorAttr,
                Color.DKGRAY
            }
        );
        rb.setTextColor(colorStateList);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Integer halving: if px10 is 25, the vertical padding and the left margin are 12.
        layoutParams.leftMargin = px10 / 2;
        rb.setLayoutParams(layoutParams);
        return rb;
    }

    /**
     * Builds a white 10 sp coupon label reading 满{reach}-{money}, so reach 100 and money 10 give
     * "满100-10", with 4 dp by 2 dp padding and a 10 dp right margin.
     */
    public static View createCouponView(Activity activity, BeanCouponGame.CouponGameItem data) {
        TextView procedureCouponTv = new TextView(activity);
        LinearLayout.LayoutParams procedureCouponLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        StringBuilder couponContent = new StringBuilder("满")
                .append(data.getReachMoney()).append("-").append(data.getMoney());
        procedureCouponTv.setText(couponContent.toString());
        procedureCouponTv.setTextSize(10);
        procedureCouponTv.setTextColor(activity.getResources().getColor(R.color.white));
        procedureCouponTv.setBackgroundResource(R.drawable.shape_red_coupon_sqare);
        procedureCouponTv.setPadding(ViewUtils.dp2px(4), ViewUtils.dp2px(2), ViewUtils.dp2px(4), ViewUtils.dp2px(2));
        procedureCouponLayoutParams.rightMargin = ViewUtils.dp2px(10);
        procedureCouponTv.setLayoutParams(procedureCouponLayoutParams);

        return procedureCouponTv;
    }

    /**
     * Returns null for tags named "首发" and "礼包", and for "返利" when hideRebate is set, so callers
     * must be ready to skip a null view.
     */
    public static View createGameTagView(Activity activity, BeanGame.AppTagBean tagsBean) {
        String tagName = tagsBean.getName();
        String tagIconUrl = tagsBean.getIcon();

        // 不显示首发、礼包标签
        if ("首发".equals(tagName) || "礼包".equals(tagName)) {
            return null;
        }

        // 返利标签根据配置决定是否隐藏
        if ("返利".equals(tagName) && ConfigManager.INSTANCE.hideRebate) {
            return null;
        }

        View root = View.inflate(activity, R.layout.item_game_tag, null);
        ImageView ivTag = root.findViewById(R.id.ivIcon);
        TextView tvTag = root.findViewById(R.id.tvName);
        // The icon is made visible and loaded only for a non-empty URL; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(tagIconUrl)) {
            ivTag.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(activity, tagsBean.getIcon(), ivTag);
        }
        tvTag.setText(tagName);

        return root;
    }

    /**
     * Shows tags in a horizontal list capped at the first three, so a list of five shows items 0
     * to 2.
     */
    public static View createTagRecyclerView(Activity activity, List<BeanGame.AppTagBean> items, int gameId) {
        View root = View.inflate(activity, R.layout.tag_recyclerview, null);
        RecyclerView rvTag = root.findViewById(R.id.rvTag);
        HMBaseAdapter<BeanGame.AppTagBean> tagAdapter = new TagAdapter(activity, gameId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(layoutManager);
        rvTag.setAdapter(tagAdapter);
        if (items.size() > 3) {
            tagAdapter.setItems(items.subList(0, 3));
        } else {
            tagAdapter.setItems(items);
        }

        return root;
    }

}
