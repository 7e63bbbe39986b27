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
        WorkerThread thread = this.owner;
        float fraction = this.progress;
        ((ContentLoadingProgressBar) thread.activity.findViewById(R.id.progress_bar)).setProgress((int) (fraction * 100.0f));
    }
}
