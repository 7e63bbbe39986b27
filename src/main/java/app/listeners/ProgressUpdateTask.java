package app.listeners;

import androidx.core.widget.ContentLoadingProgressBar;

import com.edou.toolschenzhi.R;
import com.ralverel.app.PictureHideActivity$WorkerThread;

public final class ProgressUpdateTask implements Runnable {
    public final PictureHideActivity$WorkerThread owner;
    public final float progress;

    public ProgressUpdateTask(PictureHideActivity$WorkerThread owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        PictureHideActivity$WorkerThread thread = this.owner;
        float fraction = this.progress;
        ((ContentLoadingProgressBar) thread.activity.findViewById(R.id.progress_bar)).setProgress((int) (fraction * 100.0f));
    }
}
