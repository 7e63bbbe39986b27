/*
 * Holds one ProgressCallback, created at class load, shared through a static field.
 */
package task;

import app.task.api.ProgressCallback;

public class SharedHolder {
    public static ProgressCallback sharedHelper = new ProgressCallback();
}
