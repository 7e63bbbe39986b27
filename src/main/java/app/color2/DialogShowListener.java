package app.color2;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogClickListener2;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final Context context;
    public final String text;

    public DialogShowListener(AlertDialog alertDialog, Context context, String str) {
        this.dialog = alertDialog;
        this.context = context;
        this.text = str;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        String str = this.text;
        Button button = alertDialog.getButton(-1);
        Button button2 = alertDialog.getButton(-2);
        button.setOnClickListener(new ClipboardCopyListener(alertDialog, context, str));
        button2.setOnClickListener(new DialogClickListener2(alertDialog, 3));
    }
}
