/*
 * Click listener that passes the decoded list entry at index to PlayerHolder.showSplitEntry after
 * splitting on a decoded separator.
 */
package ui.listeners;

import android.view.View;

import app.dialog.PlayerHolder;

import strings.StringDecoder;

public final class SplitClickListener implements View.OnClickListener {
    public final int index;
    public SplitClickListener(int index) {
        this.index = index;
    }
    @Override
    public final void onClick(View v) {
        int i = index;
        PlayerHolder.showSplitEntry(v.getContext(), StringDecoder.decode("").split(StringDecoder.decode(""))[i]);
    }
}
