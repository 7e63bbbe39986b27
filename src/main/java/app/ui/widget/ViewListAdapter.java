/*
 * Holds a list of items and leaves building the view for each position to subclasses.
 */
package app.ui.widget;

import android.view.View;

import java.util.List;

public abstract class ViewListAdapter<T> {
    public final List<T> items;

    public ViewListAdapter(List<T> items) {
        this.items = items;
    }

    public abstract View getView(int position);
}
