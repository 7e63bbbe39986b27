/*
 * Plain mutable holder of a label with start and end offsets; its static block runs several decode
 * calls once, when the class is first initialised.
 */
package ui;

import strings.StringDecoder;

public class Segment {
    public String label;
    public long startOffset;
    public long endOffset;

    // Evaluated for side effects only; the results are discarded.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public Segment() {
    }
}
