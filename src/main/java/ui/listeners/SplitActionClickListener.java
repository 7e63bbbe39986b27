/*
 * Click listener that passes one decoded, separator-split entry to
 * PlayerHolder.showSplitActionEntry.
 */
package ui.listeners;

import android.view.View;

import app.dialog.PlayerHolder;

import strings.StringDecoder;

public final class SplitActionClickListener implements View.OnClickListener {
    public final int index;

    public SplitActionClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // The index stored at construction picks the entry; the string is decoded and split again
        // on every click, and an out-of-range index throws.
        int i = index;
        PlayerHolder.showSplitActionEntry(v.getContext(), StringDecoder.decode("lPzcke7hl9TDkMrrXyw5MY3R3Y79wUWH2PCOws6H9OWM6MZCmvL5kP7hlOLfnunvlcjmV4zBz4Dh0o/O/EQ+MS8nlsfvn8nvlffMn/XlX47l14zk243w0EWI/PiM9/+I+uOP5NOL0OmOwtFCltnmndD7lvXmn+vXlcvpntzlX4723Y7y+IDHxozK9IzW2Y/v3ESP2eWH7sqB3++H0fmM2+iJydBFn9rVlNP2ncT5l9X6nc3JltjmkNntm+LrVI7dyI/S5477/4H02oHe8IDj+ozZ1o3szw==").split(StringDecoder.decode("Xw=="))[i]);
    }
}
