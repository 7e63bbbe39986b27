/*
 * Hides a TextInputLayout's error when its text is about to change, so a validation message stays
 * visible only until the user edits again.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public class ErrorClearTextWatcher implements TextWatcher {
    public final TextInputLayout inputLayout;

    /**
     * Empty, but required by TextWatcher; only beforeTextChanged does any work.
     */
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before every change, including a deletion or a paste, so the first keystroke after
        // an error clears it.
        this.inputLayout.setErrorEnabled(false);
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public ErrorClearTextWatcher(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }
}
