/*
 * Click listener that shows one action entry, picked by index from a decoded list split on a
 * decoded separator.
 */
package ui.listeners;

import android.view.View;

import app.dialog.PlayerHolder;

import strings.StringDecoder;

public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public ActionClickListener(int index) {
        this.index = index;
    }
    @Override
    public final void onClick(View v) {
        // The index selects from the split array; an index past its end throws
        // ArrayIndexOutOfBoundsException.
        int i = index;
        PlayerHolder.showActionEntry(v.getContext(), StringDecoder.decode("lePvncT5X4740Y/43I/9zY7O8kQrGRoLRVyM8smG1MuM1+9CIStdnePOm8/KncboX478yIzD5IDU1I3W+YzR84/O9ESO8dCI3eKP7u6I78SO7PaI+/hFkNbZl9XJkOLflf7un/3xleD5VDw6NUVRkNTClMjo").split(StringDecoder.decode("Xw=="))[i]);
    }
}
