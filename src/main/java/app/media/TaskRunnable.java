/*
 * Runs one deferred action chosen by type on a target cast to match: it releases a DRM session
 * reference for type 0, finishes a sample stream wrapper's track setup for type 2, applies a
 * PictureClarityActivity result for type 3, and executes an ActivityTask for any type outside 0 to
 * 3.
 */
package app.media;

import com.google.android.exoplayer2.drm.DrmSessionManager;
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
                final DrmSessionManager.DrmSessionReference reference = (DrmSessionManager.DrmSessionReference) this.target;
                reference.release();
                break;
            }
            case 1: {
                final DashMediaSource source = (DashMediaSource) this.target;
                final String tag = DashMediaSource.DEFAULT_MEDIA_ID;
                break;
            }
            case 2: {
                final SampleStreamWrapper wrapper = (SampleStreamWrapper) this.target;
                // tracksEnded is set before maybeFinishPrepare runs, so that call already sees the
                // new flag value.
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
