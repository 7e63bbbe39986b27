/*
 * Serves as the confirm-button listener for two kinds of input dialog; the constructor used fixes
 * type and decides how the shared fields are read. Type 0 passes the adapter, dialog, view and
 * input to a static WifiActivity adapter handler. Type 1 accepts only text that parses to a
 * nonzero int. A valid entry closes the dialog, then either passes a command ending in that text
 * to ShellExecutor.runCommand, when ShellExecutor.isRootAvailable is true, or shows an error
 * banner. An invalid entry sets an error on the layout and leaves the dialog open.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.edou.toolschenzhi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.WifiActivity;

import app.ui.alert.Alerter;
import app.dialog.PlayerHolder;
import app.color2.ShellExecutor;
import strings.StringDecoder;

// 输入对话框确认按钮点击监听器：数值输入后以 root 权限执行命令
public final class WifiInputDialogListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final AlertDialog dialog;
    public final Object extra;
    public final TextInputEditText input;
    
    public WifiInputDialogListener(WifiActivity.Recyclerview1Adapter adapter, AlertDialog dialog, View view, TextInputEditText input) {
        this.type = 0;
        this.target = adapter;
        this.dialog = dialog;
        this.extra = view;
        this.input = input;
    }
    
    public WifiInputDialogListener(TextInputEditText input, TextInputLayout layout, Context context, AlertDialog dialog) {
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
                WifiActivity.Recyclerview1Adapter.onEditConfirmClick(adapter, dialog, (View) extra, input, view);
                break;
            default:
                TextInputEditText editText = input;
                TextInputLayout textInputLayout = (TextInputLayout) target;
                Context context = (Context) extra;
                AppCompatDialog appDialog = dialog;
                
                MediaPlayer player = PlayerHolder.player;
                
                // Set by the two rejecting branches and shown by the shared setError lines after
                // the if chain; the accepting branch returns before reaching them.
                int messageResId;
                int value;
                try {
                    value = Integer.parseInt((String.valueOf(editText.getText())));
                } catch (NumberFormatException e) {
                    // a number that no int holds is refused as 0 is
                    value = 0;
                }
                // Emptiness is checked before the value because empty text also fails parseInt and
                // leaves value at 0. For example, "" shows str0232, while "0", "00", "abc" or "
                // 12" show str01d0.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    messageResId = R.string.str0232;
                } else if (value == 0) {
                    messageResId = R.string.str01d0;
                } else {
                    appDialog.dismiss();
                    if (ShellExecutor.isRootAvailable()) {
                        // The command gets the raw text, not the parsed value, so "+12" passes the
                        // check as 12 but is appended as "+12".
                        ShellExecutor.runCommand(StringDecoder.decode("") + editText.getText(), true);
                    } else {
                        // The context must be an Activity for this cast to work. The dialog is
                        // already dismissed at this point, so the banner is the only feedback the
                        // user sees.
                        Alerter alert = Alerter.create((Activity) context);
                        alert.setTitle(R.string.str019d);
                        alert.setText(R.string.str01ba);
                        alert.setBackgroundColor(context.getResources().getColor(R.color.error));
                        alert.show();
                    }
                    return;
                }
                textInputLayout.setError(context.getString(messageResId));
                textInputLayout.setErrorEnabled(true);
                break;
        }
    }
}
