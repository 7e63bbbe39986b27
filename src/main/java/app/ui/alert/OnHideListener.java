/*
 * Callback run after an alert view has been removed from its parent.
 */
package app.ui.alert;

public interface OnHideListener {
    void onHide();
}
