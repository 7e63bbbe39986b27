/*
 * Serves as the confirm-button listener for two kinds of input dialog; the constructor used fixes
 * type and decides how the shared fields are read. The first constructor stores an adapter, a view
 * and the input, and a click hands them all to a static WifiActivity adapter handler. The second
 * stores a text layout and a context, and a click checks the input itself. Empty text shows an
 * error on the layout; any other text closes the dialog and starts an activity for a URI built
 * around that text.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.edou.toolschenzhi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.WifiActivity;

import app.dialog.PlayerHolder;
import strings.StringDecoder;

// 输入对话框确认按钮点击监听器：输入不为空时按输入内容打开 Intent
public final class UrlInputDialogListener implements View.OnClickListener {
    public final int type;
    /**
     * The adapter for type 0 or the TextInputLayout for type 1; extra likewise holds a View for
     * type 0 or a Context for type 1.
     */
    public final Object target;
    public final AlertDialog dialog;
    public final Object extra;
    public final TextInputEditText input;
    
    public UrlInputDialogListener(WifiActivity.Recyclerview1Adapter adapter, AlertDialog dialog, View view, TextInputEditText input) {
        this.type = 0;
        this.target = adapter;
        this.dialog = dialog;
        this.extra = view;
        this.input = input;
    }
    
    public UrlInputDialogListener(TextInputEditText input, TextInputLayout layout, Context context, AlertDialog dialog) {
        this.type = 1;
        this.target = layout;
        this.extra = context;
        this.dialog = dialog;
        this.input = input;
    }
    
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                WifiActivity.Recyclerview1Adapter adapter = (WifiActivity.Recyclerview1Adapter) target;
                WifiActivity.Recyclerview1Adapter.onInputConfirmClick(adapter, dialog, (View) extra, input, view);
                break;
            default:
                TextInputEditText editText = input;
                TextInputLayout textInputLayout = (TextInputLayout) target;
                Context context = (Context) extra;
                AppCompatDialog appDialog = dialog;
                
                MediaPlayer player = PlayerHolder.player;
                
                // TextUtils.isEmpty is true only for null or zero-length text, so a single space
                // counts as input and is put into the URI.
                if (TextUtils.isEmpty(editText.getText())) {
                    textInputLayout.setError(context.getString(R.string.str021e));
                    textInputLayout.setErrorEnabled(true);
                } else {
                    // The dialog is closed before the launch, so if startActivity throws, for
                    // example when no app handles the intent, the dialog is already gone.
                    appDialog.dismiss();
                    Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + editText.getText() + StringDecoder.decode("")));
                    context.startActivity(intent);
                }
                break;
        }
    }
}
