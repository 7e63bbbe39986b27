/*
 * Click handler for the confirm button of the input dialog: it rejects empty input, otherwise
 * compares the typed text with a value derived from the response map, and on a match closes the
 * dialog and opens YellowActivity.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.RC4Activity;
import com.ralverel.app.yellow.YellowActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import strings.StringDecoder;

public final class VerifyClickListener implements View.OnClickListener {
    public final TextInputEditText input;

    public final TextInputLayout layout;

    public final HashMap data;

    public final AlertDialog dialog;

    public final Context context;

    public VerifyClickListener(TextInputEditText editText, TextInputLayout layout, HashMap data, AlertDialog alertDialog,
                        Context context) {
        this.input = editText;
        this.layout = layout;
        this.data = data;
        this.dialog = alertDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // TextUtils.isEmpty is true only for null or zero-length text, so a string of spaces
        // counts as input and goes on to the comparison.
        if (TextUtils.isEmpty(input.getText())) {
            layout.setError(StringDecoder.decode(""));
            layout.setErrorEnabled(true);
        } else {
            try {
                // String.valueOf turns a missing map entry into the text "null", which is then
                // passed to decryptHex instead of stopping here.
                String encrypted = String.valueOf(data.get(StringDecoder.decode("")));
                String key = StringDecoder.decode("");
                String charsetName = StringDecoder.decode("");
                String expected = RC4Activity.RC4Cipher.decryptHex(encrypted, key, charsetName);
                // Only an exact, case-sensitive match of the whole input succeeds; anything else
                // shows an error and keeps the dialog open.
                if (String.valueOf(input.getText()).equals(expected)) {
                    dialog.dismiss();
                    context.startActivity(new Intent(context, YellowActivity.class));
                } else {
                    layout.setError(StringDecoder.decode(""));
                    layout.setErrorEnabled(true);
                }
            } catch (UnsupportedEncodingException e) {
                // When the charset is not supported, only the stack trace is printed: no error is
                // shown and the dialog stays open.
                e.printStackTrace();
            }
        }
    }
}
