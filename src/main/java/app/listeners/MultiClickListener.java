/*
 * Handles a click in one of two ways chosen by a fixed integer. Kind 0 forwards the main screen, a
 * dialog and the view to a static handler on MainActivity. Any other kind builds an intent whose
 * data URI is a fixed prefix joined to one value looked up in a map, then tries to start it.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.MainActivity;

import java.util.HashMap;

import strings.StringDecoder;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object context; // 用于存储不同类型的 context
    public final Object payload; // 用于存储不同类型的 payload

    public MultiClickListener(Context context, Object payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity.onDialogButtonClick((MainActivity) context, (AlertDialog) payload, view);
                break;
            // On this path context must be a Context and payload a HashMap. If the key is absent,
            // the lookup returns null and string concatenation appends the text "null" to the URI.
            default:
                Context context = (Context) this.context;
                HashMap map = (HashMap) this.payload;
                String str = (String) map.get(StringDecoder.decode(""));
                Intent intent = new Intent();
                intent.setData(Uri.parse(StringDecoder.decode("") + str));
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    // 忽略异常
                }
                break;
        }
    }
}
