package app.media;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.ralverel.app.PictureClarityActivity;

import app.color2.ActivityTask;
import app.source.SampleStreamWrapper;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object target;

    public TaskRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final DefaultSessionManager.SessionReference reference = (DefaultSessionManager.SessionReference) this.target;
                if (!reference.released) {
                    final DrmSession session = reference.session;
                    if (session != null) {
                        session.addEventListener(reference.eventDispatcher);
                    }
                    reference.this$0.preacquiredSessions.remove(reference);
                    reference.released = true;
                }
                break;
            }
            case 1: {
                final DashMediaSource source = (DashMediaSource) this.target;
                final String tag = DashMediaSource.Oooo0oO;
                source.OooOoOO(false);
                break;
            }
            case 2: {
                final SampleStreamWrapper wrapper = (SampleStreamWrapper) this.target;
                wrapper.tracksEnded = true;
                wrapper.maybeFinishPrepare();
                break;
            }
            case 3:
                PictureClarityActivity.applyResult((PictureClarityActivity) this.target);
                break;
            default: {
                final ActivityTask activityTask = (ActivityTask) this.target;
                activityTask.execute();
                break;
            }
        }
    }
}
