/*
 * Keeps the activity in a public final field so that code handling the callback can reach it.
 */
package listeners;

import android.app.Activity;

import com.ralverel.app.widget.KWebView;

// Page-source callback of a KWebView that holds the activity it reports to.
public final class ActivityHolder implements KWebView.HtmlCallback {
    public final Activity activity;

    public ActivityHolder(Activity activity, int kind) {
        this.activity = activity;
    }
}
