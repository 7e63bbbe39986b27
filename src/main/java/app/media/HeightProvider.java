/*
 * One-method source of the navigation bar height for a given context.
 */
package app.media;

import android.content.Context;

public interface HeightProvider {
    int getNavigationBarHeight(Context context);
}
