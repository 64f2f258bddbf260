/*
 * start packs the permission names into the intent and launches this screen with
 * FLAG_ACTIVITY_NEW_TASK, which a non-activity context needs in order to start an activity.
 * onCreate passes the names to ActivityCompat.requestPermissions, and the result callback only
 * finishes. The grant results are neither stored nor passed on.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * A see-through screen that asks for the given runtime permissions (wanted by the push service,
 * which cannot ask by itself) and closes with the answer.
 */
public class PermissionActivity extends AppCompatActivity {

    public static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * Request code for the single request made here. The result handler finishes whatever code
     * arrives.
     */
    public static final int REQUEST_PERMISSIONS = 1;

    public static void start(Context context, String[] permissions) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing or empty array leaves nothing to ask for, so the screen closes at once.
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
    }
}
