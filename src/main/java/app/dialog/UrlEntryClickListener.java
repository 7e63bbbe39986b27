/*
 * Checks a text field, and when it has input closes the dialog and starts an activity for a URI
 * built from a decoded prefix plus the typed text, using a decoded action.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.edou.toolschenzhi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import strings.StringDecoder;

public final class UrlEntryClickListener implements View.OnClickListener {
    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // TextUtils.isEmpty treats a null and a zero-length Editable the same, so either one shows
        // the error.
        if (TextUtils.isEmpty(this.editText.getText())) {
            this.inputLayout.setError(this.context.getString(R.string.str021e));
            // setError shows the message, and setErrorEnabled(true) keeps the error area shown
            // until something disables it.
            this.inputLayout.setErrorEnabled(true);
        } else {
            this.dialog.dismiss();
            // The typed text is appended as it is, with no trimming or encoding, before Uri.parse.
            this.context.startActivity(new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + ((Object) this.editText.getText()))));
        }
    }

    public UrlEntryClickListener(TextInputEditText textInputEditText, TextInputLayout textInputLayout, Context context, androidx.appcompat.app.AlertDialog alertDialog) {
        this.editText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.context = context;
        this.dialog = alertDialog;
    }
}
