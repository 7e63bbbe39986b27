/*
 * Builds an alert view for an activity and attaches it on top of the activity's window decor view.
 * create first fades out and detaches any alert views already shown in that decor view. It then
 * inflates a fresh alert view and remembers the decor view in a static weak reference. The setters
 * configure the view and return this for chaining, and show posts the attach to the main thread.
 */
package app.ui.alert;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import com.edou.toolschenzhi.R;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Alerter {
    /**
     * Shared by all instances, so show attaches to the decor view of the most recent create call;
     * the weak reference lets that window be collected.
     */
    public static WeakReference<ViewGroup> decorViewRef;
    /**
     * Stays null when the activity has no window; the setters then do nothing and show returns
     * null.
     */
    public DialogViews alertView;

    public Alerter(DefaultConstructorMarker marker) {
    }

    public static final Alerter create(Activity activity) {
        Alerter alerter = new Alerter(null);
        Window window = activity.getWindow();
        View decorView;
        ViewGroup viewGroup;
        if (window != null) {
            decorView = window.getDecorView();
        } else {
            decorView = null;
        }
        if (!(decorView instanceof ViewGroup)) {
            decorView = null;
        }
        viewGroup = (ViewGroup) decorView;
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            if (childCount >= 0) {
                int i = 0;
                // The loop runs i up to childCount inclusive; getChildAt returns null for that
                // last out-of-range index, so that pass does nothing.
                while (true) {
                    DialogViews childAt = (DialogViews) (viewGroup.getChildAt(i) instanceof app.ui.alert.DialogViews ? viewGroup.getChildAt(i) : null);
                    if (childAt != null && childAt.getWindowToken() != null) {
                        // Only alerts still attached to a window are faded to transparent, and
                        // RemoveLayoutRunnable detaches each one once its fade ends.
                        ViewCompat.animate((View) childAt).alpha(0.0f).withEndAction(new app.ui.alert.RemoveLayoutRunnable(childAt));
                    }
                    if (i == childCount) {
                        break;
                    }
                    i++;
                }
            }
        }
        Window window2 = activity.getWindow();
        if (window2 != null) {
            View decorView2 = window2.getDecorView();
            decorViewRef = new WeakReference<>((ViewGroup) decorView2);
            View decorView3 = window2.getDecorView();
            Context context = decorView3.getContext();
            alerter.alertView = new DialogViews(context, R.layout.alerter_alert_default_layout, null, 0, 12);
        }
        return alerter;
    }

    public final Alerter setBackgroundColor(@ColorInt int i) {
        if (alertView != null) {
            alertView.setAlertBackgroundColor(i);
        }
        return this;
    }

    public final Alerter setText(@StringRes int i) {
        if (alertView != null) {
            alertView.setText(i);
        }
        return this;
    }

    public final Alerter setText(CharSequence charSequence) {
        if (alertView != null) {
            alertView.setText(charSequence);
        }
        return this;
    }

    public final Alerter setTitle(CharSequence charSequence) {
        if (alertView != null) {
            alertView.setTitle(charSequence);
        }
        return this;
    }

    public final Alerter setTitle(@StringRes int i) {
        if (alertView != null) {
            alertView.setTitle(i);
        }
        return this;
    }

    public final DialogViews show() {
        Handler handler;
        if (decorViewRef != null) {
            WeakReference<ViewGroup> weakReference = decorViewRef;
            ViewGroup group = weakReference != null ? weakReference.get() : null;
            if (group != null) {
                // Posting to the main looper lets show be called from any thread; the view is
                // added when the posted message runs, which may be after show returns.
                handler = new Handler(Looper.getMainLooper());
                handler.post(new app.ui.alert.AddViewRunnable(group, this));
            }
        }
        return alertView;
    }
}
