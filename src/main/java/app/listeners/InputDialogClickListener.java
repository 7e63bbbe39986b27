/*
 * Confirm-button listener for dialogs with a text input. Kind 0, set by the QqVoiceActivity
 * constructor, forwards to that activity's handler; kind 1, set by the Context constructor, checks
 * the field itself and, when root is available, runs a shell command built from a decoded prefix
 * plus the typed text, otherwise showing an error alert.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.edou.toolschenzhi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.QqVoiceActivity;

import app.color2.ShellExecutor;
import app.dialog.PlayerHolder;
import strings.StringDecoder;
import app.ui.alert.Alerter;

public final class InputDialogClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final TextInputEditText input;
    public final TextInputLayout layout;
    public final Object target;
    public final AlertDialog dialog;

    /**
     * Sets kind 0, so clicks go to QqVoiceActivity.onConfirmClick with the input, layout and
     * dialog.
     */
    public InputDialogClickListener(QqVoiceActivity qqVoiceActivity, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AlertDialog alertDialog) {
        this.kind = 0;
        this.target = qqVoiceActivity;
        this.input = textInputEditText;
        this.layout = textInputLayout;
        this.dialog = alertDialog;
    }

    /**
     * Sets kind 1, so clicks are handled inline; the context must be an Activity, because the
     * no-root branch casts it for Alerter.
     */
    public InputDialogClickListener(TextInputEditText textInputEditText, TextInputLayout textInputLayout, Context context, AlertDialog alertDialog) {
        this.kind = 1;
        this.input = textInputEditText;
        this.layout = textInputLayout;
        this.target = context;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0: {
            QqVoiceActivity.onConfirmClick((QqVoiceActivity) target, input, layout, dialog, view);
            break;
        }
        default: {
            Context context = (Context) this.target;
            MediaPlayer player = PlayerHolder.player;
            // Empty input shows an error on the layout and leaves the dialog open for another try;
            // text made only of spaces is not empty under TextUtils.isEmpty and passes.
            if (TextUtils.isEmpty(input.getText().toString())) {
                layout.setError(context.getString(R.string.str021b));
                layout.setErrorEnabled(true);
            } else {
                // The dialog is dismissed before the root check, so it closes whether or not the
                // command can run.
                dialog.dismiss();
                if (ShellExecutor.isRootAvailable()) {
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                    // The command is the decoded prefix followed directly by the field's text,
                    // with no separator added here.
                    sb.append(input.getText());
                    ShellExecutor.runCommand(sb.toString(), true);
                } else {
                    Alerter alerter = Alerter.create((Activity) context);
                    alerter.setTitle(R.string.str019d);
                    alerter.setText(R.string.str01ba);
                    alerter.setBackgroundColor(context.getResources().getColor(R.color.error));
                    alerter.show();
                }
            }
            break;
        }
        }
    }
}
