/*
 * Builds and shows a text-entry dialog when a dialog button is clicked. The inflated layout gives
 * two buttons and an input field: the first button is wired to DialogClickListener with code 3,
 * and the second hands the field, its layout, the context and the dialog to
 * InputDialogClickListener. ErrorClearTextWatcher clears the field's error as soon as the user
 * edits, and the dialog width is set only after show().
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.DialogClickListener;
import app.listeners.InputDialogClickListener;

public final class EditDialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // create() returns the dialog without showing it, so title, message and view can still be
        // set.
        androidx.appcompat.app.AlertDialog editDialog = new MaterialAlertDialogBuilder(context).create();
        editDialog.setTitle(R.string.str01f5);
        editDialog.setMessage(context.getString(R.string.str0004));
        View viewInflate = View.inflate(context, R.layout.dialog_edit, null);
        editDialog.setView(viewInflate);
        MaterialButton materialButton = (MaterialButton) viewInflate.findViewById(R.id.button1);
        MaterialButton materialButton2 = (MaterialButton) viewInflate.findViewById(R.id.button2);
        TextInputLayout textInputLayout = (TextInputLayout) viewInflate.findViewById(R.id.textInputLayout);
        TextInputEditText textInputEditText = (TextInputEditText) viewInflate.findViewById(R.id.textInputEditText);
        // Any later edit hides an error that an earlier check put on the layout.
        textInputEditText.addTextChangedListener(new ErrorClearTextWatcher(textInputLayout));
        materialButton.setText(R.string.str0123);
        materialButton.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
        materialButton2.setText(R.string.str00fc);
        materialButton2.setBackgroundColor(context.getResources().getColor(R.color.zts));
        // The same dialog goes to both button listeners so either of them can close it.
        materialButton.setOnClickListener(new DialogClickListener(editDialog, 3));
        materialButton2.setOnClickListener(new InputDialogClickListener(textInputEditText, textInputLayout, context, editDialog));
        // The window's layout attributes are changed after show(), once the window exists.
        editDialog.show();
        // dialog takes nine tenths of the screen width
        android.view.WindowManager.LayoutParams attributes = editDialog.getWindow().getAttributes();
        // Integer division runs first: a 1080-pixel screen gives 108 * 9 = 972, and 1085 pixels
        // also gives 972 because the remainder is dropped.
        attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
        editDialog.getWindow().setAttributes(attributes);
    }

    public EditDialogClickListener(Context context) {
        this.context = context;
    }
}
