/*
 * Callback interface with a single onShow notification for alert views.
 */
package app.ui.alert;

public interface OnShowListener {
    void onShow();
}
