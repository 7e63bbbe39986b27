/*
 * Handles an error callback from ApiHelper by parsing the response text into a JSON map and
 * showing an input dialog built from the dialog_edit layout. The same map goes to both button
 * listeners: button1 gets a MultiClickListener with the map and the value 1, and button2 gets a
 * VerifyClickListener that checks the typed text against the map. After the dialog is shown, its
 * window is widened to nine tenths of the screen width. Any exception along the way is swallowed,
 * so a failure leaves no input dialog on screen.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import app.color2.DialogUtils;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.sync.ApiHelper;

import app.listeners.MultiClickListener;

import strings.StringDecoder;

public class InputDialog extends ApiHelper {

    /**
     * Used to build the dialog, inflate its view and read resources, and passed on to both
     * listeners.
     */
    public final Context context;

    public InputDialog(Context context) {
        this.context = context;
    }

    @Override
    public void logError(String value, Exception error) {
        try {
            // The loading dialog is dismissed first, so it goes away even when parsing below fails
            // and no input dialog appears.
            DialogUtils.loadingDialog.dismiss();
            // Gson returns null for a null value, so the map.get on the next line throws and the
            // catch block ends the method; text that is not a JSON object throws here instead.
            HashMap<String, Object> map = new Gson().fromJson(value, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            String mapValue = String.valueOf(map.get(StringDecoder.decode("")));
            mapValue.equals(StringDecoder.decode(""));
            AlertDialog dialog_input = new MaterialAlertDialogBuilder(context).create();
            dialog_input.setTitle(StringDecoder.decode(""));
            dialog_input.setMessage(StringDecoder.decode(""));
            View dialogView = View.inflate(context, R.layout.dialog_edit, null);
            dialog_input.setView(dialogView);
            MaterialButton button1 = dialogView.findViewById(R.id.button1);
            MaterialButton button2 = dialogView.findViewById(R.id.button2);
            TextInputLayout layout_sub = dialogView.findViewById(R.id.textInputLayout);
            TextInputEditText edit = dialogView.findViewById(R.id.textInputEditText);
            layout_sub.setHint(StringDecoder.decode(""));
            edit.setInputType(InputType.TYPE_CLASS_TEXT);
            // Clearing the error as soon as the user edits removes the message VerifyClickListener
            // sets after a failed check.
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    layout_sub.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            button1.setText(R.string.str01f9);
            button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.str01d7);
            button2.setBackgroundColor(context.getResources().getColor(R.color.zts));

            button1.setOnClickListener(new MultiClickListener(context, map, 1));
            // edit, layout_sub and dialog_input are passed so the listener can read the text, show
            // errors and close this dialog on success.
            button2.setOnClickListener(new VerifyClickListener(edit, layout_sub, map, dialog_input, context));
            dialog_input.show();

            // 获取当前窗口
            Window window = dialog_input.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            //根据实际屏幕宽度计算
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            // Dividing before multiplying truncates: a 1080-pixel screen gives 1080 / 10 * 9 =
            // 972, and a 1085-pixel screen also gives 108 * 9 = 972.
            params.width = params.width / 10 * 9;//宽度
            window.setAttributes(params);
        } catch (Exception ignored) {
        }
    }
}
