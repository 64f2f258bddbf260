/*
 * Asks the user for runtime permissions and reports the outcome to a PermissionCallback.
 * requestPermissions first drops the permissions already granted and may show a rationale dialog.
 * It then adds a headless RequestFragment, which asks the system in onCreate and turns the answer
 * into onGranted(false) or onDenied before removing itself. The fragment holds the permissions and
 * the callback in plain fields, so a fragment recreated by the system has neither and only removes
 * itself. showDeniedDialog is a separate path that sends the user to the app's settings page.
 */
package lib.common.base.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the missing ones (after the reason, when the system says the user
 * should see it) and reports the result to a PermissionCallback.
 */
public class PermissionUtil {

    /**
     * Each request adds its own fragment under this tag, so several requests at once can coexist
     * under the same tag.
     */
    public static final String FRAGMENT_TAG = "permission_request";
    /**
     * Sent to the system and checked again in onRequestPermissionsResult, so answers to other
     * requests are ignored.
     */
    public static final int REQUEST_CODE = 0x5050;

    public static void requestPermissions(final Activity activity, String[] permissions, String rationale,
                                          final PermissionCallback callback) {
        // When every permission is already held, including for an empty array, the callback fires
        // at once with alreadyGranted true and no UI appears.
        final String[] missing = missingOf(activity, permissions);
        if (missing.length == 0) {
            callback.onGranted(true);
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            // No fragment can take the answer of a plain Activity.
            callback.onDenied();
            return;
        }
        // A single missing permission that the system says needs an explanation is enough to show
        // the rationale for the whole set.
        boolean showRationale = false;
        for (String permission : missing) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showRationale = true;
                break;
            }
        }
        // Without rationale text the request goes straight to the system, even when an explanation
        // is due. The dialog cannot be cancelled, so the user must pick a button. Confirm
        // continues to the system request; cancel reports a denial without asking the system.
        if (showRationale && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request((FragmentActivity) activity, missing, callback);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.onDenied();
                        }
                    })
                    .show();
        } else {
            request((FragmentActivity) activity, missing, callback);
        }
    }

    /**
     * Tells the user the permission was refused, with a way to the app's system settings.
     */
    public static void showDeniedDialog(final Activity activity, String title, String message) {
        // A finishing activity cannot show a dialog window, so the call is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where its permissions
                        // can be switched on. Any failure to start that page is only printed.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static String[] missingOf(Activity activity, String[] permissions) {
        // Checks each permission against the activity's current grants and keeps the input order;
        // an empty input gives an empty array.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    private static void request(FragmentActivity activity, String[] permissions, PermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the request start even after the activity has saved its
        // state, instead of throwing. The fragment has no view and exists only to receive the
        // result.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Invisible fragment that asks the system and receives its answer, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Set by request before the fragment is added; neither field is saved with the fragment's
         * state.
         */
        public String[] permissions;
        public PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callback == null) {
                // Recreated by the system without its request: nothing to answer.
                remove();
                return;
            }
            // Fragment.requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult, not to the activity.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, which the system gives for an interrupted request, counts as
            // denied. Otherwise one refused permission makes the whole request denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // The callback is read into a local, and the removal is scheduled before the callback
            // runs.
            PermissionCallback cb = callback;
            remove();
            if (granted) {
                cb.onGranted(false);
            } else {
                cb.onDenied();
            }
        }

        private void remove() {
            // Only an attached fragment has a parent manager; getParentFragmentManager would throw
            // for one that is not attached.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
