package app.core.utils;

/**
 * What a screen that picks a photo does for each state of the storage permission, as
 * PermissionUtils.checkPermission finds it.
 */
public interface ProfileViewCallbacks {

    /** Asked for the first time: request the permission. */
    void requestStoragePermission();

    /** Denied before, and the system offers to ask again: request it again. */
    void requestStoragePermissionRationale();

    /** Granted: open the image picker. */
    void pickImage();

    /** Denied for good: only the app's system settings page can grant it. */
    void openAppSettings();
}
