/*
 * Downloads a RequestTask's URL with HttpFetcher into fileName inside the folder name. createdTime
 * counts the bytes written and completedTime holds the total. Progress is posted to the main
 * executor after every chunk, and success sets FINISHED and posts a FinishTask there. Non-2xx
 * codes and IO errors go to task.fail.
 */
package app.task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import app.executor.ExecutorModule;
import app.executor.ExecutorProvider;
import app.task.api.LongRange;
import app.task.api.Priority;
import app.task.api.ProgressCallback;
import app.task.api.RangeListener;
import app.task.api.TaskStatus;
import net.HttpFetcher;

// Runs one download: fetches the task's URL into its folder and file, reporting progress, finish or failure.
public class TaskWorker implements Runnable {
    public final Priority priority;
    public final int sequence;
    public final RequestTask task;

    public TaskWorker(RequestTask task) {
        this.task = task;
        this.priority = task.priority;
        this.sequence = task.sequence;
    }

    @Override
    public void run() {
        Executor mainExecutor = ((ExecutorModule) ExecutorProvider.getInstance().executors).mainExecutor;
        task.flush();
        HttpFetcher fetcher = new HttpFetcher();
        try {
            fetcher.open(task);
            int code = fetcher.getResponseCode2();
            // Any status outside 200 to 299, such as 304 or 404, fails the task before the file is
            // opened.
            if (code < 200 || code >= 300) {
                task.fail(new ProgressCallback());
                return;
            }
            // Only 206 Partial Content resumes; any other 2xx reply resets both counters, so
            // progress restarts from zero and the file is overwritten below.
            if (code != 206) {
                task.createdTime = 0;
                task.completedTime = 0;
            }
            // A resumed task keeps its earlier total; a restarted one takes the total from the
            // fetcher's content length.
            if (task.completedTime == 0) {
                task.completedTime = fetcher.getContentLength();
            }
            try (InputStream in = fetcher.connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(task.name, task.fileName), code == 206)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    task.createdTime += n;
                    // A new LongRange is captured for each chunk, so every posted update carries
                    // that chunk's numbers rather than the live counters; for example, resuming at
                    // 1000 of 5000, a 4000-byte read posts 5000 of 5000.
                    LongRange range = new LongRange(task.createdTime, task.completedTime);
                    mainExecutor.execute(() -> {
                        // The listener is read when the update runs on the main executor, so a
                        // listener cleared in the meantime is skipped.
                        RangeListener listener = task.downloadReceiver;
                        if (listener != null) {
                            listener.onRange(range);
                        }
                    });
                }
            }
            // Set on this thread before FinishTask is posted, so FinishTask already sees FINISHED.
            task.status = TaskStatus.FINISHED;
            mainExecutor.execute(new FinishTask(task));
        } catch (IOException e) {
            task.fail(new ProgressCallback());
        }
    }
}
