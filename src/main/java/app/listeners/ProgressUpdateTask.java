/*
 * Sets the progress bar in the worker thread's activity from a fraction, scaling it by 100 and
 * truncating toward zero. For example, 0.456 becomes 45 and 1.0 becomes 100.
 */
package app.listeners;

import androidx.core.widget.ContentLoadingProgressBar;

import com.edou.toolschenzhi.R;
import com.ralverel.app.PictureHideActivity.WorkerThread;

public final class ProgressUpdateTask implements Runnable {
    public final WorkerThread owner;
    public final float progress;

    public ProgressUpdateTask(WorkerThread owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ((ContentLoadingProgressBar) owner.activity.findViewById(R.id.progress_bar)).setProgress((int) (progress * 100.0f));
    }
}
