package app.task.api;

// Error report handed to StateListener.onStateChanged when a download fails.
public class ProgressCallback {
}
