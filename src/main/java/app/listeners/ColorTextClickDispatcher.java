/*
 * Dialog button listener that sends the click to a static handler on either ColorPictureActivity
 * or PictureTextActivity. It holds only its kind, so the two shared constants cover both uses and
 * can be reused instead of creating new instances.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.PictureTextActivity;

public final class ColorTextClickDispatcher implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public static final ColorTextClickDispatcher COLOR_ACTION = new ColorTextClickDispatcher(0);
    public static final ColorTextClickDispatcher TEXT_ACTION = new ColorTextClickDispatcher(1);

    public ColorTextClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 selects the colour handler; every other value selects the text one.
        switch (kind) {
        case 0: {
            ColorPictureActivity.onColorDialogClick(dialogInterface, i);
            break;
        }
        default: {
            PictureTextActivity.onColorDialogCancel(dialogInterface, i);
            break;
        }
        }
    }
}
