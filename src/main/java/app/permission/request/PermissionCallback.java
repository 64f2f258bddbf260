/*
 * A single callback that receives a PermissionResult carrying no data.
 */
package app.permission.request;

/**
 * Told when the user has accepted the privacy terms and the permission tips at start.
 */
public interface PermissionCallback {

    void onPrivacyAccepted(PermissionResult result);
}
