/*
 * Lifecycle marks of a download; TaskWorker sets FINISHED after the whole body is written.
 */
package app.task.api;

public enum TaskStatus {
    QUEUED,
    CANCELING,
    FINISHED
}
