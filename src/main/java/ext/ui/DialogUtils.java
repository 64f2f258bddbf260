/*
 * Builds every AlertDialog through showDialog, which the shorter overloads call with fixed button
 * labels and cancelable set to true. hashBytes is separate and turns a byte array into the
 * lowercase hex of its MD5 digest.
 */
package ext.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Plain AlertDialogs, and the MD5 text of a signature. A dialog is not shown over a finishing
 * activity.
 */
public class DialogUtils {

    /**
     * Lower-case hex MD5 of the bytes, e.g. of an APK signature.
     */
    public static String hashBytes(byte[] bytes) {
        // A null input, and a platform without MD5, both give an empty string instead of an
        // exception.
        if (bytes == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first. The & 0xF drops the sign
                // bits, so the byte -1 (0xFF) becomes "ff", and the 16-byte digest always gives 32
                // characters.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static void show(Activity activity, String title, String message, DialogInterface.OnClickListener okListener) {
        // Both buttons are shown: the positive one runs okListener, and the negative one has no
        // listener, so it only closes the dialog.
        showDialog(activity, title, message, "确定", okListener, "取消", null, true);
    }

    public static void showOk(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        showDialog(activity, null, message, "确定", okListener, "取消", null, true);
    }

    /**
     * This overload has only a positive button, which just closes the dialog.
     */
    public static void showMessage(Activity activity, String title, String message) {
        showDialog(activity, title, message, "确定", null, null, null, true);
    }

    public static void showDialog(Activity activity, String title, String message,
                                  String positiveText, DialogInterface.OnClickListener positiveListener,
                                  String negativeText, DialogInterface.OnClickListener negativeListener,
                                  boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        AlertDialog dialog = builder.create();
        // The cancelable flag also decides whether a tap outside the dialog closes it, not only
        // the back key.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
