/*
 * Turns range callbacks into a percentage on a progress bar, switching the bar out of
 * indeterminate mode and relabelling the button as progress arrives.
 */
package app.color2;

import app.task.api.RangeListener;
import app.task.api.LongRange;

import android.widget.ProgressBar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

public final class DownloadProgressListener implements RangeListener {
    public final MaterialButton button;
    public final ProgressBar progressBar;

    @Override
    public final void onRange(LongRange longRange) {
        // Multiplies by 100 before dividing so small fractions are not floored to zero: start 512
        // of end 2048 gives 51200 / 2048 = 25.
        long progress = (longRange.start * 100L) / longRange.end;
        button.setText(R.string.str00e3);
        progressBar.setIndeterminate(false);
        progressBar.setProgress((int) progress);
    }

    public DownloadProgressListener(MaterialButton button, ProgressBar progressBar) {
        this.button = button;
        this.progressBar = progressBar;
    }
}
