/*
 * Attaches the alerter's alert view to the given view group when run; Alerter.show posts it to the
 * main thread.
 */
package app.ui.alert;

import android.view.ViewGroup;

public final class AddViewRunnable implements Runnable {
    public final ViewGroup group;
    public final Alerter alerter;

    public AddViewRunnable(ViewGroup group, Alerter alerter) {
        this.group = group;
        this.alerter = alerter;
    }

    @Override
    public final void run() {
        this.group.addView(this.alerter.alertView);
    }
}
