/*
 * Calls one ProfileViewCallbacks method per permission state, keeping a never-asked flag in
 * private preferences keyed by the permission string.
 */
package app.core.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Finds the state of a runtime permission and hands it to the matching ProfileViewCallbacks
 * member. Whether the permission was asked for before is remembered per permission, because a
 * permission never asked for and one denied for good both come without a rationale.
 */
public final class PermissionUtils {

    public static final String PREFS_NAME = "permission_requests";

    private PermissionUtils() {
    }

    public static void checkPermission(Activity activity, String permission, ProfileViewCallbacks callbacks) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callbacks.pickImage();
            return;
        }
        SharedPreferences asked = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        // Checked before the flag, so after a plain denial the rationale path keeps asking even
        // though the flag is set.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callbacks.requestStoragePermissionRationale();
        } else if (!asked.getBoolean(permission, false)) {
            // Saved before the request goes out, so the next call without a rationale opens the
            // settings path instead of asking again.
            asked.edit().putBoolean(permission, true).apply();
            callbacks.requestStoragePermission();
        } else {
            callbacks.openAppSettings();
        }
    }
}
