/*
 * maybeFinishPrepare only ever sets prepared and never clears it; called before tracksEnded is
 * true it changes nothing.
 */
package app.source;

// A media period's sample streams; prepared once all tracks are known.
public class SampleStreamWrapper {
    public boolean tracksEnded;
    public boolean prepared;

    public void maybeFinishPrepare() {
        if (tracksEnded) {
            prepared = true;
        }
    }
}
