/*
 * Click listener that shows one entry from one of two decoded, separator-split lists: mode picks
 * the list and the PlayerHolder method, and index picks the entry.
 */
package ui.listeners;

import android.view.View;

import app.dialog.PlayerHolder;

import strings.StringDecoder;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final int index;
    /**
     * Arguments arrive as index then mode, the reverse of the field order.
     */
    public SwitchClickListener(int index, int mode) {
        this.mode = mode;
        this.index = index;
    }
    @Override
    public final void onClick(View v) {
        // Mode 0 uses showSwitchEntry with its own list, and any other mode uses
        // showAlternateSwitchEntry; the lists are separate, so one index can be valid in one and
        // out of range, and throw, in the other.
        switch (mode){
            default:{
                int i = index;
                PlayerHolder.showAlternateSwitchEntry(v.getContext(), StringDecoder.decode("IjmNwN2I5N6NxPOG3PVFnvnylNzLkfP+m//mKThCm+D9n+L5lf/MkMfeX4Hz94/yyY/F6YHB7kSP7MaKyPCM1vSL+9iBzM+H7NuP7eFCmu/4ndjwlebLntzllvHBVID0/I71wo3W847//0WH6eeP5NOI5tiO7PaI+/hFnej0lu7ancf0XIDU1I716w==").split(StringDecoder.decode("Xw=="))[i]);
                break;
            }
            case 0:{
                int i = index;
                PlayerHolder.showSwitchEntry(v.getContext(), StringDecoder.decode("l9Lln9LalMjonuDFlefmVIzU54/90I7A0o/5/kEvAwOP9/mL/P5AVDkHHQ+Mz8yL9t9Fn/bDlNX4nfTulPz2nuH+X43254z+/o3H8Yzr247K+I/b+EQ4KYzj5oHIwYzLzo3m847A0o/5/kWL+9OMws+Lw9JFnuXpluX+kfvmX47ZzIzXwIzS0kWH9OeB3/uL6sBFn9T/msnckOfZldL5VI7A847x6476yI70x0UiNiyP8eKI79KM1f6Lyv1Fnv7Ymv/dndjhltH8VIzg9Y3myo3W+Y/z/I3V+Y3N0UWI3OeP78xYQ4/O6o/52o7j3UWI8uOO8NiG3PWP5MZDlfrAnc/X").split(StringDecoder.decode("Xw=="))[i]);
                break;
            }
        }
    }
}
