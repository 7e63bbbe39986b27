package app.color2;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import app.listeners.DialogButtonListener;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Activity activity;
    public final List list;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        Activity activity2 = this.activity;
        List list2 = this.list;
        Button button = alertDialog.getButton(-1);
        Button button2 = alertDialog.getButton(-2);
        button.setOnClickListener(new DismissClickListener(alertDialog, activity2, list2));
        button2.setOnClickListener(new DialogButtonListener(alertDialog, 2));
    }

    public DialogShowListener2(AlertDialog alertDialog, Activity activity2, List list2) {
        this.dialog = alertDialog;
        this.activity = activity2;
        this.list = list2;
    }
}
