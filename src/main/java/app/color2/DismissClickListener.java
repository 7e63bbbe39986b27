/*
 * Closes the held dialog on click, then hands the activity and the held list to
 * PermissionRequest.startPermissionActivity.
 */
package app.color2;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import permission.PermissionRequest;

public final class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Activity activity;
    public final List list;

    public DismissClickListener(AlertDialog alertDialog, Activity activity, List list) {
        this.dialog = alertDialog;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // The list is passed on unchanged, and no check is made here for a null or empty list.
        dialog.dismiss();
        PermissionRequest.startPermissionActivity(activity, list);
    }
}
