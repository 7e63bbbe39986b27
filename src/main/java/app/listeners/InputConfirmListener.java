/*
 * Handles the confirm button of a text-input dialog. Mode 0, from the LuckyWheelActivity
 * constructor, passes everything to LuckyWheelActivity.onConfirmClick. Mode 1, from the Context
 * constructor, checks the input: empty text sets an error on the layout and leaves the dialog
 * open. Otherwise it closes the dialog, builds a source string around the entered text, shows the
 * loading dialog and starts async preparation of the shared PlayerHolder.player.
 */
package app.listeners;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.color2.DialogUtils;
import app.dialog.PlayerCompletionListener;
import app.dialog.PlayerHolder;
import app.dialog.PlayerPreparedListener;
import strings.StringDecoder;
import com.edou.toolschenzhi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.LuckyWheelActivity;

public final class InputConfirmListener implements View.OnClickListener {

    public final TextInputEditText text;
    public final TextInputLayout layout;
    /**
     * A LuckyWheelActivity in mode 0 and a Context in mode 1, cast to match in onClick.
     */
    public final Object host;
    public final AlertDialog dialog;
    // Selects which handler this shared listener serves.
    public final int mode;

    public InputConfirmListener(com.ralverel.app.LuckyWheelActivity luckyWheelActivity, com.google.android.material.textfield.TextInputEditText textInputEditText, com.google.android.material.textfield.TextInputLayout textInputLayout, androidx.appcompat.app.AlertDialog dialog) {
        mode = 0;
        this.host = luckyWheelActivity;
        this.text = textInputEditText;
        this.layout = textInputLayout;
        this.dialog = dialog;
    }

    public InputConfirmListener(TextInputEditText ageEdittext, TextInputLayout ageLayout, Context context, AlertDialog aboutDialog) {
        mode = 1;
        this.text = ageEdittext;
        this.layout = ageLayout;
        this.host = context;
        this.dialog = aboutDialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                LuckyWheelActivity.onConfirmClick((LuckyWheelActivity) host, text, layout, dialog, v);
                break;
            default:
                Context context = (Context) this.host;
                MediaPlayer player = PlayerHolder.player;
                // TextUtils.isEmpty treats null and zero-length text alike, so both show the
                // error. Text of only spaces counts as non-empty and goes on to playback.
                if (TextUtils.isEmpty(text.getText())) {
                    layout.setError(context.getString(R.string.str0238));
                    layout.setErrorEnabled(true);
                } else {
                    dialog.dismiss();
                    String str;
                    // The entered text is inserted unchanged between two decoded pieces.
                    str = StringDecoder.decode("") + text.getText() + StringDecoder.decode("");
                    DialogUtils.showLoadingDialog(context);
                    try {
                        // reset returns the shared player to its idle state, so a new data source
                        // can be set whatever state an earlier use left it in.
                        PlayerHolder.player.reset();
                        PlayerHolder.player.setDataSource(str);
                        // prepareAsync returns at once, and preparation finishes later on the
                        // player's side.
                        PlayerHolder.player.prepareAsync();
                        PlayerHolder.player.setOnPreparedListener(PlayerPreparedListener.INSTANCE);
                        PlayerHolder.player.setOnCompletionListener(PlayerCompletionListener.INSTANCE);
                    } catch (Exception exception) {
                        // A failure in reset, setDataSource or prepareAsync lands here and only
                        // closes the loading dialog; nothing else tells the user.
                        DialogUtils.loadingDialog.dismiss();
                    }
                }
                break;
        }
    }
}
