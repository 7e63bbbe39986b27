/*
 * Click listener that opens one entry through PlayerHolder.openEntry, chosen by index from a
 * decoded list split on a decoded separator.
 */
package ui.listeners;

import android.view.View;

import app.dialog.PlayerHolder;

import strings.StringDecoder;

public final class OpenClickListener implements View.OnClickListener {
    public final int index;
    public OpenClickListener(int index) {
        this.index = index;
    }
    @Override
    public final void onClick(View v) {
        // An index beyond the end of the split array throws ArrayIndexOutOfBoundsException.
        int i = index;
        PlayerHolder.openEntry(v.getContext(), StringDecoder.decode("lObikOnrm+XKkOnulfTpnNTgleDxneP1lvTZneXUlffMkMbMX433+4zyzY3h/o7fyI723YHB0USM1f6L9tCP58yG3MpFkfHRmu/lnfLQlcjundP9lfj1n93MXyE5nvbLm8fLnfXelPjvnNTjlNXHVI/n+I71wozhxI3U6ozf7Y31yI/x1oDG2g==").split(StringDecoder.decode("Xw=="))[i]);
    }
}
