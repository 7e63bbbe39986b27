/*
 * One object serving two unrelated callbacks, where the two fields mean different things per role.
 * As a RangeListener they are a MaterialButton and a ProgressBar for AvatarMakeActivity. As a
 * ResultConsumer they are a PictureNineActivity and an ArrayList for
 * PictureNineActivity.onFileReady.
 */
package app.listeners;

import app.callback.ResultConsumer;
import app.task.api.LongRange;
import app.task.api.RangeListener;

import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.PictureNineActivity;

import java.io.File;
import java.util.ArrayList;

public final class MixedCallback implements RangeListener, ResultConsumer {

    public final Object first;

    public final Object second;

    public MixedCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onRange(LongRange progressRange) {
        // Fails with ClassCastException if this instance was built for the ResultConsumer role.
        AvatarMakeActivity.callUpdateProgress((MaterialButton) first, (ProgressBar) second, progressRange);
    }

    @Override
    public void accept(Object o) {
        // The received object must be a File, or the cast throws.
        PictureNineActivity.onFileReady((PictureNineActivity) first, (ArrayList) second, (File) o);
    }
}
