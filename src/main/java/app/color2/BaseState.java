/*
 * Shared base state with default sample size and limit; construction calls reset(), which zeroes
 * position and timestamp.
 */
package app.color2;

public abstract class BaseState {
    public int sampleSize = 2;
    public int position;
    public long timestamp;
    public int limit = 260;

    public BaseState() {
        reset();
    }

    public final void reset() {
        position = 0;
        timestamp = 0;
    }
}
