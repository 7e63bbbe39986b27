/*
 * Starts one of two background jobs from a single-choice dialog, showing a shared loading dialog
 * first. Position 0 runs BackgroundJob with code 6 and position 1 runs MediaScanTask with code 5,
 * each on a new thread.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.color2.DialogUtils;
import tasks.MediaScanTask;

public final class ChoiceThreadClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int checkedItemPosition = ((androidx.appcompat.app.AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checkedItemPosition != -1) {
            // The loading dialog opens before either branch, so DialogUtils.loadingDialog is set
            // by the time the catch blocks dismiss it.
            DialogUtils.showLoadingDialog(context);
            if (checkedItemPosition == 0) {
                try {
                    // The catch covers only creating and starting the thread; an exception thrown
                    // inside the job runs on the new thread and never reaches it.
                    new Thread(new androidx.constraintlayout.helper.widget.BackgroundJob(context, 6)).start();
                } catch (Exception e) {
                    DialogUtils.loadingDialog.dismiss();
                }
            }
            if (checkedItemPosition == 1) {
                try {
                    new Thread(new MediaScanTask(context, 5)).start();
                } catch (Exception e2) {
                    DialogUtils.loadingDialog.dismiss();
                }
            }
        }
    }

    public ChoiceThreadClickListener(Context context) {
        this.context = context;
    }
}
