/*
 * One click listener class serving three screens, chosen by a type code: it cancels a vibrator, or
 * forwards the click to a DomeActivity or Home2Fragment handler.
 */
package app.dialog;

import android.os.Vibrator;
import android.view.View;

import com.ralverel.app.dome.DomeActivity;
import com.ralverel.app.fragment.Home2Fragment;

public final class ViewClickListener implements View.OnClickListener {
    // 0: stop vibrating, 1: dome screen click, otherwise home fragment click
    public final int type;
    /**
     * Held as Object and cast on each click according to type, so a target that does not match its
     * type fails with ClassCastException only when clicked.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((Vibrator) this.target).cancel();
                break;
            case 1:
                // The activity and the clicked view both go to the static handler, so one listener
                // instance can serve many views.
                DomeActivity.handleClick((DomeActivity) this.target, view);
                break;
            default:
                Home2Fragment.onCard2Click((Home2Fragment) this.target, view);
                break;
        }
    }

    public ViewClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
