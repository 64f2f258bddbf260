/*
 * Static helpers that read device identifiers, each returning an empty string instead of null or
 * an exception, and that hand text to the clipboard or to other apps. The intent helpers share
 * startView, which reports whether an app took the intent. When none did, they copy the text and
 * show a toast instead, so the tap always has a visible result.
 */
package lib.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device ids sent with the requests, the clipboard, and the QQ and mail intents.
 */
public class DeviceUtils {

    /**
     * Set while a one-key login is waiting for its answer.
     */
    public static boolean pendingState;

    /**
     * Resets pendingState; nothing in this class sets it.
     */
    public static void clearPendingState() {
        pendingState = false;
    }

    public static String getAndroidId(Context context) {
        // A missing value and any exception both come back as an empty string.
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Empty when the phone permission is missing or the system no longer hands out the IMEI.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // Reading the id throws when the phone permission is missing; the catch turns that into an
        // empty string, as it does a missing service.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            // The service is fetched through the application context; a missing manager,
            // connection info or address each ends in an empty string.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static String getSerial() {
        // Null is guarded like the other ids, so getUuid can concatenate the result.
        return Build.SERIAL == null ? "" : Build.SERIAL;
    }

    /**
     * The same 36-character UUID on every call for one device: it is derived from the android id and
     * the build.
     */
    public static String getUuid(Context context) {
        // The seed changes only when the android id, the serial or the build fields do; an empty
        // android id still yields a UUID, derived from the build fields alone.
        String seed = getAndroidId(context) + Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + getSerial();
        // nameUUIDFromBytes hashes the seed with MD5 into a version 3 UUID, so equal seeds always
        // give the same string; getBytes uses the platform charset.
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }

    public static void copyToClipboard(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * A web link is opened in the browser; any other text is copied.
     */
    public static void handleActionText(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        String lower = text.trim().toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            // When no app can view the link, control falls through and the link is copied like
            // plain text.
            if (startView(context, Uri.parse(text.trim()))) {
                return;
            }
        }
        copyToClipboard(context, text);
        ToastUtils.show(context, "已复制到剪切板");
    }

    /**
     * Opens the QQ group card of the number; without QQ the number is copied.
     */
    public static void joinQqGroup(Context context, String groupNumber) {
        if (context == null || TextUtils.isEmpty(groupNumber)) {
            return;
        }
        Uri uri = Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&source=qrcode&uin="
                + Uri.encode(groupNumber.trim()));
        // Uri.encode escapes the trimmed number, so it cannot add query parameters; when no app
        // handles the scheme, the untrimmed number is copied.
        if (!startView(context, uri)) {
            copyToClipboard(context, groupNumber);
            ToastUtils.show(context, "未安装QQ，群号已复制");
        }
    }

    /**
     * Opens a QQ chat with the number; without QQ the number is copied.
     */
    public static void openQQ(Context context, String number) {
        if (context == null || TextUtils.isEmpty(number)) {
            return;
        }
        Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&version=1&uin=" + Uri.encode(number.trim()));
        if (!startView(context, uri)) {
            copyToClipboard(context, number);
            ToastUtils.show(context, "未安装QQ，QQ号已复制");
        }
    }

    public static void sendEmail(Activity activity, String address, String subject, String body) {
        // A null address becomes a bare mailto: uri; only ActivityNotFoundException is caught, and
        // then the address is copied.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (address == null ? "" : address)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(Intent.createChooser(intent, "发送邮件"));
        } catch (ActivityNotFoundException e) {
            copyToClipboard(activity, address);
            ToastUtils.show(activity, "没有邮件应用，邮箱地址已复制");
        }
    }

    private static boolean startView(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
