/*
 * Detaches an alert view from its parent; Alerter.create runs it as the end action of a fade-out.
 */
package app.ui.alert;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class RemoveLayoutRunnable implements Runnable {
    public final DialogViews alertView;

    public RemoveLayoutRunnable(DialogViews alertView) {
        this.alertView = alertView;
    }

    @Override
    public final void run() {
        ViewParent parent;
        if (this.alertView != null && (parent = this.alertView.getParent()) != null) {
            // A null view, no parent, or a parent that is not a ViewGroup all leave the view
            // untouched without throwing.
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                viewGroup.removeView(this.alertView);
            }
        }
    }
}
