/*
 * Wraps the alert view's show call as a Runnable so it can be posted to a handler or view.
 */
package app.ui.alert;

public final class ShowAlertRunnable implements Runnable {
    public final DialogViews alertView;

    public ShowAlertRunnable(DialogViews alertView) {
        this.alertView = alertView;
    }

    @Override
    public final void run() {
        this.alertView.show();
    }
}
