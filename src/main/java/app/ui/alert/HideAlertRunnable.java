/*
 * Detaches an alert view from its parent and then notifies its hide listener, logging instead of
 * throwing on failure.
 */
package app.ui.alert;

import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import strings.StringDecoder;

public final class HideAlertRunnable implements Runnable {
    public final DialogViews target;

    public HideAlertRunnable(DialogViews target) {
        this.target = target;
    }

    @Override
    public void run() {
        OnHideListener mOnHideListener;
        try {
            if (target.getParent() != null) {
                try {
                    ViewParent parent = target.getParent();
                    ((ViewGroup) parent).removeView(target);
                    // The listener fires only after removal succeeds; a view with no parent is
                    // left alone and gets no callback.
                    if ((mOnHideListener = target.getOnHideListener$alerter_release()) != null) {
                        mOnHideListener.onHide();
                    }
                } catch (Exception unused) {
                    // A parent that is not a ViewGroup fails the cast above and lands in this
                    // handler.
                    Log.e(HideAlertRunnable.class.getSimpleName(), StringDecoder.decode(""));
                }
            }
        } catch (Exception e) {
            Log.e(HideAlertRunnable.class.getSimpleName(), Log.getStackTraceString(e));
        }
    }
}
