/*
 * Declares the callbacks a progress indicator receives: reset, show, hide and a progress value.
 */
package app.web;

public interface ProgressView {
    void reset();
    void hide();
    void setProgress(int newProgress);
    void show();
}
