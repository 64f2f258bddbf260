/*
 * Receives the outcome of one PermissionUtil request: a grant when every asked permission is held,
 * otherwise a denial.
 */
package lib.common.base.util;

/**
 * Result of PermissionUtil.requestPermissions.
 */
public interface PermissionCallback {

    /**
     * All permissions are granted; alreadyGranted when they were before the request.
     */
    void onGranted(boolean alreadyGranted);

    void onDenied();
}
