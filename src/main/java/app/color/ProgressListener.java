/*
 * Single-method callback that reports an integer progress value.
 */
package app.color;

public interface ProgressListener {
    void onProgress(int progress);
}
