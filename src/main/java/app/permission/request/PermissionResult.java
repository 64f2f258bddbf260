package app.permission.request;

// Handed to PermissionCallback.onPrivacyAccepted once the user accepted the privacy terms at start.
public class PermissionResult {
}
