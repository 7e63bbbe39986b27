/*
 * Permission result handler for the protractor screen: when the permission is granted it opens
 * ProtractorActivity, and when it is denied for good it sends the user to a permission settings
 * page.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ralverel.app.ProtractorActivity;

import java.util.List;

import app.media.AppUtils;
import permission.ActivityUtils;
import permission.PermissionCallback;
import permission.PermissionRequest;

public class ProtractorPermissionCallback implements PermissionCallback {
    public final Context context;

    @Override
    public void onDenied(List<String> deniedPermissions, boolean isDoNotAskAgain) {
        // A denial the user can still be asked about again does nothing here.
        if (isDoNotAskAgain) {
            FragmentActivity activity = ActivityUtils.findActivity(context);
            // With an activity found from the context, the permission screen is started from it.
            if (activity != null) {
                PermissionRequest.startPermissionActivity(activity, deniedPermissions);
                return;
            }
            Intent settingsIntent = AppUtils.getPermissionSettingIntent(context, deniedPermissions);
            // NEW_TASK is needed here because the context may not be an Activity, and Android
            // requires this flag to start an activity from a non-Activity context.
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settingsIntent);
        }
    }

    @Override
    public void onGranted(List<String> permissionList, boolean granted) {
        // When granted is false, some of the requested permissions were refused, and the screen
        // does not open.
        if (granted) {
            this.context.startActivity(new Intent(this.context, ProtractorActivity.class));
        }
    }

    public ProtractorPermissionCallback(Context context) {
        this.context = context;
    }
}
