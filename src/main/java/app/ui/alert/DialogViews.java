/*
 * The banner inflates layoutId into itself and adds a title view and a text view to its content
 * container; the setters fill those views and the container background. Once attached it posts
 * ShowAlertRunnable, and show makes it visible and schedules HideAlertRunnable after three
 * seconds.
 */
package app.ui.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

// The alert banner view that Alerter adds to the decor view; it removes itself after a few seconds.
public class DialogViews extends FrameLayout {
    private final ViewGroup container;
    private final TextView titleView;
    private final TextView textView;
    private OnHideListener onHideListener;

    public DialogViews(Context context, int layoutId, AttributeSet attrs, int defStyleAttr, int mask) {
        super(context, attrs, defStyleAttr);
        inflate(context, layoutId, this);
        // Looked up right after inflation, because the two text views are added to it next and
        // would otherwise have no parent.
        container = (ViewGroup) new ContentContainerProvider(this).invoke();
        titleView = new TextView(context);
        textView = new TextView(context);
        container.addView(titleView);
        container.addView(textView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted rather than run at once, so ShowAlertRunnable runs after onAttachedToWindow has
        // returned.
        post(new ShowAlertRunnable(this));
    }

    public void show() {
        setVisibility(VISIBLE);
        // Every call schedules its own hide after 3000 ms, so calling show twice queues two hides.
        postDelayed(new HideAlertRunnable(this), 3000);
    }

    public void setAlertBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    /**
     * The int overloads take string resource ids, while the CharSequence overloads set the text
     * directly.
     */
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public final OnHideListener getOnHideListener$alerter_release() {
        return onHideListener;
    }
}
