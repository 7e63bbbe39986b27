/*
 * On click, closes the dialog it was built with, puts the held text on the clipboard as plain
 * text, then opens a follow-up dialog given the success colour.
 */
package app.color2;

import app.url.Util;

import ui.TextUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.edou.toolschenzhi.R;

import strings.StringDecoder;

public final class ClipboardCopyListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Context context;
    public final String text;

    @Override
    public final void onClick(View view2) {
        dialog.dismiss();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), text));
        // The context is cast to Activity here, so this listener must be built with an Activity;
        // the dialog that TextUtil.openDialog returns is passed to Util.applyColor.
        Util.applyColor(context, R.color.success, TextUtil.openDialog((Activity) context, R.string.str0146, R.string.str015e));
    }

    public ClipboardCopyListener( AlertDialog alertDialog, Context context2, String text) {
        this.dialog = alertDialog;
        this.context = context2;
        this.text = text;
    }
}
