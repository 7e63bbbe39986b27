/*
 * Routes a view click to one of two static handlers by kind, passing along two objects captured at
 * construction whose types depend on the kind: an activity and its dialog for kind 0, a card and a
 * button otherwise.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.app.MainActivity;
import com.ralverel.app.QqVoiceActivity;

public final class CardClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object dialog;

    public CardClickListener(Object target, Object dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 goes to the QqVoiceActivity card handler; the casts throw if
        // target and dialog do not match the chosen branch.
        switch (kind) {
        case 0: {
            MainActivity.onDialogViewClick((MainActivity) target, (AlertDialog) dialog, view);
            break;
        }
        default: {
            QqVoiceActivity.onCardClick((MaterialCardView) target, (MaterialButton) dialog, view);
            break;
        }
        }
    }
}
