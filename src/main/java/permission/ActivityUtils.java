/*
 * Static helpers that gate permission checks on the running API level, tell apart permissions that
 * need a settings screen, and find the activity behind a context.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

// Permission checks and the Android version tests they need.
public final class ActivityUtils {
    /**
     * The runtime permission dialog can't grant these; each one needs its own system settings
     * screen.
     */
    private static final List<String> SPECIAL_PERMISSIONS = Arrays.asList(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY);

    public static boolean isAndroid6() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAndroid8() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAndroid11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Below API 23 permissions are granted at install time, so this returns true without
        // asking the package manager.
        return !isAndroid6() || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True as soon as one listed permission is special; an empty list gives false.
     */
    public static boolean containsSpecialPermission(List<String> permissions) {
        for (String permission : permissions) {
            if (SPECIAL_PERMISSIONS.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    public static FragmentActivity findActivity(Context context) {
        // Unwraps base contexts until a FragmentActivity appears: a ContextThemeWrapper around an
        // activity is unwrapped once, while a chain that ends in a non-wrapper context yields
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
