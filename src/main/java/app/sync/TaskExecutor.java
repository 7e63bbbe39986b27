/*
 * Runs every submitted UploadTask on one background thread, in submission order, so uploads never
 * run in parallel.
 */
package app.sync;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(UploadTask task) {
        executor.execute(task);
    }
}
