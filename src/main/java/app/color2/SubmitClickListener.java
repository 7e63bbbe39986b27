/*
 * Handles the submit button of a save dialog. An empty name shows an error on the input layout and
 * stops there. Otherwise it switches the button text, shows the progress bar, makes sure the
 * target folder under external storage exists, and starts a RequestTask built from source, that
 * folder path and the entered name. Progress and pause events go to shared handler instances, and
 * DownloadProgressListener drives the button and progress bar. Completion is handled by
 * MediaScanCallback, which dismisses the dialog and scans the saved file.
 */
package app.color2;

import callbacks.PauseHandler;
import callbacks.ProgressHandler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import app.task.RequestConfig;
import app.task.RequestTask;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SubmitClickListener implements View.OnClickListener {

    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final Context context;
    public final MaterialButton button;
    public final ProgressBar progressBar;
    public final String folderName;
    public final String source;
    public final AlertDialog dialog;

    public SubmitClickListener(TextInputEditText textInputEditText, TextInputLayout textInputLayout, Context context, MaterialButton materialButton, ProgressBar progressBar, String str, String str2, AlertDialog alertDialog) {
        this.input = textInputEditText;
        this.inputLayout = textInputLayout;
        this.context = context;
        this.button = materialButton;
        this.progressBar = progressBar;
        this.folderName = str;
        this.source = str2;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // TextUtils.isEmpty treats null and zero-length text alike, so either case shows the
        // error. A name made only of spaces still passes.
        if (TextUtils.isEmpty(input.getText())) {
            inputLayout.setError(context.getString(R.string.str022b));
            inputLayout.setErrorEnabled(true);
            return;
        }
        button.setText(R.string.str0219);
        progressBar.setVisibility(View.VISIBLE);
        // The folder path is built the same way as in MediaScanCallback, so the task writes to the
        // same directory the scanner later indexes.
        if (!FileUtils.fileExists(FileUtils.getExternalStoragePath().concat(folderName))) {
            FileUtils.ensureDir(FileUtils.getExternalStoragePath().concat(folderName));
        }
        // The task reads the name as it is at click time, while MediaScanCallback reads the input
        // field again when the scan starts.
        RequestTask requestTask = new RequestTask(new RequestConfig(source, FileUtils.getExternalStoragePath().concat(folderName), String.valueOf(input.getText())));
        requestTask.progressHandler = ProgressHandler.INSTANCE;
        requestTask.pauseListener = PauseHandler.INSTANCE;
        requestTask.downloadReceiver = new DownloadProgressListener(button, progressBar);
        requestTask.submit(new MediaScanCallback(progressBar, dialog, context, folderName, input));
    }
}
