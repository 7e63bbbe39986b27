/*
 * Builds a list of permissions and asks only for those not yet granted, through a headless
 * RequestFragment. If anything is missing, request needs a FragmentActivity context. The fragment
 * calls requestPermissions in onCreate, gets the system result, removes itself and splits the
 * answer between onGranted and onDenied.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.media.AppUtils;

// Asks for runtime permissions and reports the outcome to a PermissionCallback.
public final class PermissionRequest {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionRequest addPermission(String permission) {
        return permission(permission);
    }

    /**
     * When every permission is already granted, the callback fires at once with the full list and
     * true, and no fragment is added. Otherwise context is cast to FragmentActivity, so any other
     * Context type throws ClassCastException.
     */
    public void request(PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(new RequestFragment(denied, callback), null).commitAllowingStateLoss();
    }

    // Opens the settings screen where the user can grant the permissions by hand.
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(AppUtils.getPermissionSettingIntent(activity, permissions));
    }

    public static final class RequestFragment extends Fragment {
        private final List<String> permissions;
        private final PermissionCallback callback;

        /**
         * Fragments need a no-argument constructor so the system can recreate them. Such a copy
         * has no list or callback, and it removes itself in onCreate without reporting.
         */
        public RequestFragment() {
            this(null, null);
        }

        public RequestFragment(List<String> permissions, PermissionCallback callback) {
            this.permissions = permissions;
            this.callback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callback == null) {
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Only the permissions found missing are asked for, under request code 1025, which the
            // result handler does not check.
            requestPermissions(permissions.toArray(new String[0]), 1025);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    // One denied permission with no rationale left to show sets doNotAskAgain for
                    // the whole batch.
                    doNotAskAgain |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            // The fragment is removed before the callbacks run. If names is empty, as on an
            // interrupted request, neither callback fires.
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Both callbacks can run, onGranted first. The lists hold only the subset that was
            // asked: asking for A and B with A already granted prompts for B alone, and granting
            // it gives onGranted([B], true).
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, doNotAskAgain);
            }
        }
    }
}
