/*
 * Declares a single callback that receives a LongRange of start and end bounds.
 */
package app.task.api;

public interface RangeListener {
    void onRange(LongRange longRange);
}
